/*
 * Shows a paged list of commutation documents in a ListView and opens a tapped one in
 * SeeCaseinfo_Activity. initViews binds the annotated views, attaches the pull-to-refresh listener
 * and builds an adapter over the shared list. loadData shows a spinning loading overlay and posts
 * the first window, startIndex to endIndex, whose rows replace the list. Each pull-up then posts
 * the next twenty-item window and appends its rows. Both requests go to the same URL with the same
 * sign, and a state of "0" in the reply is a server-side failure whose info text is shown.
 */
package com.soltenia.android.provincialhighcourt.fragment.Commutation;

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
import com.soltenia.android.provincialhighcourt.adapter.CommutationBookAdapter;
import com.soltenia.android.provincialhighcourt.bean.CommutationBookbean;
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
 * 减刑案件公示
 *
 */
public class LiAnPublicity_Fragment extends LazyFragments implements AdapterView.OnItemClickListener {


    @ViewInject(R.id.judg_listview)
    private ListView mListView;
    @ViewInject(R.id.judg_beingload)
    private LinearLayout beingloadedLayout;
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;
    /**
     * Rotation applied to refreshingView; ainimal loads it again on every call.
     */
    private RotateAnimation refreshingAnimation;
    public CommutationBookAdapter adapter;
    /**
     * Rows behind the adapter and onItemClick: initData replaces its contents and a pull-up
     * appends to it.
     */
    private List<CommutationBookbean.CommutationBook> list = new LinkedList<>();
    @ViewInject(R.id.judges_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    //更新成功
    private int SUCCEED = 0;
    /**
     * Result codes handed to refreshFinish and loadmoreFinish: SUCCEED is 0, FAIL is 1 and ALL (2)
     * means there is nothing more to load.
     */
    private int FAIL = 1;
    //全部加载
    private int ALL = 2;
    /**
     * The first window is 0 to 20, and after that endIndex holds the last index of the most recent
     * window that loaded.
     */
    private int startIndex = 0;
    private int endIndex = 20;

    @Override
    public int getLayout() {
        return R.layout.judgmentdoc_listview;
    }

    @Override
    public void initViews(View view) {
        // moreData can run before the adapter exists because the adapter is only touched inside
        // network callbacks, which fire later.
        ViewUtils.inject(this, view);
        moreData();
        adapter = new CommutationBookAdapter(getActivity(), list, R.layout.jianxing_caipanbooks);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // The overlay is made visible before the request starts, because each outcome of initData
        // either hides it or switches it to the failed state.
        ainimal();
        initData();
    }

    private void moreData() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down does not refetch anything; it only ends the gesture at once with
                // SUCCEED.
                pullToRefreshLayout.refreshFinish(SUCCEED);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                // The window starts right after the last loaded index: with endIndex 20 this asks
                // for 21 to 40.
                params.addBodyParameter("startIndex", String.valueOf(endIndex + 1));
                // endIndex moves on only when a page arrives, so a window that did not load is
                // asked for again on the next pull-up.
                final int nextEnd = endIndex + 20;
                params.addBodyParameter("endIndex", String.valueOf(nextEnd));
                Helper.Post(HttpUtil.GetCommuteParoleDocumentList, params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(json);
                            // State "0" is a server-side failure: the footer ends with FAIL, and
                            // the overlay's icon and text switch to the failed image and the
                            // server's info message.
                            if("0".equals(object.getString("state"))){
                                pullToRefreshLayout.loadmoreFinish(FAIL);
                                refreshingView.clearAnimation();
                                refreshingView.setImageResource(R.drawable.refresh_failed);
                                statetTextView.setText(object.getString("info"));
                            }else {
                                // Any other state counts as success, and the whole response, not a
                                // nested field, is mapped onto the bean.
                                CommutationBookbean bean = Helper.jsonToBean(json,
                                        CommutationBookbean.class);
                                list.addAll(bean.objectdata);
                                endIndex = nextEnd;
                                // An empty page means the server has nothing past this window, so
                                // the footer ends with ALL instead of SUCCEED.
                                if(bean.objectdata.size() == 0){
                                    pullToRefreshLayout.loadmoreFinish(ALL);
                                }else {
                                    pullToRefreshLayout.loadmoreFinish(SUCCEED);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON or a missing state key ends the footer with FAIL and
                            // leaves endIndex unchanged.
                            pullToRefreshLayout.loadmoreFinish(FAIL);
                        }
                    }

                    @Override
                    public void onFailure(String json) {
                        // On a network failure endIndex also stays where it was, so the next
                        // pull-up asks for the same window again.
                        refreshingView.clearAnimation();
                        pullToRefreshLayout.loadmoreFinish(FAIL);
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText("加载失败！！！");
                    }
                });
            }
        });
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        // If this runs after some pull-ups, endIndex has already grown, so the request covers 0 up
        // to the last loaded index.
        params.addBodyParameter("startIndex", String.valueOf(startIndex));
        params.addBodyParameter("endIndex", String.valueOf(endIndex));
        Helper.Post(HttpUtil.GetCommuteParoleDocumentList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    if("0".equals(object.getString("state"))){
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(object.getString("info"));
                    }else {
                        CommutationBookbean bean = Helper.jsonToBean(json,
                                CommutationBookbean.class);
                        // The list is cleared first so that a repeated load replaces the rows
                        // instead of duplicating them.
                        list.clear();
                        list.addAll(bean.objectdata);
                        adapter.notifyDataSetChanged();
                        // Only a successful load hides the overlay; on every failure path it stays
                        // up with the failed icon and a message.
                        refreshingView.clearAnimation();
                        refreshingView.setVisibility(View.GONE);
                        beingloadedLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshingView.clearAnimation();
                    refreshingView.setImageResource(R.drawable.refresh_failed);
                    statetTextView.setText("加载失败！！！");
                }
            }

            @Override
            public void onFailure(String json) {
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });
    }

    private void ainimal() {
        beingloadedLayout.setVisibility(View.VISIBLE);
        beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        // A linear interpolator keeps the icon turning at a steady speed. The icon and text are
        // reset to the loading state on each call, which undoes an earlier failure display.
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载……");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SeeCaseinfo_Activity.class);
        // position indexes straight into list, the same list the adapter was given. The detail
        // screen receives the document id, the detail URL, a title, the AH field as "soure" and a
        // fixed "falg" value.
        intent.putExtra("id", list.get(position).ParoleDocumentId);
        intent.putExtra("url", HttpUtil.GetCommuteParoleDocumentInfo);
        intent.putExtra("title","立案公示详情");
        intent.putExtra("soure", list.get(position).AH);
        intent.putExtra("falg","666");
        startActivity(intent);
    }
}
