/*
 * Shows a paged list of typical cases that can be searched by keyword and opened in a detail
 * screen. onCreateView inflates and injects the views, then onActivityCreated loads page one,
 * wires the adapter, the search key and the pull-to-refresh listener. Every network callback
 * rewrites the one shared list in place and then calls notifyDataSetChanged. initData and the
 * search replace the list's contents, while load-more appends to them. The curPage field is the
 * paging state that only load-more moves forward or back.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseinfo_Activity;
import com.soltenia.android.provincialhighcourt.adapter.SeeCase_Adapter;
import com.soltenia.android.provincialhighcourt.bean.SeeCasebean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class SeeCaseFragment extends Fragment implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.Documenttemplate_listview)
    private ListView mListView;
    @ViewInject(R.id.case_refreshview)
    private PullToRefreshLayout pullToRefreshLayout;
    @ViewInject(R.id.search_case_edittexta)
    private EditText searchEditText;
    @ViewInject(R.id.seecase_titlelayout)
    private LinearLayout mTitleLayout;
    @ViewInject(R.id.search_anlilayouts)
    private LinearLayout mLayout;
    @ViewInject(R.id.search_keyss)
    private EditText mEditText;
    @ViewInject(R.id.finish_search)
    private ImageButton mFinishButton;
    private SeeCase_Adapter adapter;
    /**
     * The same list object is handed to the adapter and changed in place by every callback, so
     * each change must be followed by notifyDataSetChanged.
     */
    private List<SeeCasebean.SeeCase> list = new LinkedList<>();
    /**
     * The page number is 1-based. initData sends it as it stands, load-more raises it by one
     * before each request, and a failed load-more lowers it again.
     */
    private int curPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.documenttemplate_layout, container, false);
        // Fills every @ViewInject field from the inflated view, so those fields are null until
        // this line has run.
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fires the first-page request before the adapter is built below. Its onSuccess reads the
        // adapter field only when the response arrives.
        initData();
        // The layout is shared with other screens, so this screen shows the search box and hides
        // the title bar.
        searchEditText.setVisibility(View.VISIBLE);
        mTitleLayout.setVisibility(View.GONE);
        adapter = new SeeCase_Adapter(getActivity(), list, R.layout.seecase_item);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false,
                // so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // mEditText is used here only to reach a Context for the input method service.
                    InputMethodManager manager = ((InputMethodManager) mEditText.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().
                            getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The query is trimmed, so "  tax " is sent as "tax". This path always asks
                    // for page 1 and leaves curPage as it is.
                    Searchinfo(searchEditText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        initMore();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("curPage", String.valueOf(curPage));
        Helper.Post(HttpUtil.GetTypicalCaseList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String success) {
                SeeCasebean bean = Helper.jsonToBean(success, SeeCasebean.class);
                // The list is cleared before the new data is added, so this response replaces the
                // contents instead of adding to them.
                list.clear();
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }


    /**
     * Posts the keyword to the search endpoint with a page size of 15. On success the list is
     * replaced with the matches, in the same way as initData.
     */
    private void Searchinfo(String word) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("word", word);
        Helper.Post(HttpUtil.GetTypicalCaseSearch, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String success) {
                SeeCasebean bean = Helper.jsonToBean(success, SeeCasebean.class);
                list.clear();
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    //暂无数据
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void initMore() {
        // Pull-down refresh ends at once with code 0 and reloads nothing. Only pull-up load-more
        // fetches data.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // The page number is raised before the request. For example, after the first 15
                // rows curPage becomes 2, and the next 15 rows are requested.
                curPage = curPage + 1;
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                params.addBodyParameter("pageSize", "15");
                // The search box text, untrimmed, goes with the list endpoint on every load-more.
                params.addBodyParameter("word", searchEditText.getText().toString());
                params.addBodyParameter("curPage", String.valueOf(curPage));
                Helper.Post(HttpUtil.GetTypicalCaseList, params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String success) {
                        SeeCasebean bean = Helper.jsonToBean(success, SeeCasebean.class);
                        // The new rows are appended, not replaced, so the rows already loaded stay
                        // in place.
                        list.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                        // An empty page ends load-more with code 2, and a non-empty one ends it
                        // with code 0.
                        if (bean.data.size() == 0) {
                            pullToRefreshLayout.loadmoreFinish(2);
                        } else {
                            pullToRefreshLayout.loadmoreFinish(0);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The page number is rolled back so the next pull asks for the same page
                        // again. For example, a failed request for page 3 leaves curPage at 2, and
                        // the retry asks for 3 again.
                        curPage = curPage - 1;
                        pullToRefreshLayout.loadmoreFinish(1);
                    }
                });

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SeeCaseinfo_Activity.class);
        // The detail screen gets the case id and the endpoint to fetch it from, along with a fixed
        // title and the "falg" marker.
        intent.putExtra("id", list.get(position).id);
        intent.putExtra("url", HttpUtil.GetTypicalCaseInfo);
        intent.putExtra("title", "典型案例");
        intent.putExtra("falg", "1");
        startActivity(intent);
    }
}
