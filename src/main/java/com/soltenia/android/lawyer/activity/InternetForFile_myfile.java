/*
 * Shows a paged list of case records whose endpoint, request parameters and title depend on the
 * integer extra temp from the launching intent. init must run before initData, because it sets
 * url, temp, dsr_zjh and ztlx, which both loaders read. It also shows the loading dialog that the
 * first initData callback dismisses. initData requests page one and replaces the shared list
 * behind a new adapter; initDataOne requests the next page and appends to the same list. Only a
 * response whose state field is the string "1" is turned into rows; any other state leaves the
 * list as it was.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.lawyer.adapter.InternetForFile_Myfile_adapter;
import com.soltenia.android.lawyer.entity.LawyerMyFile_entity;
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

public class InternetForFile_myfile extends Activity implements View.OnClickListener {

    @ViewInject(R.id.internetforfile_myfile_refreshlayout)
    private PullToRefreshLayoutOne refreshLayout;
    @ViewInject(R.id.internetforfile_myfile_listview)
    private ListView listView;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    /**
     * Status filter read from the intent for temp 4 and 5. For other temp values it stays null and
     * is still passed to addBodyParameter as ajztlx.
     */
    private String ztlx;
    private LawyerInfoLogin law;
    private InternetForFile_Myfile_adapter adapter;
    /**
     * Mode from the intent extra, 0 when absent; 2 and 3 query by dsr_zjh, and every other value
     * queries by the logged-in account.
     */
    private int temp = 0;
    private String dsr_zjh;
    private List<LawyerMyFile_entity.LawyerMyFile> list = new ArrayList<>();
    /**
     * Last page requested: initData sets it to 1 on success, while initDataOne raises it first and
     * lowers it again on failure.
     */
    private int page =1;
    private String url;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetforfile_myfile);
        // Binds the @ViewInject fields, which init uses at once, so it must follow setContentView.
        ViewUtils.inject(this);
        law = new LawyerInfoLogin(this);
        init();
        initRefresh();
        initData(null);
    }

    public void init() {
        back.setOnClickListener(this);
        text.setText("我的案件");
        sousuo.setVisibility(View.INVISIBLE);
        loadingDialog =new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");
        // Default endpoint, kept for temp 0, 1 and any value not matched below.
        url = "http://203.0.113.10/Api/index.php/home/lawyer/lawyerNum";
        Intent intent = getIntent();
        temp = intent.getIntExtra("temp", 0);
        // Example: temp 2 reads dsr_zjh and switches to the endpoint queried by that value. temp 4
        // with ztlx "3" reads the status and picks its title in initTitle. temp 5 uses the same
        // endpoint as 4 but a fixed title.
        if (temp == 1) {
            text.setText("费款信息");
        } else if (temp == 2) {
            dsr_zjh = intent.getStringExtra("dsr_zjh");
            url = "http://203.0.113.10/Api/index.php/home/lawyer/getZxajxxByDsr_sfz";
        } else if (temp == 3) {
            dsr_zjh = intent.getStringExtra("dsr_zjh");
            url = "http://203.0.113.10/Api/index.php/home/lawyer/getZxajxxByDsr_qybh";
        } else if (temp == 4) {
            ztlx = intent.getStringExtra("ztlx");
            url="http://203.0.113.10/Api/index.php/home/lawyer/lawyercase";
            initTitle(ztlx);
        } else if (temp ==5){
            ztlx = intent.getStringExtra("ztlx");
            url="http://203.0.113.10/Api/index.php/home/lawyer/lawyercase";
            text.setText("关联案件");
        }
    }


    /**
     * Maps status codes "1" to "6" to titles; any other value, including null, leaves the title
     * set earlier in init.
     */
    private void initTitle(String ztlx) {
        if ("1".equals(ztlx)) {
            text.setText("待立案");
        } else if ("2".equals(ztlx)) {
            text.setText("待缴费");
        } else if ("3".equals(ztlx)) {
            text.setText("待开庭");
        }else if ("5".equals(ztlx)) {
            text.setText("待生效");
        }else if ("4".equals(ztlx)) {
            text.setText("待结案");
        }else if ("6".equals(ztlx)){
            text.setText("我的案件");
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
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
     * Shared by the first load (null layout) and pull-to-refresh. The loading dialog is shown only
     * once, in init, so refreshes run without it.
     */
    private void initData(final PullToRefreshLayoutOne pullToRefreshLayout) {
        RequestParams params = new RequestParams();
        // Same branch as initDataOne, so every page is fetched with identical filters.
        if (temp == 2 || temp == 3) {
            params.addBodyParameter("dsr_zjh", dsr_zjh);
        } else {
            params.addBodyParameter("ls_zyzh", law.getZyzh());
            params.addBodyParameter("ajztlx", ztlx);
        }
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", "gaoyuan");
        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String s) {
                page=1;
                try {
                    JSONObject obj = new JSONObject(s);
                    String state = obj.getString("state");
                    // On state "1" the rows are replaced, and a toast appears if none came back.
                    // Any other state shows the same toast and keeps the old rows, yet both count
                    // as a finished refresh with 0.
                    if ("1".equals(state)) {
                        LawyerMyFile_entity entity = Helper.jsonToBean(obj.toString(),LawyerMyFile_entity.class);
                        list.clear();
                        list.addAll(entity.data);
                        adapter = new InternetForFile_Myfile_adapter(InternetForFile_myfile.this, list, temp);
                        listView.setAdapter(adapter);
                        if(list.size()==0){
                            Toast.makeText(InternetForFile_myfile.this,"暂无数据！",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(InternetForFile_myfile.this,"暂无数据！",Toast.LENGTH_SHORT).show();
                    }
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.refreshFinish(0);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.refreshFinish(1);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.refreshFinish(1);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void initDataOne(final PullToRefreshLayoutOne pullToRefreshLayout) {
        page++;
        RequestParams params = new RequestParams();
        if (temp == 2 || temp == 3) {
            params.addBodyParameter("dsr_zjh", dsr_zjh);
        } else {
            params.addBodyParameter("ls_zyzh", law.getZyzh());
            params.addBodyParameter("ajztlx", ztlx);
        }
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", String.valueOf(page));
        params.addBodyParameter("sign", "gaoyuan");
        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    String state = obj.getString("state");
                    if ("1".equals(state)) {
                        LawyerMyFile_entity entity = Helper.jsonToBean(obj.toString(),LawyerMyFile_entity.class);
                        list.addAll(entity.data);
                        // Null only if no initData has succeeded yet; otherwise the appended rows
                        // are shown by notifying the existing adapter.
                        if (adapter == null) {
                            adapter = new InternetForFile_Myfile_adapter(InternetForFile_myfile.this, list, temp);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Reached for every parsed response, so a state other than "1" leaves page
                    // advanced and the next load-more asks for the page after it.
                    pullToRefreshLayout.loadmoreFinish(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolling back keeps curPage in step: e.g. page 2 is loaded, the request for 3
                    // fails, page returns to 2, and the next try asks for 3 again.
                    page--;
                    pullToRefreshLayout.loadmoreFinish(1);
                }
            }

            @Override
            public void onFailure(String s) {
                page--;
                pullToRefreshLayout.loadmoreFinish(1);
            }
        });
    }
    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, and it closes the activity.
        switch (view.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;
        }
    }

}
