/*
 * A list of dishonest judgment debtors, loaded by a POST request built from an optional filter
 * panel. The title-bar dropdown button shows or hides that panel, and the confirm button runs the
 * query again and closes it. A single list object is shared with the adapter: the request callback
 * clears and refills it, then calls notifyDataSetChanged. The pull-to-refresh listener closes both
 * gestures at once and sends no request.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Dishonestyexecutedlist_Adapter;
import com.soltenia.android.provincialhighcourt.bean.DishonestDatabean;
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
 * 失信被执行人名单
 */

public class Dishonestyexecutedlist_Activity extends Activity implements View.OnClickListener {

    /**
     * These are the result codes passed to refreshFinish and loadmoreFinish; this screen passes
     * only SUCCEED.
     */
    public static int SUCCEED=0;
    public static int FAIL=1;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton  mLeftButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRight;
    @ViewInject(R.id.titlebar_textview)
    private TextView  mTitleTextView;
    @ViewInject(R.id.title_xialabutton)
    private Button xialaButton;//下拉按钮
    @ViewInject(R.id.exposur_name)
    private  EditText  mnameEditText;
    @ViewInject(R.id.exposur_number)
    private  EditText  mNumber;
    @ViewInject(R.id.exposur_fayuanname)
    private  EditText   fayuannameEditText;
    @ViewInject(R.id.exposur_anhao)
    private  EditText   anhaoEditText;
    @ViewInject(R.id.exposur_starttime)
    private EditText starttimeEditText;
    @ViewInject(R.id.exposur_overtime)
    private EditText overtimeEditText;
    /**
     * This is the collapsible filter panel. Its visibility is tracked by layoutHidden, not read
     * back from the view.
     */
    @ViewInject(R.id.exposureincludeid)
    private LinearLayout  mLinearLayout;
    @ViewInject(R.id.exposuretable_determine)
    private Button okButton;//确定
    /**
     * The loading layout is set to GONE in initView and not shown again on this screen.
     */
    @ViewInject(R.id.beingloading_layouts)private LinearLayout mLayout;
    @ViewInject(R.id.restric_listview)
    private ListView mListView;
    @ViewInject(R.id.restric_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Starts as true, so the first tap on the dropdown opens the panel. Only onClick changes it,
     * and it must change whenever mLinearLayout's visibility changes, or the toggle gets out of
     * step.
     */
    private boolean layoutHidden=true;
    /**
     * The request callback refills this same object in place, so the adapter created over it in
     * onCreate is never rebuilt.
     */
    private List<DishonestDatabean.DishonestData> list = new LinkedList<DishonestDatabean.DishonestData>();
    private Dishonestyexecutedlist_Adapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restrictedexit_layout);
        ViewUtils.inject(this);
        initView();
        // initData runs before the adapter is assigned below, but its success callback
        // dereferences adapter. The response must therefore arrive after onCreate has finished.
        initData();
        // MoreData only installs the pull-to-refresh listener and loads nothing itself.
        MoreData();
        adapter=new Dishonestyexecutedlist_Adapter(Dishonestyexecutedlist_Activity.this,list,R.layout.dishonestlistview_item);
        mListView.setAdapter(adapter);
        // At this point the list is still empty unless a response has already come back, so this
        // first notify draws an empty list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Name, organ code, cause and the creation-date range are read from the filter fields each
     * time this runs. Court is a fixed value, and the remaining keys are sent as empty strings.
     */
    private void initData() {
        RequestParams requestParams=new RequestParams();
        requestParams.addBodyParameter("sign", HttpUtil.sign);
        requestParams.addBodyParameter("bzxr_name",mnameEditText.getText().toString());
        requestParams.addBodyParameter("organ_code",mNumber.getText().toString());
        requestParams.addBodyParameter("cause",anhaoEditText.getText().toString());
        requestParams.addBodyParameter("court","1339B40");
        requestParams.addBodyParameter("create_datetime_begin",starttimeEditText.getText().toString());
        requestParams.addBodyParameter("create_datetime_end",overtimeEditText.getText().toString());
        requestParams.addBodyParameter("end_case_type","");
        requestParams.addBodyParameter("update_datetime_begin","");
        requestParams.addBodyParameter("update_datetime_end","");
        requestParams.addBodyParameter("case_state","");
        requestParams.addBodyParameter("idcard_no","");
        requestParams.addBodyParameter("type_dm","");
        requestParams.addBodyParameter("filing_date","");
        // The failure callback is empty, so a failed request leaves the earlier rows on screen and
        // shows no message.
        Helper.Post(HttpUtil.getBzxrxx, requestParams, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                DishonestDatabean databean= Helper.jsonToBean(result,DishonestDatabean.class);
                // Clearing before addAll makes each query replace the earlier results instead of
                // adding to them.
                list.clear();
                list.addAll(databean.data);
                adapter.notifyDataSetChanged();
                // The check runs after the clear, so a query with no matches removes the old rows
                // and then shows the "no data" toast.
                if(list.size()==0){
                    Toast.makeText(Dishonestyexecutedlist_Activity.this,"暂无数据",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }


    private void initView() {
        mTitleTextView.setText("失信被执行人名单");
        mRight.setVisibility(View.GONE);
        // The dropdown button is made visible only on this screen. It is the only way to open the
        // filter panel.
        xialaButton.setVisibility(View.VISIBLE);
        mLayout.setVisibility(View.GONE);
        xialaButton.setOnClickListener(this);
        mLeftButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_xialabutton:
                // Each tap flips the panel between VISIBLE and GONE and keeps layoutHidden in
                // step. For example, true shows the panel and sets false, and the next tap hides
                // it and sets true.
                if (layoutHidden == true) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    layoutHidden = false;
                } else {
                    mLinearLayout.setVisibility(View.GONE);
                    layoutHidden = true;
                }
                break;
            // Re-queries with whatever is now in the filter fields, then closes the panel. layoutHidden is
            // reset to match, so the next dropdown tap opens the panel again.
            case R.id.exposuretable_determine:
                initData();
                mLinearLayout.setVisibility(View.GONE);
                layoutHidden=true;
               break;
            case R.id.titlebar_finish:
                finish();
                break;
        }
    }

    /**
     * Both gestures are finished at once with SUCCEED and no new request is sent, so pulling does
     * not change the list. Only the confirm button queries again.
     */
    private void MoreData() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                pullToRefreshLayout.refreshFinish(SUCCEED);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载更多操作
                pullToRefreshLayout.loadmoreFinish(SUCCEED);
            }
        });
    }
}
