/*
 * Lists the logged-in lawyer's payment records ten per page and lets the user narrow them locally
 * by court and case number. initData loads page 1 and replaces data and the adapter. initDataOne,
 * driven by load-more, requests the page after page and appends it to data. page, data and
 * listviewdapter are shared by both loaders and by the filter. The filter copies data into
 * dataList and shows only the filtered copy. flag mirrors whether the filter panel is open; the
 * title button toggles it and confirm resets it.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.mySpinnerAdapter;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.lawyer.adapter.InternetForJiaofei_one_adapter;
import com.soltenia.android.lawyer.entity.HttpUrlUtil;
import com.soltenia.android.lawyer.entity.JiaoFei;
import com.soltenia.android.lawyer.entity.JiaoFeiList;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class InternetForJiaofei extends Activity implements View.OnClickListener {

    @ViewInject(R.id.internetforjiaofei_titlebar_shaixuan) private Button shaixuan;
    @ViewInject(R.id.internetforjiaofei_titlebar_finish) private ImageButton back;
    @ViewInject(R.id.internetforjiaofei_one_listview) private ListView listView;
    @ViewInject(R.id.shaixuan_spinner) private Spinner shaixuanfayuan;
    @ViewInject(R.id.shaixuan_edittext_zi) private EditText anhao_zi;
    @ViewInject(R.id.shaixuan_edittext_hao) private EditText anhao_hao;
    @ViewInject(R.id.shaixuan_edittext) private EditText anhao;
    @ViewInject(R.id.shaixuan_button_queding) private Button queding;
    @ViewInject(R.id.internetforjiaofei_one_refreshlayout) private PullToRefreshLayoutOne refreshLayout;
    @ViewInject(R.id.internetforjiaofei_popupwindow) private RelativeLayout layout;

    /**
     * data holds every record loaded so far; dataList is the scratch copy that filtering prunes,
     * so a filter never shortens data itself.
     */
    private List<JiaoFei> data = new ArrayList<JiaoFei>();
    private List<JiaoFei> dataList = new ArrayList<JiaoFei>();
    private LawyerInfoLogin usp;
    private InternetForJiaofei_one_adapter listviewdapter;
    private LoadingDialog loadingDialog;
    /**
     * True while the filter panel is visible.
     */
    private boolean flag = false;
    /**
     * Number of the last page fetched; each full load resets it to 1 and each load-more advances
     * it.
     */
    private int page = 1;
    private String ahdm;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetforjiaofei_one);
        ViewUtils.inject(this);
        // usp must exist before initTitle and initData, because both requests read the practice
        // number from it. initTitle must run before initData, because the loading dialog it shows
        // is closed by initData's callbacks.
        usp = new LawyerInfoLogin(this);
        initSpinner();
        initTitle();
        initRefresh();
        initData(null);
    }

    /**
     * Pulling down reloads page 1 through initData, and pulling up fetches the next page through
     * initDataOne. Both pass the layout so their callbacks can end its animation.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh ( PullToRefreshLayoutOne pullToRefreshLayout ) {
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore ( PullToRefreshLayoutOne pullToRefreshLayout ) {
                initDataOne(pullToRefreshLayout);
            }
        });
    }

    private void initTitle () {
        queding.setOnClickListener(this);
        shaixuan.setOnClickListener(this);
        back.setOnClickListener(this);
        // The dialog cannot be dismissed by touching outside it; it stays up until the first
        // initData reply or failure closes it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");
        Intent intent = getIntent();
        ahdm = intent.getStringExtra("ahdm");
        initAnjianZT();
    }

    private void initAnjianZT() {
        // Posts the practice number with ajztlx set to 1; the list on this screen does not depend
        // on this reply.
        RequestParams params = new RequestParams();
        params.addBodyParameter("ajztlx", "1");
        params.addBodyParameter("ls_zyzh", usp.getZyzh());
        params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
        Helper.Post("http://203.0.113.1/Api/index.php/Home/lawyer/getAjslByLs2", params, new OnHandleCallback() {
            @Override
            public void onSuccess ( String json ) {
            }

            @Override
            public void onFailure ( String json ) {

            }
        });
    }

    /**
     * pullToRefresh is null for the first load from onCreate, where the loading dialog shows
     * progress instead. Both the refresh indicator and the dialog are closed on every path.
     */
    public void initData(final PullToRefreshLayoutOne pullToRefresh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("ahdm", "");
        params.addBodyParameter("ls_zyzh", usp.getZyzh());
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
        Helper.Post("http://203.0.113.1/Api/index.php/home/lawyer/getFkxx",params,new OnHandleCallback() {
            @Override
            public void onSuccess ( String json ) {
                try {
                    System.out.println(json+"-----网上缴费------");
                    // Resetting page here means the next load-more asks for curPage 2, however
                    // many pages were loaded before.
                    page = 1;
                    JiaoFeiList list = Helper.jsonToBean(json,JiaoFeiList.class);
                    data.clear();
                    // data now refers to the list from the reply, so later load-mores append to
                    // that list. A null list throws at the size check and is handled as a failed
                    // refresh.
                    data = list.getData();
                    if (data.size() != 0) {
                        listviewdapter = new InternetForJiaofei_one_adapter(InternetForJiaofei.this,data);
                        listView.setAdapter(listviewdapter);
                    } else {
                        listviewdapter = null;
                        listView.setAdapter(null);
                        Toast.makeText(InternetForJiaofei.this,"无数据",Toast.LENGTH_SHORT).show();
                    }
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(0);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in parsing ends the refresh with code 1, the same code
                    // onFailure uses; success uses 0.
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(1);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure ( String json ) {
                if (pullToRefresh != null) {
                    pullToRefresh.refreshFinish(1);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(InternetForJiaofei.this,"加载失败。。。",Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Only onLoadMore calls this, so pullToRefresh is never null here. page is advanced before the
     * request so curPage names the next page: after a refresh page is 1, this sends curPage 2, and
     * on success page stays 2.
     */
    public void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
        page += 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("ahdm", "");
        params.addBodyParameter("ls_zyzh", usp.getZyzh());
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", String.valueOf(page));
        params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
        Helper.Post("http://203.0.113.1/Api/index.php/home/lawyer/getFkxx", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JiaoFeiList list = Helper.jsonToBean(json, JiaoFeiList.class);
                    // Records are appended before the size check. An empty page ends load-more
                    // with code 2 and a non-empty one with 0.
                    data.addAll(list.getData());
                    if (list.getData().size() == 0) {
                        pullToRefresh.loadmoreFinish(2);
                    } else {
                        pullToRefresh.loadmoreFinish(0);
                    }
                    // listviewdapter is null when the last full load had no records; the adapter
                    // is then built over data, which now holds this page.
                    if (listviewdapter == null) {
                        listviewdapter = new InternetForJiaofei_one_adapter(InternetForJiaofei.this,data);
                        listView.setAdapter(listviewdapter);
                    }
                    listviewdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rolling page back makes the next pull retry the same page: if page 2 fails,
                    // page returns to 1 and the retry sends curPage 2 again.
                    page = page - 1;
                    pullToRefresh.loadmoreFinish(1);
                }
            }

            @Override
            public void onFailure(String json) {
                // The same rollback as on the exception path, followed by a toast.
                page = page - 1;
                pullToRefresh.loadmoreFinish(1);
                Toast.makeText(InternetForJiaofei.this,"加载失败。。。",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override public void onClick ( View view ) {
        switch (view.getId()) {
            case R.id.shaixuan_button_queding:
                initPopupWindow();
                break;
            case R.id.internetforjiaofei_titlebar_shaixuan:
                // The title button switches the panel between VISIBLE and GONE, keeping flag in
                // step.
                if (!flag) {
                    flag = true;
                    layout.setVisibility(View.VISIBLE);
                } else {
                    flag = false;
                    layout.setVisibility(View.GONE);
                }
                break;
            case R.id.internetforjiaofei_titlebar_finish:
                finish();
                break;
        }
    }

    /**
     * Fills the spinner from HttpUrlUtil.fayuanList; the text of the chosen entry is what
     * initPopupWindow compares with each record's getFymc().
     */
    public void initSpinner() {
        shaixuanfayuan.setAdapter(
                new mySpinnerAdapter(this, android.R.layout.simple_list_item_1, HttpUrlUtil.fayuanList));
    }

    /**
     * dataList is rebuilt from data on every confirm, so filters never stack across confirms, and
     * a refresh shows the full list again.
     */
    public void initPopupWindow() {
        dataList.clear();
        for (int i = 0; i < data.size(); i++) {
            dataList.add(data.get(i));
        }

        // An empty data means nothing has loaded yet or the last load returned no records, so the
        // user gets a toast instead of an empty filtered list.
        if (dataList.size() != 0) {
            // The court filter always applies: the spinner's selected view is read as a TextView,
            // and its text must equal getFymc() exactly.
            TextView textChoose = (TextView) shaixuanfayuan.getSelectedView();
            String fayuan = (String) textChoose.getText();
            for (int i = 0; i < dataList.size(); i++) {
                if (!dataList.get(i).getFymc().equals(fayuan)) {
                    // After a removal the next element shifts into index i, so i-- makes the loop
                    // test it next. For example, in [A,B,C] removing A moves B to index 0, and i
                    // goes to -1 and then back to 0.
                    dataList.remove(i);
                    i--;
                }
            }

            // The full case-number field needs an exact match with getAh(), while the two partial
            // fields below only need getAh() to contain their text. Empty fields are skipped, and
            // a record must pass every active filter.
            if (!anhao.getText().toString().equals("")) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (!dataList.get(i).getAh().equals(anhao.getText().toString())) {
                        dataList.remove(i);
                        i--;
                    }
                }
            }

            if (!anhao_zi.getText().toString().equals("")) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (!dataList.get(i).getAh().contains(anhao_zi.getText().toString())) {
                        dataList.remove(i);
                        i--;
                    }
                }
            }

            if (!anhao_hao.getText().toString().equals("")) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (!dataList.get(i).getAh().contains(anhao_hao.getText().toString())) {
                        dataList.remove(i);
                        i--;
                    }
                }
            }

            // The list now shows dataList, and listviewdapter points at that adapter until the
            // next full load replaces it.
            listviewdapter = new InternetForJiaofei_one_adapter(InternetForJiaofei.this,dataList);
            listView.setAdapter(listviewdapter);
        } else {
            Toast.makeText(InternetForJiaofei.this,"数据还未加载完毕无法筛选！",Toast.LENGTH_SHORT).show();
        }
        // The panel is hidden here with INVISIBLE, and flag is reset so that the next title tap
        // opens it again.
        layout.setVisibility(View.INVISIBLE);
        flag = false;
    }
}
