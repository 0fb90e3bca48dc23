/*
 * Shows one page of news items in a ListView and opens a tapped item in CourtLayoutWebview.
 * initViews binds the views, hides the relativelayout_news block and attaches an adapter over the
 * shared list. loadData shows the loading frame, starts its frame animation and posts the page
 * request. There is no paging: only page 1 is requested, and each successful response replaces the
 * list.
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Auxiliarycolumn extends LazyFragments implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.photonews_listview)
    private ListView mListView;
    @ViewInject(R.id.news_loading_fragment)
    private FrameLayout loading_fragment;
    @ViewInject(R.id.dialog_imageview)
    private ImageView ladingImage;
    @ViewInject(R.id.relativelayout_news)
    private RelativeLayout mRelativeLayout;

    private PhotoNewsAdapter adapter;
    /**
     * Rows for the adapter and onItemClick; only initDatas fills it.
     */
    private List<NewsPhotonewsBean.NewsPhotonews> list = new LinkedList<>();

    @Override
    public int getLayout() {
        return R.layout.photonews_layout;
    }

    @Override
    public void initViews(View view) {
        ViewUtils.inject(this, view);
        // This block is hidden before any data arrives, and nothing in this class shows it again.
        mRelativeLayout.setVisibility(View.GONE);
        adapter = new PhotoNewsAdapter(getActivity(), list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        loading_fragment.setVisibility(View.VISIBLE);
        // The loading image's background has to be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) ladingImage.getBackground();
        animationDrawable.start();
        initDatas();
    }

    private void initDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("p", "1");
        // The id is what sets this request apart from CourtDongtai (3) and LiveCourtFragment
        // (7), which post to the same URL.
        params.addBodyParameter("id", "22");
        Helper.Post(HttpUtil.newsContentString, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    // Only state "1" fills the list. Its "info" value is itself a JSON string,
                    // which is parsed a second time into the bean.
                    if("1".equals(object.getString("state"))){
                        ladingImage.clearAnimation();
                        loading_fragment.setVisibility(View.GONE);
                        NewsPhotonewsBean data = Helper.jsonToBean(object.getString("info"), NewsPhotonewsBean.class);
                        // The list is cleared first so that a second load replaces the rows
                        // instead of appending to them.
                        list.clear();
                        list.addAll(data.data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ladingImage.clearAnimation();
                    // When the response or its info cannot be parsed, the loading frame is still
                    // hidden and the list stays as it was.
                    loading_fragment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String json) {
                // A network failure also only hides the loading frame.
                ladingImage.clearAnimation();
                loading_fragment.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CourtLayoutWebview.class);
        // Each extra comes from the row found by position in list: content goes out as htmlurl,
        // blink as link and pic as photourl.
        intent.putExtra("htmlurl", list.get(position).content);
        intent.putExtra("link", list.get(position).blink);
        intent.putExtra("title", list.get(position).title);
        intent.putExtra("photourl", list.get(position).pic);
        startActivity(intent);
    }
}
