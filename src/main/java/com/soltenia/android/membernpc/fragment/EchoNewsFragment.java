/*
 * Shows a paged news list that fills itself lazily: loadData starts the loading animation and
 * fetches the current page, replacing the list contents on success. Pull-to-refresh resets the
 * page counter to 1 and refetches, while load-more advances the counter, appends the next page,
 * and rolls the counter back if the request or JSON parsing fails. Both requests post the sign, a
 * page size of 10 and the page number, and use the reply only when its state field is "1". Tapping
 * a row opens CourtLayoutWebview with that item's content, link, title and picture.
 */
package com.soltenia.android.membernpc.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.soltenia.android.judge.adapter.PhotoNewsAdapter;
import com.soltenia.android.judge.entity.AdvListviewdatabean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.CourtLayoutWebview;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 风采展示新闻
 */
public class EchoNewsFragment extends LazyFragments implements AdapterView.OnItemClickListener{

    /**
     * Overlay holding the animated image, shown while the first page loads; like the other
     * annotated views, it is set only after ViewUtils.inject runs in initViews.
     */
    @ViewInject(R.id.news_loading_fragment)
    private FrameLayout loading_fragment;
    @ViewInject(R.id.dialog_imageview)
    private ImageView loadingImage;
    @ViewInject(R.id.relativelayout_news)
    private RelativeLayout mRelativeLayout;
    @ViewInject(R.id.photonews_listview)
    private ListView mListView;
    private PhotoNewsAdapter adapter;
    @ViewInject(R.id.news_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Rows shown by the adapter; the fragment keeps this one instance and changes it only in place
     * with clear and addAll, each time followed by notifyDataSetChanged.
     */
    private List<AdvListviewdatabean.AdvListviewdata> list = new LinkedList<AdvListviewdatabean.AdvListviewdata>();
    /**
     * Last page requested, starting at 1; refresh resets it, load-more raises it before sending
     * and lowers it again on failure.
     */
    private int pager = 1;

    @Override
    public int getLayout() {
        return R.layout.photonews_layout;
    }

    @Override
    public void initViews(View view) {
        // Injection must come first so the annotated view fields are set before the lines below
        // use them.
        ViewUtils.inject(this, view);
        getArguments().getString("arg");
        mRelativeLayout.setVisibility(View.GONE);
        adapter = new PhotoNewsAdapter(getActivity(),list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        // Only listeners are set up here; the first request is sent from loadData.
        initMoreData();
    }

    private void initMoreData() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The refresh indicator is finished at once with code 0, before the new page
                // arrives; initDatas then replaces the rows with page 1.
                pullToRefreshLayout.refreshFinish(0);
                pager = 1;
                initDatas();
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Example: with pages 1 and 2 shown, pager is 2, so this asks for page 3; a
                // failure below sets it back to 2, so the next pull asks for page 3 again.
                pager = pager+1;
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                params.addBodyParameter("pageSize", "10");
                params.addBodyParameter("curPage", String.valueOf(pager));
                Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/news", params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String state = jsonObject.getString("state");
                            if("1".equals(state)){
                                // On state "1" the loader finishes with code 0 and the page is
                                // appended to the existing rows; any other state finishes with
                                // code 2 and leaves the counter raised.
                                pullToRefreshLayout.loadmoreFinish(0);
                                AdvListviewdatabean fromJson = Helper.jsonToBean(result, AdvListviewdatabean.class);
                                list.addAll(fromJson.data);
                                adapter.notifyDataSetChanged();
                            }else{
                                pullToRefreshLayout.loadmoreFinish(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON or has no state field counts as a failure:
                            // the page bump is undone and the loader finishes with code 1.
                            pager = pager-1;
                            pullToRefreshLayout.loadmoreFinish(1);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A network failure takes the same path as a parse failure, so the same
                        // page is requested on the next pull.
                        pager = pager-1;
                        pullToRefreshLayout.loadmoreFinish(1);
                    }
                });
            }
        });
    }

    @Override
    public void loadData() {
        loading_fragment.setVisibility(View.VISIBLE);
        // The image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
        animationDrawable.start();
        initDatas();
    }

    /**
     * Requests page pager, which is 1 on the first load and after refresh, and on state "1" hides
     * the overlay and replaces all rows with the reply's data rather than appending.
     */
    private void initDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", String.valueOf(pager));
        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/news", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.getString("state");
                    if("1".equals(state)){
                        loadingImage.clearAnimation();
                        loading_fragment.setVisibility(View.GONE);
                        AdvListviewdatabean fromJson = Helper.jsonToBean(result, AdvListviewdatabean.class);
                        list.clear();
                        list.addAll(fromJson.data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On network failure the overlay is hidden and the current rows are left as they
                // were.
                loadingImage.clearAnimation();
                loading_fragment.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes list directly, since no header rows are added to this ListView; the
        // four extras carry that item's content, link, title and picture under these keys.
        Intent intent = new Intent();
        intent.setClass(getActivity(),CourtLayoutWebview.class);
        intent.putExtra("htmlurl", list.get(position).content);
        intent.putExtra("link", list.get(position).blink);
        intent.putExtra("title",list.get(position).title);
        intent.putExtra("photourl", list.get(position).pic);
        startActivity(intent);
    }
}
