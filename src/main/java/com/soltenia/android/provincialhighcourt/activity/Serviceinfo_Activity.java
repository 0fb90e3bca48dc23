/*
 * Shows the detail of one service announcement. The caller's "id", "title" and "url" extras are
 * read in onCreate, the title bar is set from "title", and the record is posted for with the id
 * and shared sign. The reply's "CaseNo", "Time", "Content" and "Court" fields fill the four text
 * views. A parse error shows a toast, and a failed request leaves the views unchanged.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 送达公告详情
 */
public class Serviceinfo_Activity extends Activity {

    @ViewInject(R.id.titlebar_finish)//标题栏返回
    private ImageView finishImageView;

    @ViewInject(R.id.titlebar_textview)//标题栏标题
    private TextView titleTextView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageView rightImageView;
    @ViewInject(R.id.service_title)
    private TextView mTitleTextView;
    @ViewInject(R.id.service_time)
    private TextView mTimeTextView;
    @ViewInject(R.id.service_content)
    private TextView mContentTextView;
    @ViewInject(R.id.service_courtName)
    private TextView mcourtNameTextView;
    /**
     * Copied from the intent in onCreate before initView and initData run, since both read them.
     */
    private String id, title, url, falg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serviceinfo_layout);
        ViewUtils.inject(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        falg = intent.getStringExtra("falg");
        initView();

        initData();
    }

    private void initView() {
        titleTextView.setText(title);
        rightImageView.setVisibility(View.INVISIBLE);
        finishImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Serviceinfo_Activity.this.finish();
            }
        });
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("sign", HttpUtil.sign);
        // url decides which endpoint answers; the announcement list passes its notice-detail
        // endpoint here.
        Helper.Post(url, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject j = new JSONObject(object);
                    mTitleTextView.setText(j.getString("CaseNo"));
                    mTimeTextView.setText("发布时间：" + j.getString("Time"));
                    // Two leading tabs indent the first line of the content.
                    mContentTextView.setText("\t\t" + j.getString("Content"));
                    mcourtNameTextView.setText(j.getString("Court"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Serviceinfo_Activity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String object) {

            }
        });
    }

}
