/*
 * Shows a list of news items with pictures fetched from HttpUtil.newsContentString with id 10,
 * paged by the parameter p. loadData plays a frame animation in the loading overlay and fetches
 * page 1, replacing the list; pulling up fetches the next page and appends it. A response carries
 * a "state" field and, for state "1", an "info" string that is parsed into NewsPhotonewsBean.
 * Tapping an item opens CourtLayoutWebview with that item's content, link, title and picture.
 */
package com.soltenia.android.provincialhighcourt.fragment.news;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.CourtLayoutWebview;
import com.soltenia.android.provincialhighcourt.adapter.PhotoNewsAdapter;
import com.soltenia.android.provincialhighcourt.bean.NewsPhotonewsBean;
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
 * 审判保障
 */
public class Trialguarantee extends LazyFragments implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.photonews_listview)
    private ListView mListView;
    private List<NewsPhotonewsBean.NewsPhotonews> list = new LinkedList<>();
    private PhotoNewsAdapter adapter;
    /**
     * Last page requested; starts at 1 to match the p sent by initDatas.
     */
    private int pager = 1;
    @ViewInject(R.id.news_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * 加载动画
     */
    @ViewInject(R.id.news_loading_fragment)
    private FrameLayout loading_fragment;
    @ViewInject(R.id.dialog_imageview)
    private ImageView loadingImage;
    @ViewInject(R.id.relativelayout_news)
    private RelativeLayout mRelativeLayout;

    @Override
    public int getLayout() {
        return R.layout.photonews_layout;
    }

    @Override
    public void initViews(View view) {
        ViewUtils.inject(this, view);
        mRelativeLayout.setVisibility(View.GONE);
        // Registers the pull listener before the adapter exists; the listener only uses the
        // adapter once a pull-up's response arrives.
        initMoreData();
        adapter = new PhotoNewsAdapter(getActivity(), list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }


    @Override
    public void loadData() {
        // 播放加载动画
        loading_fragment.setVisibility(View.VISIBLE);
        // Casts the image's background to AnimationDrawable, so dialog_imageview must have a
        // frame-animation background or this throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
        animationDrawable.start();
        initDatas();
    }

    /**
     * 新闻加载更多
     */
    private void initMoreData() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down only ends the refresh with code 0; the list is not refetched.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Advances before the request and is undone on failure, so the first load-more
                // asks for page 2.
                pager += 1;
                RequestParams params = new RequestParams();
                params.addBodyParameter("p", String.valueOf(pager));
                params.addBodyParameter("id", "10");
                Helper.Post(HttpUtil.newsContentString, params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        try {
                            JSONObject object = new JSONObject(msg);
                            // Only state "1" appends; any other state ends loading with code 2. A
                            // JSON error or onFailure ends it with code 1.
                            if ("1".equals(object.getString("state"))) {
                                pullToRefreshLayout.loadmoreFinish(0);
                                // The page's items arrive inside "info" as a string, which is
                                // parsed a second time as a NewsPhotonewsBean.
                                NewsPhotonewsBean bean = Helper.jsonToBean(object.getString("info"), NewsPhotonewsBean.class);
                                list.addAll(bean.data);
                                adapter.notifyDataSetChanged();
                            } else {
                                // This path keeps the incremented pager: if page 2 returns state
                                // "0", the next pull asks for page 3.
                                pullToRefreshLayout.loadmoreFinish(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pager -= 1;
                            pullToRefreshLayout.loadmoreFinish(1);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        pager -= 1;
                        pullToRefreshLayout.loadmoreFinish(1);
                    }
                });
            }
        });
    }

    private void initDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("p", "1");
        params.addBodyParameter("id", "10");
        Helper.Post(HttpUtil.newsContentString, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String msg) {
                loadingImage.clearAnimation();
                loading_fragment.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(msg);
                    // The loading frame hides on any response and on onFailure.
                    if ("1".equals(object.getString("state"))) {
                        NewsPhotonewsBean bean = Helper.jsonToBean(object.getString("info"), NewsPhotonewsBean.class);
                        // Replaces rather than appends, so a repeated loadData shows page 1
                        // without duplicates; a state other than "1" leaves the list unchanged.
                        list.clear();
                        list.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                loadingImage.clearAnimation();
                loading_fragment.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes content as htmlurl and blink as link, whereas NewsFabuAdapter's nested items send
        // falg, artid, title and photourl.
        Intent intent = new Intent();
        intent.setClass(getActivity(), CourtLayoutWebview.class);
        intent.putExtra("htmlurl",list.get(position).content);
        intent.putExtra("link",list.get(position).blink);
        intent.putExtra("title",list.get(position).title);
        intent.putExtra("photourl",list.get(position).pic);
        startActivity(intent);

    }
}
