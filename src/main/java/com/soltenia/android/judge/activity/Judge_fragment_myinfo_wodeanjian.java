/*
 * Lists cases for the judge id held in MyApplication.faguan_ouid, fetched 30 per page from the
 * same endpoint. On create, initData loads page 1 behind a loading dialog and sets the adapter.
 * Pull-to-refresh runs initUtil on a new thread, which replaces the list with page 1. Pull-up runs
 * initUtilOne, which derives the next page from the list size and appends only items whose getXh
 * is not already among the last 30. Those two paths report back through handler message codes,
 * which update the adapter, the refresh and load indicators, and the dialog.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_wodeanjian_adapter;
import com.soltenia.android.judge.entity.Judge_wodeanjian;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.helper.RefreshLayout;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_fragment_myinfo_wodeanjian extends Activity implements View.OnClickListener{

    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.judge_wodeanjian_refreshlayout)
    private RefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.judge_wodeanjian_listView)
    private ListView listView;
    /**
     * Created by notifyAdapter on first use or replaced by initData; later updates only notify it.
     */
    private Judge_wodeanjian_adapter adapter;
    /**
     * Shared by all three load paths: the first load appends, refresh clears then refills,
     * load-more appends.
     */
    private  List<Judge_wodeanjian> list=new ArrayList<Judge_wodeanjian>();
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.titlebar_textview)  private TextView text;
    private  UserSharedPreferences user;

    private LoadingDialog loadingDialog;
    /**
     * Built with the default constructor on the main thread, so codes sent from the worker threads
     * are handled there. Code 1 ends a refresh, 2 ends a load-more, 3 shows the dialog and 4
     * cancels it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what==1){
                notifyAdapter();
                swipeRefreshLayout.setRefreshing(false);
            }
            if(msg.what==2){
                notifyAdapter();
                swipeRefreshLayout.setLoading(false);
            }
            if(msg.what==3){
                loadingDialog.show();
            }
            if(msg.what==4){
                loadingDialog.cancel();
            }
            super.handleMessage(msg);
        };
    };

    /**
     * Builds the adapter over the shared list the first time, afterwards just tells it the list
     * changed.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new Judge_wodeanjian_adapter(this, list);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_wodeanjian);
        ViewUtils.inject(this);
        user=new UserSharedPreferences(this);
        // initData must run first because it creates loadingDialog, which onKeyDown and handler
        // codes 3 and 4 use.
        initData();
        initRefresh();
    }

    public void initView(){
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String info = sp.getString("userxinxi", "");
        try {
            JSONObject jsonObject = new JSONObject(info);
            jsonObject.getString("oa_userid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params=new RequestParams();
        params.addBodyParameter("oa_userid", user.getOauid());
        params.addBodyParameter("sign", "gaoyuan");

        HttpUtils utilt=new HttpUtils();
        try {
            utilt.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10/Api/index.php/home/Common/getKtgg", params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException arg0, String arg1) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 刷新
     */
    private  void initRefresh(){

        swipeRefreshLayout.setChildView(listView);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        // Per SwipeRefreshLayout, true lets the spinner scale and 200 is its resting offset in
        // pixels.
        swipeRefreshLayout.setProgressViewEndTarget(true, 200);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);

        //		设置上拉加载监听
        swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // The load-more request is started from a new thread; its results come back to the
                // UI through the handler.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        initUtilOne();
                    }
                }).start();

            }
        });
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        new Thread(new Runnable() {

                            @Override
                            public void run() {

                                initUtil();
                            }
                        }).start();
                    }
                });
    }

    private ProgressDialog getProgressDialog(String message) {
        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setIndeterminate(true);
        pDialog.setMessage(message);
        pDialog.setCancelable(true);
        return pDialog;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes a showing dialog and is still passed to super, so the usual back handling
        // also follows.
        if (keyCode==KeyEvent.KEYCODE_BACK
                &&loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }
    private void initData() {
        back.setOnClickListener(this);
        String data = getIntent().getStringExtra("data");
        // Any non-empty "data" extra chooses the first title; a missing or empty one chooses the
        // other.
        if(!TextUtils.isEmpty(data)){
            text.setText("审判系统");
        }else{
            text.setText("我的案件");
        }
        sousuo.setVisibility(View.INVISIBLE);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");
        RequestParams params=new RequestParams();
        params.addBodyParameter("fg_userid",MyApplication.faguan_ouid);
        params.addBodyParameter("sign","gaoyuan");
        // The first load always asks for page 1 with 30 rows.
        params.addBodyParameter("pageSize","30");
        params.addBodyParameter("curPage","1");
        Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getAjxxByFg", params, new OnHandleCallback() {
            @SuppressWarnings("unused")
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object=new JSONObject(json);
                    JSONArray jsonArray=object.getJSONArray("data");
                    // The "data" array is mapped to entities and appended; an empty array shows
                    // the no-data toast and an empty list.
                    Judge_wodeanjian[] array = Helper.jsonToBean(jsonArray.toString(), Judge_wodeanjian[].class);
                    for(int i=0;i< array.length;i++){
                        list.add(array[i]);
                    }
                    if(list.size()==0){
                        Toast.makeText(Judge_fragment_myinfo_wodeanjian.this,"暂无数据",Toast.LENGTH_LONG).show();
                    }
                    adapter=new Judge_wodeanjian_adapter(Judge_fragment_myinfo_wodeanjian.this,list);
                    listView.setAdapter(adapter);
                    if(loadingDialog.isShowing()){
                        loadingDialog.cancel();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(loadingDialog.isShowing()){
                        loadingDialog.cancel();
                    }
                    Toast.makeText(Judge_fragment_myinfo_wodeanjian.this,"数据加载失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String json) {
                // On network failure the dialog closes and the list stays as it was, with no
                // toast.
                if(loadingDialog.isShowing()){
                    loadingDialog.cancel();
                }
            }
        });
    }
    private void initUtilOne() {
        handler.sendEmptyMessage(3);
        // Integer division picks the page: 0 items give page 1, 30 give 2, 45 also give 2, so a
        // partial page is re-requested and the check below skips rows already held.
        int num = list.size() / 30 + 1;
        RequestParams params=new RequestParams();
        params.addBodyParameter("fg_userid",MyApplication.faguan_ouid);
        params.addBodyParameter("sign","gaoyuan");
        params.addBodyParameter("pageSize","30");
        params.addBodyParameter("curPage",String.valueOf(num));
        Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getAjxxByFg", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object=new JSONObject(json);
                    JSONArray jsonArray=object.getJSONArray("data");
                    Judge_wodeanjian[] array=Helper.jsonToBean(jsonArray.toString(),Judge_wodeanjian[].class);
                    // Only the last 30 rows are compared; with 45 rows, indices 15 to 44 are
                    // checked.
                    int tempOne=0;
                    if(list.size()>=30){
                        tempOne=list.size()-30;
                    }
                    for(int k=0;k<array.length;k++){
                        // With nothing to compare against, each fetched item is added directly.
                        if(list.isEmpty()){
                            list.add(array[k]);
                            continue;
                        }
                        // A matching getXh stops the scan without adding. Reaching the last index
                        // with no match appends the item; the grown list then makes the next pass
                        // meet the new item and stop. Example: held xh …,44,45 and fetched 45,46
                        // add only 46.
                        for(int i=tempOne;i<list.size();i++){
                            if(list.get(i).getXh().equals(array[k].getXh())){
                                break;
                            }
                            if(i==list.size()-1){
                                list.add(array[k]);
                            }
                        }
                    }
                    // Code 2 refreshes the adapter and stops the load indicator, then code 4
                    // closes the dialog; every outcome sends both codes.
                    handler.sendEmptyMessage(2);
                    handler.sendEmptyMessage(4);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(4);
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(String json) {
                handler.sendEmptyMessage(4);
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     *    初始化数据
     */
    public void initUtil(){
        RequestParams params=new RequestParams();
        params.addBodyParameter("fg_userid",MyApplication.faguan_ouid);
        params.addBodyParameter("sign","gaoyuan");
        params.addBodyParameter("pageSize","30");
        params.addBodyParameter("curPage","1");
        Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getAjxxByFg", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object=new JSONObject(json);
                    JSONArray jsonArray=object.getJSONArray("data");
                    Judge_wodeanjian[] array = Helper.jsonToBean(jsonArray.toString(), Judge_wodeanjian[].class);
                    // The list is cleared only after parsing succeeds, so a bad or failed response
                    // leaves the old rows in place.
                    list.clear();
                    for(int i=0;i< array.length;i++){
                        list.add(array[i]);
                    }
                    if(list.size()==0){
                        Toast.makeText(Judge_fragment_myinfo_wodeanjian.this,"暂无数据",Toast.LENGTH_LONG).show();
                    }
                    // Code 1 refreshes the adapter and stops the refresh spinner.
                    handler.sendEmptyMessage(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                    Toast.makeText(Judge_fragment_myinfo_wodeanjian.this,"数据加载失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String json) {
                // Failure still sends code 1 so the spinner stops.
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar back button is wired to this listener.
        switch(v.getId()){
            case R.id.titlebar_finish:
                finish();
                break;
        }
    }



}
