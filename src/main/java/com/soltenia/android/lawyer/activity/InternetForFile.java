/*
 * Lists items fetched from the server for the logged-in account, ten per page. Pull-to-refresh
 * reloads page one, and load-more appends the next page. onCreate wires the title buttons, runs a
 * first load with no refresh layout, then registers the refresh listener. initData and initDataOne
 * post the same parameters except curPage. They share the list, adapter and page fields: initData
 * replaces the list contents and builds a new adapter, while initDataOne appends to that same list
 * and notifies the adapter. The page field stays in step with what was loaded only because
 * load-more rolls it back on failure.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.lawyer.adapter.InternetForFile_Lian_adapter;
import com.soltenia.android.lawyer.entity.InternetForFile_lian_entity;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetForFile extends Activity {
    @ViewInject(R.id.internetforfile_lian_xinlian)
    private Button xinlian;
    private InternetForFile_Lian_adapter adapter;
    @ViewInject(R.id.internetforfile_lian_refreshlayout)
    private PullToRefreshLayoutOne refreshlayout;
    @ViewInject(R.id.internetforfile_lian_listview)
    private ListView listView;
    @ViewInject(R.id.internetforfile_lian_back)
    private ImageButton back;
    /**
     * Backing rows for the list view. The same object is handed to each adapter created here, so
     * both loaders change it in place rather than replacing it.
     */
    private List<InternetForFile_lian_entity.InternetForFile_lian_bean> list = new ArrayList<>();
    private LawyerInfoLogin law;
    /**
     * Number of the last page loaded; initData resets it to 1 on success and initDataOne raises it
     * before each request. E.g. after the first load page is 1, load-more asks for curPage 2, and
     * a failed response puts it back to 1, so the next attempt asks for 2 again.
     */
    private int page =1;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetforfile_lian);
        // Fills the @ViewInject fields from the layout just set, so it must follow setContentView
        // and precede any use of the buttons, list or refresh layout.
        ViewUtils.inject(this);
        // Created before initData because every request reads the account value from it.
        law = new LawyerInfoLogin(InternetForFile.this);
        initTitle();
        // Passing null marks the first load: there is no refresh gesture to finish, so the
        // callbacks skip refreshFinish.
        initData(null);
        initRefreshLayout();
    }

    private void initTitle(){
        xinlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InternetForFile.this,InternetForfile_lian_newfile.class));
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initRefreshLayout(){
        refreshlayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                initDataOne(pullToRefreshLayout);
            }
        });

    }
    /**
     * A new dialog is created on every call, including pull-to-refresh, and each callback path
     * dismisses it.
     */
    private void initData(final PullToRefreshLayoutOne pullToRefreshLayoutOne){
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载…");
        RequestParams params = new RequestParams();
        params.addBodyParameter("ls_zyzh",law.getZyzh());
        params.addBodyParameter("fybm1","");
        params.addBodyParameter("ajlx","");
        params.addBodyParameter("ajzt","");
        params.addBodyParameter("sqsj_ks","");
        params.addBodyParameter("sqsj_js","");
        // Always asks for the first page of ten; the empty filters are sent as blank values rather
        // than omitted.
        params.addBodyParameter("pageSize","10");
        params.addBodyParameter("curPage","1");
        params.addBodyParameter("sign","gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getLsfwpt_lasqByLs",
                params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String res) {
                        // Set before parsing, so a later load-more continues from page 2 even
                        // after several pages had been appended before this reload.
                        page=1;
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            JSONObject obj = new JSONObject(res);
                            InternetForFile_lian_entity entity = Helper.jsonToBean(obj.toString(), InternetForFile_lian_entity.class);
                            // Contents are replaced, not appended, so a reload drops rows added by
                            // earlier load-more pages.
                            list.clear();
                            list.addAll(entity.data);
                            adapter = new InternetForFile_Lian_adapter(InternetForFile.this,list);
                            listView.setAdapter(adapter);
                            // Non-null only when called from onRefresh; this path passes 0,
                            // onFailure passes 1.
                            if (pullToRefreshLayoutOne!=null){
                                pullToRefreshLayoutOne.refreshFinish(0);
                            }
                        } catch (JSONException e) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(String res) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (pullToRefreshLayoutOne!=null){
                            pullToRefreshLayoutOne.refreshFinish(1);
                        }
                    }
                });
    }
    private void initDataOne(final PullToRefreshLayoutOne pullToRefreshLayoutOne){
        // Incremented before the request so curPage names the page being fetched; both failure
        // paths decrement it again.
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("ls_zyzh",law.getZyzh());
        params.addBodyParameter("fybm1","");
        params.addBodyParameter("ajlx","");
        params.addBodyParameter("ajzt","");
        params.addBodyParameter("sqsj_ks","");
        params.addBodyParameter("sqsj_js","");
        params.addBodyParameter("pageSize","10");
        params.addBodyParameter("curPage",String.valueOf(page));
        params.addBodyParameter("sign","gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getLsfwpt_lasqByLs",
                params, new OnHandleCallback(){
                    @Override
                    public void onSuccess(String res) {
                        try {
                            JSONObject obj = new JSONObject(res);
                            InternetForFile_lian_entity entity = Helper.jsonToBean(obj.toString(), InternetForFile_lian_entity.class);
                            list.addAll(entity.data);
                            // Covers a load-more that completes before any initData success has
                            // created an adapter; the appended rows then appear through a newly
                            // set adapter.
                            if (adapter == null) {
                                adapter = new InternetForFile_Lian_adapter(InternetForFile.this,list);
                                listView.setAdapter(adapter);
                            }
                            adapter.init();
                            adapter.notifyDataSetChanged();
                            // Passes 0 here and 1 on the exception and failure paths; there is no
                            // null check as in initData, so this method expects the layout handed
                            // over by onLoadMore.
                            pullToRefreshLayoutOne.loadmoreFinish(0);
                        }catch (JSONException e){
                            pullToRefreshLayoutOne.loadmoreFinish(1);
                            page--;
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(String res) {
                        pullToRefreshLayoutOne.loadmoreFinish(1);
                        page--;
                    }
                });
    }

}
