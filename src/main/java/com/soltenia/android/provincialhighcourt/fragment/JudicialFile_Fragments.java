/*
 * Lists guidance files from the GetCourtGuideFileList endpoint. loadData fetches a page that
 * replaces the list, and each pull-up appends the next page to it. initViews has to run before any
 * request: it injects the annotated views, installs the pull listener and builds the adapter over
 * the list that the callbacks later change. pagerSize is the shared cursor, the end index of the
 * last page asked for. loadData advances it by 12, load-more advances it by 11, and load-more
 * restores it when the server refuses or the request fails. Tapping a row opens
 * SeeCaseinfo_Activity for that file.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseinfo_Activity;
import com.soltenia.android.provincialhighcourt.adapter.JudicialFile_Adapter;
import com.soltenia.android.provincialhighcourt.bean.JudicialFilebean;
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

public class JudicialFile_Fragments extends LazyFragments implements AdapterView.OnItemClickListener {
    /**
     * Shared with the adapter by reference, so it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<JudicialFilebean.JudicialFile> list = new LinkedList<>();
    /**
     * End index of the last page requested; starts at 0, and each loadData call moves it on by 12
     * from wherever it stands.
     */
    private int pagerSize;
    private JudicialFile_Adapter adapter;
    @ViewInject(R.id.JudicialFile_listview)
    private ListView mListView;
    @ViewInject(R.id.JudicialFile_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    @ViewInject(R.id.beingloading_layouts)
    private LinearLayout beingloadedLayout;
    private RotateAnimation refreshingAnimation;
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;

    @Override
    public int getLayout() {
        return R.layout.judicialfile_fragment;
    }

    @Override
    public void initViews(View view) {
        // Nothing else here can run until the @ViewInject fields are filled from this view.
        ViewUtils.inject(this,view);
        Moredata();
        adapter = new JudicialFile_Adapter(getActivity(),list,R.layout.judicialfile_item);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // The spinner must be running before the request, because both callbacks clear its
        // animation.
        ainimal();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        // startIndex is the current pagerSize and endIndex that value plus 12. From 0 the first
        // request is 0 to 12, and a second loadData with pagerSize still 12 asks for 12 to 24.
        params.addBodyParameter("startIndex",String.valueOf(pagerSize));
        pagerSize +=12;
        params.addBodyParameter("endIndex",String.valueOf(pagerSize));
        Helper.Post(HttpUtil.GetCourtGuideFileList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // A state of "0" means the server declined; its info message replaces the
                    // loading text and the failed icon is shown.
                    if("0".equals(object.getString("state"))){
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(object.getString("info"));
                    }else{
                        JudicialFilebean bean = Helper.jsonToBean(json, JudicialFilebean.class);
                        // The list is cleared before filling, so each call replaces the rows with
                        // the page just fetched.
                        list.clear();
                        list.addAll(bean.objectdata);
                        adapter.notifyDataSetChanged();
                        refreshingView.clearAnimation();
                        refreshingView.setVisibility(View.GONE);
                        beingloadedLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the spinner and overlay stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                // Unlike the load-more path, this path leaves pagerSize advanced after a failure.
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent();
        intent.setClass(getActivity(), SeeCaseinfo_Activity.class);
        // The row at position supplies NoticeId, and the detail URL tells SeeCaseinfo_Activity
        // which endpoint to query.
        intent.putExtra("id", list.get(position).NoticeId);
        intent.putExtra("url",HttpUtil.GetCourtGuideFileInfo);
        intent.putExtra("title", "文件详情");
        intent.putExtra("falg", "888");
        startActivity(intent);
    }
    /**
     * Recolours the overlay and starts the rotating refresh icon; the overlay's visibility is left
     * unchanged here.
     */
    private void ainimal() {
        beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(),
                R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载……");
    }

    private void Moredata() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down triggers no request and only closes the refresh state.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                // Kept for rollback. With pagerSize at 12 the request is startIndex 13 and
                // endIndex 23, leaving pagerSize at 23 on success.
                final int lastEnd = pagerSize;
                pagerSize=pagerSize+1;
                params.addBodyParameter("startIndex",String.valueOf(pagerSize));
                pagerSize=pagerSize+10;
                params.addBodyParameter("endIndex",String.valueOf(pagerSize));
                Helper.Post(HttpUtil.GetCourtGuideFileList, params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        // Called before parsing, so the pull layout resets even when the response
                        // is malformed.
                        pullToRefreshLayout.refreshFinish(0);
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("0".equals(object.getString("state"))) {
                                // Restores the cursor so the refused range is asked for again on
                                // the next pull.
                                pagerSize = lastEnd;
                                refreshingView.clearAnimation();
                                refreshingView.setImageResource(R.drawable.refresh_failed);
                                statetTextView.setText(object.getString("info"));
                            } else {
                                JudicialFilebean bean = Helper.jsonToBean(json, JudicialFilebean.class);
                                // New rows are appended after the existing ones rather than
                                // replacing them.
                                list.addAll(bean.objectdata);
                                adapter.notifyDataSetChanged();
                                refreshingView.clearAnimation();
                                refreshingView.setVisibility(View.GONE);
                                beingloadedLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String json) {
                        // Undoes the 11-step advance so a retry starts from the same index.
                        pagerSize = lastEnd;
                        pullToRefreshLayout.loadmoreFinish(1);
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText("加载失败！！！");
                    }
                });
            }
        });
    }
}
