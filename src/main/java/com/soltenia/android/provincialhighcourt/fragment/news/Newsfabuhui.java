/*
 * Lists news categories fetched from the presscon endpoint with catalogid 5, 20 per page, in a
 * list backed by NewsFabuAdapter. loadData shows a dialog and fetches page 1; pulling up fetches
 * the next page and appends it. The fragment owns the title list and two parallel lists, a "flag"
 * map per row and a string per row, and hands all three to the adapter. Every fetched title adds
 * one entry to each parallel list, and an item click toggles that row's flag and marks it so the
 * adapter shows its loading dialog while expanding.
 */
package com.soltenia.android.provincialhighcourt.fragment.news;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.Adapter;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Newsfabuhui extends LazyFragments implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.judg_listview)
    public ListView mListView;
    public NewsFabuAdapter adapter;
    public Adapter.ViewHoudlea houdle;
    @ViewInject(R.id.judges_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Last page requested; starts at 1, the page initDatas2 fetches.
     */
    private int pagernum = 1;
    public List<NewsTitleBean.NewsTitle> list = new LinkedList<>();
    @ViewInject(R.id.judg_beingload)
    private LinearLayout layout;
    /**
     * Shared with the adapter by reference; index i holds the "flag" map for title i.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private LoadingDialog loadingDialog;
    /**
     * Shared with the adapter by reference; index i holds the marker string for row i.
     */
    private List<String> falgStrings = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.judgmentdoc_listview;

    }

    @Override
    public void initViews(View view) {
        ViewUtils.inject(this, view);
        // Hides the judg_beingload layout, since loading here is shown with a LoadingDialog.
        layout.setVisibility(View.GONE);
        arrayList = new ArrayList<>();
        // Both lists are still empty here, so the constructor appends no flags and the fetch
        // callbacks add them. The adapter must exist before any response arrives, because every
        // callback calls notifyDataSetChanged on it.
        adapter = new NewsFabuAdapter(getActivity(), list, arrayList, falgStrings);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down only ends the refresh with code 0 and refetches nothing.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Advances before the request and is undone in onFailure, so the first
                // load-more asks for page 2 and each answered pull moves one page on.
                pagernum += 1;
                RequestParams params = new RequestParams();
                params.addBodyParameter("pagesize", "20");
                params.addBodyParameter("catalogid", "5");
                params.addBodyParameter("pagenum",String.valueOf(pagernum));
                params.addBodyParameter("sign", HttpUtil.sign);
                Helper.Post("http://203.0.113.10/Api/index.php/Home/people/presscon", params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        try {
                            NewsTitleBean bean = Helper.jsonToBean(msg, NewsTitleBean.class);
                            list.addAll(bean.data);
                            adapter.notifyDataSetChanged();
                            // An empty page ends loading with code 2, otherwise with code 0; a
                            // parse error or onFailure ends it with code 1.
                            if (bean.data.size() == 0) {
                                pullToRefreshLayout.loadmoreFinish(2);
                            } else {
                                pullToRefreshLayout.loadmoreFinish(0);
                            }
                            // Adds one "false" map and one "xing" string per new title so both
                            // parallel lists keep the same indexes as list.
                            for (int i = 0; i < bean.data.size(); i++) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("flag", "false");
                                arrayList.add(map);
                                falgStrings.add("xing");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            pullToRefreshLayout.loadmoreFinish(1);
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        pagernum -= 1;
                        pullToRefreshLayout.loadmoreFinish(1);
                    }
                });
            }
        });
    }

    @Override
    public void loadData() {
        initDatas2();

    }

    private void initDatas2() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("新闻加载中…");
        RequestParams params = new RequestParams();
        params.addBodyParameter("pagesize", "20");
        params.addBodyParameter("catalogid", "5");
        params.addBodyParameter("pagenum", String.valueOf(pagernum));
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post("http://203.0.113.10/Api/index.php/Home/people/presscon", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    // Dismissed before parsing so a malformed response still takes the dialog
                    // down.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    NewsTitleBean bean = Helper.jsonToBean(msg, NewsTitleBean.class);
                    // Replaces the titles with page 1, then appends one flag map and one string
                    // per title to the parallel lists.
                    list.clear();
                    list.addAll(bean.data);
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("flag", "false");
                        falgStrings.add("xing");
                        arrayList.add(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rebuilds falgStrings as one "xing" per title and then marks only the clicked row "zwx".
        // With 3 titles, tapping row 1 gives [xing, zwx, xing].
        falgStrings.clear();
        for (int m = 0; m < list.size(); m++) {
            falgStrings.add("xing");
        }
        // Toggles the clicked row: "false" becomes "true" and expands it, anything else becomes
        // "false". notifyDataSetChanged then rebinds the rows, and the expanded one posts its
        // request.
        if (arrayList.get(position).get("flag").equals("false")) {
            arrayList.get(position).put("flag", "true");
        } else {
            arrayList.get(position).put("flag", "false");
        }
        falgStrings.set(position, "zwx");
        adapter.notifyDataSetChanged();

    }
}
