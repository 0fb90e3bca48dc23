/*
 * Shows entries from the question search endpoint in a pull-to-load list, fetched page by page.
 * initViews shows the loading layout, registers the click and pull listeners and binds the
 * adapter; loadData starts the spinner and loads page 1 of 20. The static NotifalData runs a
 * keyword search of 50 rows that replaces the list. Load-more continues whichever of the two is
 * shown, tracking that through the static keyword and keywordChanged. The list, adapter and search
 * state are static, so the static search and every instance share them.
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
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseinfo_Activity;
import com.soltenia.android.provincialhighcourt.adapter.QuestionFragmentAdapter;
import com.soltenia.android.provincialhighcourt.bean.QuestionDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

/**
 * 问题解答
 */
public class QuestionFragment extends LazyFragments implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.questionloading_layouts)
    private LinearLayout beingloadedLayout;//加载布局
    @ViewInject(R.id.questionFragment_listview)
    private ListView mListView;
    /**
     * Static so NotifalData can replace its rows; the adapter holds this same object.
     */
    private static List<QuestionDatabean.QuestionData> list = new LinkedList<>();
    /**
     * Last page shown; it starts at 1 for the first load, and load-more steps it before each
     * request.
     */
    private int pager = 1;
    private static QuestionFragmentAdapter adapter;
    /**
     * Null for the plain listing and the search term once NotifalData runs; initData sets it back
     * to null.
     */
    private static String keyword;//当前搜索关键字
    /**
     * Set by NotifalData and consumed by the next load-more, which then restarts paging.
     */
    private static boolean keywordChanged;
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;//加载布局中的图片
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;//加载布局中的加载文字
    private RotateAnimation refreshingAnimation;//旋转动画
    public static int SUCCEED = 0;
    public static int FAIL = 1;
    @ViewInject(R.id.question_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;//刷新视图

    @Override
    public int getLayout() {
        return R.layout.questionfragment_layout;
    }

    @Override
    public void initViews(View view) {
        ViewUtils.inject(this, view);
        initView();
        MoreData();
        // The adapter wraps the shared list; every success callback in this class notifies it.
        adapter = new QuestionFragmentAdapter(getActivity(), list, R.layout.seecase_item);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // Spinner first, then page 1 of the plain listing.
        ainimal();
        initData();
    }

    private void MoreData() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(SUCCEED);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // After a search, paging restarts: pager goes to 1 and then 2, so the first
                // load-more asks for curPage 2 of 50 rows.
                if (keywordChanged) {
                    keywordChanged = false;
                    pager = 1;
                }
                pager = pager + 1;
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                // Pages of 20 (50 while a keyword search is shown), e.g. the third load-more asks for curPage 4.
                if (keyword != null) {
                    params.addBodyParameter("wd", keyword);
                }
                params.addBodyParameter("pageSize", keyword != null ? "50" : "20");
                params.addBodyParameter("curPage", String.valueOf(pager));
                Helper.Post(HttpUtil.GetQuestionSearch, params, new OnHandleCallback() {

                    @Override
                    public void onSuccess(String json) {
                        // The gesture is closed before parsing, and the new rows are appended
                        // after those already shown.
                        pullToRefreshLayout.loadmoreFinish(SUCCEED);
                        QuestionDatabean bean = Helper.jsonToBean(json, QuestionDatabean.class);
                        list.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String json) {
                        // pager keeps its step on failure, so the next load-more asks for the page
                        // after the one that failed.
                        pullToRefreshLayout.loadmoreFinish(FAIL);
                    }
                });
            }
        });
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", String.valueOf(pager));
        Helper.Post(HttpUtil.GetQuestionSearch, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                // Success hides the spinner and loading layout, then replaces the list with page
                // 1.
                beingloadedLayout.setVisibility(View.GONE);
                refreshingView.clearAnimation();
                refreshingView.setVisibility(View.GONE);
                beingloadedLayout.setVisibility(View.GONE);
                QuestionDatabean bean = Helper.jsonToBean(json, QuestionDatabean.class);
                // Back to the plain listing, so later load-more requests send no keyword and ask
                // for pages of 20.
                keyword = null;
                list.clear();
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                // Failure hides the spinner just as success does, reports only by toast and leaves
                // the rows unchanged.
                refreshingView.clearAnimation();
                refreshingView.setVisibility(View.GONE);
                beingloadedLayout.setVisibility(View.GONE);
                Toast.makeText(beingloadedLayout.getContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keyword search: one page of 50 that replaces the list. A later load-more continues this
     * search from its next page of 50.
     */
    public static void NotifalData(String key) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        // keyword and keywordChanged are set before the request, so load-more switches to this
        // search even while its reply is pending or if it fails.
        keyword = key;
        keywordChanged = true;
        params.addBodyParameter("wd", key);
        params.addBodyParameter("pageSize", "50");
        params.addBodyParameter("curPage", "1");
        Helper.Post(HttpUtil.GetQuestionSearch, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                QuestionDatabean bean = Helper.jsonToBean(json, QuestionDatabean.class);
                // The rows are replaced only on success; onFailure leaves the previous list on
                // screen.
                list.clear();
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {

            }
        });
    }

    private void initView() {
        // The loading layout is shown as soon as the views exist.
        beingloadedLayout.setVisibility(View.VISIBLE);
        mListView.setOnItemClickListener(this);
    }

    private void ainimal() {
        refreshingView.setVisibility(View.VISIBLE);
        beingloadedLayout.setVisibility(View.VISIBLE);
        // Each call repaints the layout with a color resource and restarts the spinner with the
        // refreshing image and loading text, so a layout hidden by an earlier load is shown again.
        beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        // A linear interpolator keeps the rotation at an even speed.
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载，请稍后……");
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SeeCaseinfo_Activity.class);
        // arg2 indexes the shared list; the item's content and title go to SeeCaseinfo_Activity
        // together with fixed "title" and "falg" extras.
        intent.putExtra("content", list.get(arg2).content);
        intent.putExtra("titles", list.get(arg2).title);
        intent.putExtra("title", "问题详情");
        intent.putExtra("falg", "xing");
        startActivity(intent);
    }
}
