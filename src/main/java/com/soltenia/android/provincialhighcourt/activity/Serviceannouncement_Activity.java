/*
 * Lists service announcements for one selected court, ten at a time, with a two-column filter
 * panel of cities and their courts. On start it loads page one for a default court and, in a
 * separate request, loads the city list; the first city's courts fill the right column. Picking a
 * city swaps the court column, and picking a court resets paging, reloads page one and closes the
 * panel. Pulling up appends the next page, and tapping an entry opens the detail screen with the
 * notice id and the detail endpoint. listNoti, list and beanlist are the same lists held by the
 * adapters, so they are changed in place and then followed by a notify call.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtNameAdapter;
import com.soltenia.android.provincialhighcourt.adapter.Serviceannouncement_Adapter;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.bean.NoticeSDListbean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 送达公告列表，可按法院筛选
 */
public class Serviceannouncement_Activity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_finish)//标题栏返回
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_textview)//标题栏标题
    private TextView mTitleTextView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.courtan_listview)
    private ListView mListView;
    @ViewInject(R.id.songda_linearlayout)
    private LinearLayout mLinearLayout;
    @ViewInject(R.id.title_xialabutton)
    private Button titleButton;
    @ViewInject(R.id.shaixuan_content)
    private TextView contentTv;
    @ViewInject(R.id.songda_leftlistview)
    private ListView mLeftlistview;
    @ViewInject(R.id.songda_rightlistview)
    private ListView mRightListView;
    @ViewInject(R.id.courtan_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    @ViewInject(R.id.Re_selection_btn)
    private Button Re_selection_btn;
    @ViewInject(R.id.no_court_contenttv)
    private TextView no_court_contenttv;
    private Serviceannouncement_Adapter adapter;
    private CourtAdapter courtadapter;
    private CourtNameAdapter courtnameadapter;
    /**
     * Result codes handed to the pull layout's loadmoreFinish.
     */
    public static int SUCCEED = 0;
    public static int FAIL = 1;
    private List<GetNoticebean.GetNotice> list = new LinkedList<GetNoticebean.GetNotice>();
    private List<CourtNamebean.CourtName> beanlist = new LinkedList<>();
    /**
     * Mirrors whether the filter panel mLinearLayout is shown. Every change to the panel's
     * visibility updates this flag too.
     */
    private boolean layoutHidden = true;
    private String courtnameString = "杭州市西湖区人民法院";
    private String cityString = "杭州";
    /**
     * One-based number of the last page loaded. It is reset to 1 whenever a new court is chosen.
     */
    private int pager = 1;
    private List<NoticeSDListbean.NoticeSDList> listNoti = new LinkedList<>();
    /**
     * Page count taken as the server's "remain" value divided by 10 with integer division; for
     * example, remain 35 gives 3.
     */
    private int allpager;
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.courtannouncement_layout);
        ScreenUtils.setTransparentStatusBar(this);
        ViewUtils.inject(this);
        initView();
        // These requests and MoreData are set up before the adapters are assigned below. Their
        // callbacks call notify on those adapters, so they depend on not running until onCreate
        // returns.
        initDataGetNoticeSDList();
        GetNotice();
        MoreData();
        adapter = new Serviceannouncement_Adapter(this, listNoti);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        courtadapter = new CourtAdapter(this, list);
        mLeftlistview.setAdapter(courtadapter);
        mLeftlistview.setOnItemClickListener(this);
        courtadapter.notifyDataSetChanged();
        courtnameadapter = new CourtNameAdapter(this, beanlist);
        mRightListView.setAdapter(courtnameadapter);
        courtnameadapter.notifyDataSetChanged();
    }

    /**
     * Loads the first page for courtnameString behind a non-cancelable loading dialog. It replaces
     * the list rather than appending, and every outcome path dismisses the dialog.
     */
    private void initDataGetNoticeSDList() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载……");
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("cbfy", courtnameString);
        // Start index 0 with "10" as the end field asks for the first ten notices, the same page
        // size MoreData uses.
        params.addBodyParameter("startIndex", String.valueOf(0));
        params.addBodyParameter("endIndex", "10");

        Helper.Post(HttpUtil.GetNoticeSDList, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject submod = new JSONObject(object);
                    // A "state" of "0" marks a server-side error whose "info" text is shown. The
                    // current list is left untouched.
                    if ("0".equals(submod.getString("state"))) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(Serviceannouncement_Activity.this, submod.getString("info"), Toast.LENGTH_LONG).show();

                    } else {
                        NoticeSDListbean noticeSDListbean = Helper.jsonToBean(object, NoticeSDListbean.class);
                        listNoti.clear();
                        listNoti.addAll(noticeSDListbean.objectdata);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // An empty result swaps the list for the "no content" text. Only a
                        // non-empty result updates allpager.
                        if (listNoti.size() == 0) {
                            no_court_contenttv.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mListView.setVisibility(View.VISIBLE);
                            no_court_contenttv.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            int remain = submod.getInt("remain");
                            allpager = remain / 10;
                        }
                    }
                } catch (JSONException e) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String object) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void initView() {
        mTitleTextView.setText("送达公告");
        mRightButton.setVisibility(View.GONE);
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setText("筛选");
        contentTv.setText("已选：" + cityString + "--" + courtnameString);
        titleButton.setOnClickListener(this);
        mListView.setSelector(new ColorDrawable());
        finishButton.setOnClickListener(this);
        Re_selection_btn.setOnClickListener(this);
        mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                courtnameadapter.setSelectedPosition(arg2);
                courtnameadapter.notifyDataSetInvalidated();
                pager = 1;
                // The court name is the request's cbfy filter. Changing it and resetting pager
                // before the reload makes later load-more requests continue from this court's
                // first page.
                courtnameString = beanlist.get(arg2).fymc;


                initDataGetNoticeSDList();
                // The selection label is refreshed only here, so after picking a new city without
                // picking a court it still shows the old city.
                contentTv.setText("已选：" + cityString + "--" + courtnameString);
                mLinearLayout.setVisibility(View.GONE);
                layoutHidden = true;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent intent = new Intent();
                intent.setClass(Serviceannouncement_Activity.this, Serviceinfo_Activity.class);
                // Positions index listNoti directly, which lines up because the adapter is built
                // over that same list.
                intent.putExtra("id", listNoti.get(arg2).NoticeSDId);
                intent.putExtra("title", "公告详情");
                intent.putExtra("url", HttpUtil.GetNoticeSDInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the city list with each city's nested court list. Every successful reply appends to
     * list, so a second call would duplicate cities.
     */
    private void GetNotice() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post(HttpUtil.GetNotice, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String object) {
                GetNoticebean getNoticebean = Helper.jsonToBean(object, GetNoticebean.class);
                list.addAll(getNoticebean.data);

                courtadapter.notifyDataSetChanged();
                // With no cities, the court column stays empty. Otherwise it starts with the first
                // city's courts.
                if (!list.isEmpty()) {
                    beanlist.addAll(list.get(0).fy_data);
                }
                courtnameadapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String object) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_finish:
                this.finish();
                break;

            case R.id.title_xialabutton:
                if (layoutHidden) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    layoutHidden = false;
                } else {
                    mLinearLayout.setVisibility(View.GONE);
                    layoutHidden = true;
                }
                break;

            // Unlike the filter button, this button only opens the panel and never closes it.
            case R.id.Re_selection_btn:

                mLinearLayout.setVisibility(View.VISIBLE);
                layoutHidden = false;
                break;
            default:
                break;
        }
    }

    private void MoreData() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                pager = pager + 1;

                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                params.addBodyParameter("cbfy", Serviceannouncement_Activity.this.courtnameString);
                params.addBodyParameter("startIndex", String.valueOf((pager - 1) * 10));
                params.addBodyParameter("endIndex", "10");


                Helper.Post(HttpUtil.GetNoticeSDList, params, new OnHandleCallback() {

                    @Override
                    public void onSuccess(String object) {
                        // The pull layout is told the load succeeded even when the body turns out
                        // empty, so its footer resets either way.
                        pullToRefreshLayout.loadmoreFinish(Serviceannouncement_Activity.SUCCEED);
                        NoticeSDListbean noticeSDListbean = Helper.jsonToBean(object, NoticeSDListbean.class);
                        if (noticeSDListbean == null || noticeSDListbean.objectdata == null) {
                            // Rolling pager back, here and in onFailure, means the next pull asks
                            // for the same page again.
                            pager = pager - 1;
                            return;
                        }
                        listNoti.addAll(noticeSDListbean.objectdata);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(Serviceannouncement_Activity.this, "当前加载第" + pager + "页，总共" + allpager, Toast.LENGTH_SHORT).show();
                        // With remain 35, allpager is 3, so the "all loaded" toast appears once
                        // page 3 has arrived.
                        if (pager == allpager) {
                            Toast.makeText(Serviceannouncement_Activity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String object) {
                        pager = pager - 1;
                        pullToRefreshLayout.loadmoreFinish(Serviceannouncement_Activity.FAIL);
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        beanlist.clear();
        beanlist.addAll(list.get(arg2).fy_data);
        // A new adapter over the same beanlist replaces the old one, so the selection set on the
        // previous court adapter is not kept.
        courtnameadapter = new CourtNameAdapter(this, beanlist);
        mRightListView.setAdapter(courtnameadapter);
        courtadapter.setSelectedPosition(arg2);
        courtadapter.notifyDataSetInvalidated();
        courtnameadapter.notifyDataSetChanged();
        cityString = list.get(arg2).fy_name;

    }

}
