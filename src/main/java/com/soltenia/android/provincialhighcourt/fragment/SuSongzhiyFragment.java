/*
 * Shows a litigation guide list in a fragment that loads lazily through the LazyFragments hooks
 * getLayout, initViews and loadData. initViews injects the views, hides the loading panel and
 * binds a static adapter to a static list. loadData then shows a spinning loading panel, fetches
 * the guide data and installs a pull-to-refresh listener that ends both gestures at once. Because
 * the list and adapter are static, the static NotifalData can refill the list by keyword without a
 * fragment reference. Tapping a row opens the detail screen with that row's content.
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

public class SuSongzhiyFragment extends LazyFragments implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.Documenttemplate_listview)
    private ListView mListView;
    @ViewInject(R.id.case_refreshview)
    private PullToRefreshLayout pullToRefreshLayout;
    @ViewInject(R.id.seecase_titlelayout)
    private LinearLayout mLayout;
    @ViewInject(R.id.casebeingloading_layouts)
    private LinearLayout beingloadedLayout;
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;                    //正在刷新动画
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;
    private RotateAnimation refreshingAnimation;

    /**
     * Both fields are static, so they are shared by every instance. NotifalData may only run after
     * some initViews has assigned adapter.
     */
    private static List<QuestionDatabean.QuestionData> list = new LinkedList<>();
    private static QuestionFragmentAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.documenttemplate_layout;
    }

    @Override
    public void initViews(View view) {
        ViewUtils.inject(this, view);
        initView();
        // A new adapter is built over the same static list, so rows loaded earlier show again at
        // once.
        adapter = new QuestionFragmentAdapter(getActivity(), list, R.layout.seecase_item);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // The order matters: the loading panel must be showing before the request, because both
        // callbacks change that panel.
        ainimal();
        initData();
        initMore();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post(HttpUtil.getGuide, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String success) {
                QuestionDatabean bean = Helper.jsonToBean(success, QuestionDatabean.class);
                // The guide data replaces the list's contents. The request sends only the sign and
                // no keyword.
                list.clear();
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
                refreshingView.clearAnimation(); //停止动画
                refreshingView.setVisibility(View.GONE);
                // The panel is hidden only on success. On failure it stays visible and shows the
                // failed icon and message in place of the spinner.
                beingloadedLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String error) {
                refreshingView.clearAnimation(); //停止动画
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });

    }

    private void initView() {
        // The loading panel starts hidden, and ainimal makes it visible once loadData runs.
        mLayout.setVisibility(View.GONE);
        beingloadedLayout.setVisibility(View.GONE);
    }

    private void initMore() {
        // There is no paging here. Refresh ends at once with code 0 and load-more with code 2, and
        // neither sends a request.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.loadmoreFinish(2);
            }
        });
    }

    /**
     * Re-queries the guide endpoint with the keyword as "wd" and replaces the shared list. It does
     * not touch the loading panel, and a failure leaves the list unchanged.
     */
    public static void NotifalData(String wd) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("wd", wd);
        Helper.Post(HttpUtil.getGuide, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String success) {
                QuestionDatabean bean = Helper.jsonToBean(success, QuestionDatabean.class);
                list.clear();
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void ainimal() {
        refreshingView.setVisibility(View.VISIBLE);
        beingloadedLayout.setVisibility(View.VISIBLE);
        beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
        // The cast assumes R.anim.rotating is a rotate animation. The linear interpolator keeps
        // the spin at a steady speed instead of easing in and out.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator(); //设置匀速旋转
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载，请稍后……");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's content and title go directly into the extras, so the detail screen needs no
        // further request for them.
        Intent intent = new Intent();
        intent.setClass(getActivity(), SeeCaseinfo_Activity.class);
        intent.putExtra("content", list.get(position).content);
        intent.putExtra("titles", list.get(position).title);
        intent.putExtra("title", "诉讼详情");
        intent.putExtra("falg", "xing");
        startActivity(intent);
    }
}
