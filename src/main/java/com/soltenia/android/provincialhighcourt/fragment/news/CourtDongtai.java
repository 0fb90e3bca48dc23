/*
 * Shows paged news items with id 3 in a ListView and opens a tapped item in CourtLayoutWebview.
 * loadData shows the loading frame and posts page 1, whose items replace the list and reset pager.
 * Each pull-up then posts the next page and appends its items. pager is the state shared by the
 * two requests: it holds the last page asked for, and the load-more path raises it before posting
 * and lowers it again on a network failure.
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

public class CourtDongtai extends LazyFragments implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.photonews_listview)
    private ListView mListView;
    @ViewInject(R.id.dialog_imageview)
    private ImageView imageView;
    @ViewInject(R.id.news_loading_fragment)
    private FrameLayout loading_fragment;
    @ViewInject(R.id.relativelayout_news)
    private RelativeLayout mRelativeLayout;
    @ViewInject(R.id.news_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;

    private PhotoNewsAdapter adapter;
    private List<NewsPhotonewsBean.NewsPhotonews> list = new LinkedList<>();
    /**
     * Number of the last page requested; it is 1 after the first load.
     */
    private int pager = 1;

    @Override
    public int getLayout() {
        return R.layout.photonews_layout;
    }

    @Override
    public void initViews(View view) {
        ViewUtils.inject(this, view);
        // This block is hidden at start, and this class never shows it again.
        mRelativeLayout.setVisibility(View.GONE);
        //加载更多
        initMoredata();
        adapter = new PhotoNewsAdapter(getActivity(), list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    private void initMoredata() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down does not refetch anything; it only ends the gesture at once with code
                // 0.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // pager is raised before the request so that the body carries the next page: after
                // the first load it goes from 1 to 2, and p=2 is posted.
                pager++;
                RequestParams params = new RequestParams();
                params.addBodyParameter("p", String.valueOf(pager));
                params.addBodyParameter("id", "3");
                Helper.Post(HttpUtil.newsContentString, params, new OnHandleCallback() {

                    @Override
                    public void onSuccess(String json) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(json);
                            // State "1" appends the page and ends the footer with 0. Any other
                            // state is treated as no more data and ends it with 2.
                            if("1".equals(object.getString("state"))){
                                pullToRefreshLayout.loadmoreFinish(0);
                                NewsPhotonewsBean data = Helper.jsonToBean(object.getString("info"), NewsPhotonewsBean.class);
                                list.addAll(data.data);
                                adapter.notifyDataSetChanged();
                            }else {
                                pullToRefreshLayout.loadmoreFinish(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unparseable JSON ends the footer with 1 but leaves pager raised, so
                            // the next pull-up asks for the page after this one.
                            pullToRefreshLayout.loadmoreFinish(1);
                        }

                    }

                    @Override
                    public void onFailure(String json) {
                        // Undoing the increment makes the next pull-up retry the same page: pager
                        // drops from 2 back to 1, and the retry posts p=2 again.
                        pager--;
                        pullToRefreshLayout.loadmoreFinish(1);
                    }
                });
            }
        });
    }

    @Override
    public void loadData() {
        loading_fragment.setVisibility(View.VISIBLE);
        // The loading image's background has to be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        initDatas();
    }

    private void initDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("p", "1");
        params.addBodyParameter("id", "3");
        Helper.Post(HttpUtil.newsContentString, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject object = null;
                // The loading frame is hidden as soon as any response arrives, before the state is
                // checked. A non-"1" state or bad JSON therefore leaves the list unchanged with no
                // indicator showing.
                imageView.clearAnimation();
                loading_fragment.setVisibility(View.GONE);
                try {
                    object = new JSONObject(json);
                    // Only state "1" fills the list. The payload is a JSON string inside
                    // "info", parsed a second time into the bean.
                    if("1".equals(object.getString("state"))){
                        NewsPhotonewsBean data = Helper.jsonToBean(object.getString("info"), NewsPhotonewsBean.class);
                        list.clear();
                        // pager is reset together with the clear, so the next pull-up asks for
                        // page 2 even if earlier pages had been appended.
                        pager = 1;
                        list.addAll(data.data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                // A network failure only hides the loading frame; pager and the list stay as they
                // were.
                imageView.clearAnimation();
                loading_fragment.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CourtLayoutWebview.class);
        // The tapped row is looked up by position in list, and its content, blink, title and pic
        // fields become the htmlurl, link, title and photourl extras.
        intent.putExtra("htmlurl", list.get(position).content);
        intent.putExtra("link", list.get(position).blink);
        intent.putExtra("title", list.get(position).title);
        intent.putExtra("photourl", list.get(position).pic);
        startActivity(intent);
    }
}
