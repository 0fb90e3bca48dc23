/*
 * Lists cases linked to one party, looked up either by organization code or by ID number taken
 * from the intent, 50 rows per page. initData picks the key and endpoint once and keeps them in
 * temp, leixing and url, then loads page 1. Pull-down reloads page 1 and replaces the list.
 * Reaching the end loads the page after the current row count and appends only rows whose Xh is
 * not already among the last 50. Both reloads start on a new thread, and the handler shows or
 * cancels the progress dialog in answer to messages 1 and 2.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Ziranren;
import com.soltenia.android.judge.helper.RefreshLayout;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关联自然人案件
 *
 */
public class judge_guanlian_ziranren extends Activity implements View.OnClickListener {
    @ViewInject(R.id.titlebar_textview)
    private TextView text;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.judge_guanlian_ziranren_listview)
    private ListView listView;
    //加载
    @ViewInject(R.id.judge_guanliananjian_ziranren_refreshlayout)
    private RefreshLayout swipeRefreshLayout;
    //加载提示框
    private ProgressDialog dialog;
    //请求的链接
    private String url = null;
    private com.soltenia.android.judge.adapter.Judge_guanlian_ziranren adapter;
    private List<Ziranren> list = new ArrayList<Ziranren>();
    /**
     * The lookup value itself, an org code or an ID number, resent on every reload under the key
     * that temp selects.
     */
    private String leixing;
    /**
     * 1 means org code and 2 means ID number. It stays 0 only when initData closed the screen, and
     * in that case no reload adds a key.
     */
    private int temp=0;
    /**
     * Lets the load-more path, which runs on a new thread, show and cancel the dialog. Message 1
     * shows it, 2 cancels it, and other codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dialog.show();
            }
            if (msg.what == 2) {
                dialog.cancel();
            }
            super.handleMessage(msg);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_guanlian_ziranren);
        ViewUtils.inject(this);
        // The dialog is cancelable, so the user can dismiss it; onKeyDown also cancels it on back.
        dialog = getProgressDialog("正在加載中...");
        dialog.show();
        //初始化数据
        initData();
        initRefresh();
    }

    private ProgressDialog getProgressDialog(String msg) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        return progressDialog;
    }

    private void initRefresh() {
        swipeRefreshLayout.setChildView(listView);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setProgressViewEndTarget(true, 200);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
//      设置上拉加载
        swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // The request is started from a fresh thread, and its results come back only
                // through the callback in initDataUtilOne.
                new Thread(new Runnable() {
                    public void run() {
                        initDataUtilOne();
                    }
                }).start();
            }
        });
        /**
         * 设置下拉刷新
         */
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initDataUtil();
                            }
                        }).start();
                    }
                });

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the dialog is up cancels the dialog, yet the key event still goes on to the
        // default handling instead of being consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog.isShowing()) {
            dialog.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        init();
        //获取数据
        Intent intent = getIntent();
        String sfzh = intent.getStringExtra("sfzh");
        String zzjg = intent.getStringExtra("zzjgdm");
        RequestParams params = new RequestParams();
        //判断传过来的是组织机构代码还是身份证号
        if (!TextUtils.isEmpty(zzjg)) {
            params.addBodyParameter("zzjgdm", zzjg);
            leixing=zzjg;
            url = "http://203.0.113.1/Api/index.php/home/Common/getGlajxxByZzjgdm";
            temp=1;
            text.setText("组织机构案件");
        } else {
            // With neither key there is nothing to query, so the screen closes before any request
            // is sent.
            if (TextUtils.isEmpty(sfzh)) {
                Toast.makeText(this, "无数据！", Toast.LENGTH_SHORT).show();
                dialog.cancel();
                finish();
                return;
            }
            temp=2;
            leixing=sfzh;
            params.addBodyParameter("sfzh", sfzh);
            url = "http://203.0.113.1/Api/index.php/home/Common/getGlajxxBySfzhm";
        }
        params.addBodyParameter("sign", "YOUR_SIGN");
        params.addBodyParameter("pageSize", "50");
        // The first load always asks for page 1 with 50 rows.
        params.addBodyParameter("curPage", "1");
        Helper.Post(url, params,
                new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Rows are parsed from the "data" array. A response without that array
                            // throws JSONException, and only the dialog is closed, leaving the
                            // list empty.
                            Ziranren[] jsonToBean = Helper.jsonToBean(jsonArray
                                    .toString(), Ziranren[].class);
                            for (int i = 0; i < jsonToBean.length; i++) {
                                list.add(jsonToBean[i]);
                            }
                            // The adapter is first created here, after page 1 arrives. If this
                            // callback never gets this far, showList creates it later.
                            adapter = new com.soltenia.android.judge.adapter.Judge_guanlian_ziranren(
                                    judge_guanlian_ziranren.this, list);
                            listView.setAdapter(adapter);
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String json) {

                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }
                });

    }
    /*
    上拉加载
     */
    private void initDataUtilOne() {
        // The next page comes from the row count by integer division. For example, 50 rows gives
        // page 2, while 73 rows gives 73/50+1 = 2 again, so a partly filled last page is requested
        // anew and its overlap is filtered out below.
        int tp = list.size() / 50 + 1;
        RequestParams params = new RequestParams();
        if(temp==1){
            params.addBodyParameter("zzjgdm", leixing);
        }else if(temp==2){
            params.addBodyParameter("sfzh", leixing);
        }
        // The dialog is shown through the handler because this method runs on the thread started
        // in onLoad.
        handler.sendEmptyMessage(1);
        params.addBodyParameter("sign", "YOUR_SIGN");
        params.addBodyParameter("pageSize", "50");
        params.addBodyParameter("curPage", String.valueOf(tp));
        Helper.Post(url, params,
                new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Ziranren[] jsonToBean = Helper.jsonToBean(jsonArray
                                    .toString(), Ziranren[].class);
                            int tempOne = 0;
                            // Duplicates are looked for only in the last 50 rows; for example,
                            // with 73 rows the scan starts at index 23.
                            if (list.size() >= 50) {
                                tempOne = list.size() - 50;
                            }
                            // 只追加最近一页中没有的条目
                            for (int j = 0; j < jsonToBean.length; j++) {
                                // With no rows yet there is nothing to compare against, so every
                                // incoming row is added.
                                if (list.isEmpty()) {
                                    list.add(jsonToBean[j]);
                                    continue;
                                }
                                // A row is appended only when the scan reaches the last index
                                // without finding an equal Xh; a match breaks out and skips that
                                // row. Rows appended earlier in this loop fall inside the scan, so
                                // duplicates within one response are dropped as well.
                                for (int i = tempOne; i < list.size(); i++) {
                                    if (list.get(i).getXh().equals(
                                            jsonToBean[j].getXh())) {
                                        break;
                                    }
                                    if (i == list.size() - 1) {
                                        list.add(jsonToBean[j]);
                                    }
                                }
                            }
                            showList();
                            // The success path and the catch path both clear the loading footer
                            // and cancel the dialog, so a malformed response leaves neither
                            // showing.
                            swipeRefreshLayout.setLoading(false);
                            handler.sendEmptyMessage(2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            swipeRefreshLayout.setLoading(false);
                            handler.sendEmptyMessage(2);
                        }

                    }

                    @Override
                    public void onFailure(String json) {
                        handler.sendEmptyMessage(2);
                        swipeRefreshLayout.setLoading(false);
                    }
                });

    }
    /*
    下拉刷新
     */
    private void initDataUtil() {
        RequestParams params = new RequestParams();
        if(temp==1){
            params.addBodyParameter("zzjgdm", leixing);
        }else if(temp==2){
            params.addBodyParameter("sfzh", leixing);
        }
        params.addBodyParameter("sign", "YOUR_SIGN");
        params.addBodyParameter("pageSize", "50");
        // Pull-down always restarts at page 1 with the same key and endpoint.
        params.addBodyParameter("curPage", "1");
        Helper.Post(url, params,
                new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Ziranren[] jsonToBean = Helper.jsonToBean(jsonArray
                                    .toString(), Ziranren[].class);
                            // The list is cleared only after parsing succeeds, so a failed or
                            // malformed refresh keeps the rows already shown.
                            list.clear();
                            for (int i = 0; i < jsonToBean.length; i++) {
                                list.add(jsonToBean[i]);
                            }
                            showList();
                            // Success, parse error and failure all end in one of these checks, so
                            // the spinner stops whatever the outcome.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String json) {

                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void showList() {
        // adapter is still null when the first load failed or threw, so the first successful
        // reload creates and binds it.
        if (adapter == null) {
            adapter = new com.soltenia.android.judge.adapter.Judge_guanlian_ziranren(
                    judge_guanlian_ziranren.this, list);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void init() {
        back.setOnClickListener(this);
        text.setText("自然人案件");
        sousuo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View arg0) {
        // Only the back button is handled; init registers no other view with this listener.
        switch (arg0.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;

            default:
                break;
        }

    }

}
