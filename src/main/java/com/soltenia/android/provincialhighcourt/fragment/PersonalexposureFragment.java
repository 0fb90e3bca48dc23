/*
 * Lists persons from a remote credit list in a pull-to-refresh table, fetching rows in windows by
 * offset. onActivityCreated resets the shared list, offset and filters, sends the first request
 * and binds the adapter. After that, each load-more gesture fetches the next window with the same
 * filters, and the static initData lets other code run a filtered search that replaces the rows.
 * The views, list, adapter, offset and filters are static, so every instance and the static search
 * share one state. Every response callback returns at once when the adapter is null.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.PersonalexposureAdapter;
import com.soltenia.android.provincialhighcourt.bean.Exposureinfobean;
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
 * 个人失信被执行人信息查询
 */
public class PersonalexposureFragment extends Fragment {
    /**
     * These views are static so the static initData can reach them; each injection overwrites
     * them and onDestroyView clears them, so they point at the live view or are null.
     */
    @ViewInject(R.id.LawsuitFragment_listview)
    private static ListView mListView;
    /**
     * Shared row store handed to the adapter; responses append to it or clear and refill it in
     * place, so the adapter keeps seeing this one object.
     */
    private static List<Exposureinfobean.Exposureinfo> list = new LinkedList<>();
    /**
     * In this class it is set only in onActivityCreated and cleared only in onDestroyView; any
     * callback that finds it null drops its response without touching the views.
     */
    public static PersonalexposureAdapter adapter;
    @ViewInject(R.id.beingloading_layout)
    private static LinearLayout beingloadedLayout;//加载布局
    @ViewInject(R.id.beingloaded_icon_imageview)
    private static ImageView refreshingView;//加载布局中的图片
    @ViewInject(R.id.beingloaded_icon_textview)
    private static TextView statetTextView;//加载布局中的加载文字
    private RotateAnimation refreshingAnimation;//旋转动画
    /**
     * Status codes passed to refreshFinish and loadmoreFinish of the pull layout.
     */
    public static int SUCCEED = 0;
    public static int FAIL = 1;
    @ViewInject(R.id.execut_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;//刷新视图
    /**
     * Start offset of the next window. Each initDatainfo call asks for 15 rows and then advances
     * it, e.g. 0–15, then 15–30. A search sets it to 10, the end of the rows that it asks for.
     */
    private static int pagerSize = 0;
    /** Every person of the court: the filters of the first load. */
    private static final String[] ALL = {"", "", "", "杭州市中级人民法院", "", ""};
    /** The filters that initDatainfo sends: those of the last search, so load-more keeps to it. */
    private static String[] filter = ALL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.lawsuit_fragment, container, false);
        // Fills the @ViewInject fields, the static ones included, from this view tree;
        // onActivityCreated relies on them being set.
        ViewUtils.inject(this, view); //注入view和事件
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drop the shared views only if they still belong to this instance's view tree.
        if (getView() != null && getView().findViewById(R.id.LawsuitFragment_listview) == mListView) {
            // Another instance may have injected its own views into these statics since; leaving
            // them alone spares that instance, while nulling adapter here makes this instance's
            // pending callbacks return early.
            mListView = null;
            beingloadedLayout = null;
            refreshingView = null;
            statetTextView = null;
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The rotate animation comes from a resource and gets a linear interpolator, so the
        // spinner turns at an even speed instead of easing in and out.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        // The spinner keeps turning until a response stops it with clearAnimation.
        refreshingView.startAnimation(refreshingAnimation);
        list.clear(); // the list is static: a reopened table starts empty, not with the last one's rows
        // Offset back to 0 and filters back to ALL, so the first request asks rows 0–15 of the
        // unfiltered list even if an earlier instance searched or paged.
        pagerSize = 0;
        filter = ALL;
        // The request is sent before the adapter below is assigned; the null check in the
        // callbacks drops a response that arrives before then.
        initDatainfo();
        // Registers the pull listeners; each load-more calls initDatainfo again from the offset
        // this call left.
        initMore();
        adapter = new PersonalexposureAdapter(getActivity(), list);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据
     */
    private void initDatainfo() {
        // Each filter slot goes to one body parameter, in the same order and under the same names
        // that initData uses.
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("reallyName", filter[0]);
        params.addBodyParameter("credentialsNumber", filter[1]);
        params.addBodyParameter("AH", filter[2]);
        params.addBodyParameter("ZXFY", filter[3]);
        params.addBodyParameter("StartLARQ", filter[4]);
        params.addBodyParameter("EndLARQ", filter[5]);
        params.addBodyParameter("startIndex", String.valueOf(pagerSize));
        // The offset advances when the request is built, not when it succeeds, so after a failed
        // 15–30 window the next load-more asks 30–45.
        pagerSize += 15;
        params.addBodyParameter("endIndex", String.valueOf(pagerSize));
        params.addBodyParameter("type", "1");
        Helper.Post(HttpUtil.GetCreditList, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                if (adapter == null) { return; }
                try {
                    JSONObject object = new JSONObject(json);
                    // A state of "0" is an error reply: its info text replaces the loading text
                    // and the failed icon replaces the spinner, while the loading layout stays
                    // visible.
                    if ("0".equals(object.getString("state"))) {
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(object.getString("info"));
                    } else {
                        // Any other state is read as data: the rows are appended after those
                        // already shown, and the loading layout is hidden.
                        Exposureinfobean bean = Helper.jsonToBean(json, Exposureinfobean.class);
                        list.addAll(bean.objectdata);
                        adapter.notifyDataSetChanged();
                        refreshingView.clearAnimation();
                        refreshingView.setVisibility(View.GONE);
                        beingloadedLayout.setVisibility(View.GONE);
                        // Checked after appending, so the toast shows only when this window and
                        // all earlier ones brought no rows.
                        if (list.size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON or has no state key ends here, leaving the spinner
                    // running.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                if (adapter == null) { return; }
                // On failure the loading layout stays, with the failed icon and a fixed message in
                // place of the spinner.
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });
    }

    /**
     * Filtered search. It always asks for rows 1–10 and replaces the list. It keeps its filters and
     * sets pagerSize to 10, so a later load-more continues this search.
     */
    public static void initData(String Name, String Number, String AH, String zxfy, String startTime, String overTime) {
        // Saved before the request is sent, so a load-more made while it is still pending already
        // uses the new filters.
        filter = new String[] {Name, Number, AH, zxfy, startTime, overTime};
        pagerSize = 10;
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("reallyName", Name);
        params.addBodyParameter("credentialsNumber", Number);
        params.addBodyParameter("AH", AH);
        params.addBodyParameter("ZXFY", zxfy);
        params.addBodyParameter("StartLARQ", startTime);
        params.addBodyParameter("EndLARQ", overTime);
        // The indices here start at 1, while the first window of initDatainfo starts at 0.
        params.addBodyParameter("startIndex", "1");
        params.addBodyParameter("endIndex", "10");
        params.addBodyParameter("type", "1");
        Helper.Post(HttpUtil.GetCreditList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                if (adapter == null) { return; }
                try {
                    JSONObject object = new JSONObject(json);
                    if ("0".equals(object.getString("state"))) {
                        // Unlike initDatainfo, the error path shows the loading layout again,
                        // which an earlier success had hidden.
                        beingloadedLayout.setVisibility(View.VISIBLE);
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(object.getString("info"));
                    } else {
                        Exposureinfobean bean = Helper.jsonToBean(json, Exposureinfobean.class);
                        // The list is cleared only once data arrives, so an error or failure
                        // leaves the previous rows in the table beneath the reopened loading
                        // layout.
                        list.clear();
                        list.addAll(bean.objectdata);
                        list.size();
                        beingloadedLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                if (adapter == null) { return; }
                beingloadedLayout.setVisibility(View.VISIBLE);
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });
    }

    private void initMore() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down reports success at once and reloads nothing.
                pullToRefreshLayout.refreshFinish(SUCCEED);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The gesture is closed as successful before the request runs; the outcome of
                // initDatainfo shows only in the rows or in the loading text.
                pullToRefreshLayout.loadmoreFinish(SUCCEED);
                initDatainfo();
            }
        });

    }
}
