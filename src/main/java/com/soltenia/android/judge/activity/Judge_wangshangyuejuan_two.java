/*
 * Shows a paged list of case-file records fetched from a server by POST, with pull-down refresh
 * and pull-up load-more. onCreate wires the refresh listener, then initView reads the intent
 * extras and picks the endpoint, then initData(null) loads page one. initData replaces the shared
 * list with page one and builds a new adapter. initDataOne asks for the next page, appends it and
 * rolls the page counter back if the request fails. Both loaders share list, page, adapter, url,
 * ahdm and temp, so initView must run before either request is built.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_wangshangyuejuan_two_adapter;
import com.soltenia.android.judge.entity.Judge_YueJuan_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity listing the records for one ahdm, loaded ten at a time.
 */
public class Judge_wangshangyuejuan_two extends Activity{
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.judge_wangshangyuejuan_two_listview)
    private ListView listView;
    /**
     * The adapter keeps a reference to this same list, so appending here and calling
     * notifyDataSetChanged shows the new rows without a new adapter.
     */
    private List<Judge_YueJuan_entity.Judge_YueJuan> list = new ArrayList<>();
    /**
     * Number of the last page loaded. Example: after a refresh page is 1, a load-more sends
     * curPage 2, and if that fails page drops back to 1 so the next pull retries page 2.
     */
    private int page = 1;
    private Judge_wangshangyuejuan_two_adapter adapter;
    @ViewInject(R.id.judge_wangshangyuejuan_two_refreshlayout)
    private PullToRefreshLayoutOne swipeRefreshLayout;
    private LoadingDialog loadingDialog;
    private PromptDialog promptDialog;
    private String ahdm,fymc;
    private UserSharedPreferences user;
    private String url;
    /**
     * Mode from the intent. A value of 3 selects the lawyer endpoint and sends ls_zyzh instead of
     * fg_userid.
     */
    private int temp;
    private LawyerInfoLogin lawyeruser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_wangshangyuejuan_two);
        ViewUtils.inject(this);
        user = new UserSharedPreferences(this);
        lawyeruser = new LawyerInfoLogin(this);
        // Listeners are attached first. initView then sets url, ahdm and temp, which initData
        // needs to build its request.
        initRefreshLayout();
        initView();
        // Null means there is no refresh layout to finish, so only the loading dialog is closed
        // when the response arrives.
        initData(null);
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {//返回按钮
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown for the first load only and dismissed in initData's callbacks. Touching outside it
        // does not close it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");
        Intent intent = getIntent();
        ahdm = intent.getStringExtra("ahdm");
        fymc = intent.getStringExtra("fymc");
        // Defaults to 1 when the extra is absent, which selects the judge endpoints.
        temp = intent.getIntExtra("temp",1);
        if (temp==3) {
            url = "http://203.0.113.10/Api/index.php/home/lawyer/getDzjz";
        } else {
            // The five listed user ids get the first judge endpoint. Every other non-3 user gets
            // the second, and both requests send the id as fg_userid.
            if ("demo_user1".equals(user.getOauid()) || "demo_user2".equals(user.getOauid())
                    || "demo_user3".equals(user.getOauid()) || "demo_user4".equals(user.getOauid())
                    || "demo_user5".equals(user.getOauid())) {
                url = "http://203.0.113.10/Api/index.php/home/judge/getDzjz";
            } else {
                url = "http://203.0.113.10/Api/index.php/home/judge/getDzjzByCbfg";
            }
        }
        text.setText("卷宗列表");
        // INVISIBLE hides the search button but keeps its space in the title bar.
        sousuo.setVisibility(View.INVISIBLE);
    }
    /**
     * 这里是加载数据
     * @param pullToRefresh
     */
    private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
        // The counter is raised before the request so that curPage asks for the next page. The
        // failure paths below undo this step.
        page ++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("ahdm", ahdm);
        if (temp==3) {
            params.addBodyParameter("ls_zyzh", lawyeruser.getZyzh());
        } else {
            params.addBodyParameter("fg_userid", user.getOauid());
        }
        params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", String.valueOf(page));
        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject obejct = new JSONObject(json);
                    Judge_YueJuan_entity jsonToBean = Helper.jsonToBean(obejct.toString(), Judge_YueJuan_entity.class);
                    // Rows are appended after the existing ones. The adapter is created here only
                    // if the first load never produced one.
                    list.addAll(jsonToBean.data);
                    if (adapter == null) {
                        adapter = new Judge_wangshangyuejuan_two_adapter(list, Judge_wangshangyuejuan_two.this,temp,fymc);
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                    // 0 tells the layout the load succeeded and 1 that it failed, matching the
                    // codes used by refreshFinish.
                    pullToRefresh.loadmoreFinish(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    pullToRefresh.loadmoreFinish(1);
                    // A JSON parse failure is treated like a network failure, so the page that was
                    // never added is not counted.
                    page --;
                }
            }

            @Override
            public void onFailure(String json) {
                pullToRefresh.loadmoreFinish(1);
                page --;//page 减一，因为下拉加载并没有加载上数据
            }
        });
    }
    /**
     * 刷新数据
     */
    private void initData(final PullToRefreshLayoutOne pullToRefresh1){
        RequestParams params = new RequestParams();
        params.addBodyParameter("ahdm", ahdm);
        if (temp==3) {
            params.addBodyParameter("ls_zyzh", lawyeruser.getZyzh());
        } else {
            params.addBodyParameter("fg_userid", user.getOauid());
        }
        params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", "1");
        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    // The page is reset on any successful response, even one that later fails to
                    // parse, so the next load-more starts from page 2.
                    page = 1;//将当前的页面重定为1，因为已经刷新了
                    JSONObject obejct = new JSONObject(json);
                    String string = obejct.getString("state");
                    // A state of "0" shows a "no data" prompt, and the list is still rebuilt from
                    // the parsed data below.
                    if ("0".equals(string)){
                        promptDialog = new PromptDialog(Judge_wangshangyuejuan_two.this);
                        promptDialog.show();
                        promptDialog.setContent("暂无数据");
                        promptDialog.setButtonOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                promptDialog.dismiss();
                            }
                        });
                    }
                    Judge_YueJuan_entity jsonToBean = Helper.jsonToBean(obejct.toString(), Judge_YueJuan_entity.class);
                    // A refresh drops every appended page and attaches a new adapter, so later
                    // load-mores append to this fresh page-one list.
                    list.clear();
                    list.addAll(jsonToBean.data);
                    adapter = new Judge_wangshangyuejuan_two_adapter(list, Judge_wangshangyuejuan_two.this,temp,fymc);
                    listView.setAdapter(adapter);
                    // Null on the first load from onCreate, and set when the call comes from a
                    // pull-down.
                    if (pullToRefresh1!=null) {
                        pullToRefresh1.refreshFinish(0);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pullToRefresh1!=null) {
                        pullToRefresh1.refreshFinish(1);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String json) {
                if (pullToRefresh1!=null) {
                    pullToRefresh1.refreshFinish(1);
                }
                // Checking isShowing avoids dismissing a dialog that is already closed, for
                // example after an earlier successful load.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
    /**
     * 刷新加载
     */
    private void initRefreshLayout() {
        // A pull-down calls initData and reloads page one. A pull-up calls initDataOne and appends
        // the next page.
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout){
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout){
                initDataOne(pullToRefreshLayout);
            }
        });
    }
}
