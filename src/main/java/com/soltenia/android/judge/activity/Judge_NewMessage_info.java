/*
 * Displays one notice's title, time and content, taken directly from intent extras. Unless the
 * "falg" extra equals "11", it also posts the notice identifiers and the device's push
 * registration ID to a check endpoint, whose reply is only logged. The title bar text differs
 * between the two cases.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 通知中心/通知详情
 */
public class Judge_NewMessage_info extends Activity implements View.OnClickListener {

    @ViewInject(R.id.titlebar_finish)
    private ImageButton mLeftImageButton;

    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightImageButton;

    @ViewInject(R.id.judge_newmessage_info_title)
    private TextView title;

    @ViewInject(R.id.judge_message_times)
    private TextView timeTextView;

    @ViewInject(R.id.judge_newmessage_info_content)
    private TextView content;

    @ViewInject(R.id.titlebar_textview)
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_newmessage_info);
        ViewUtils.inject(this);
        initTitle();
        initData();
    }

    private void initTitle() {
        mLeftImageButton.setOnClickListener(this);
        mRightImageButton.setVisibility(View.INVISIBLE);

    }

    private void initData() {
        Intent intent = getIntent();
        // The "11" case only sets the title text and makes no network call.
        if ("11".equals(intent.getStringExtra("falg"))) {
            mTextView.setText("内容详情");
        } else {
            mTextView.setText("通知详情");
            RequestParams params = new RequestParams();
            params.addBodyParameter("tid", intent.getStringExtra("lx"));
            // The push library's registration ID for this device is sent together with the notice
            // identifiers taken from the intent.
            params.addBodyParameter("appid", JPushInterface.getRegistrationID(getApplicationContext()));
            params.addBodyParameter("snum", intent.getStringExtra("snum"));
            params.addBodyParameter("nid", intent.getStringExtra("nid"));

            params.addBodyParameter("sign", HttpUtil.sign);

            // The displayed text does not depend on this request, and network failures are
            // ignored.
            Helper.Post("http://203.0.113.10/Api/index.php/Home/common/checknotice", params, new OnHandleCallback() {
                @Override
                public void onSuccess(String json) {
                    Log.i("TAG", json);

                }

                @Override
                public void onFailure(String arg1) {

                }
            });
        }
        // Runs in both branches without waiting for the request. A missing extra yields null,
        // which leaves that view empty.
        timeTextView.setText(intent.getStringExtra("time"));
        title.setText(intent.getStringExtra("title"));
        content.setText(intent.getStringExtra("content"));
    }


    @Override
    public void onClick(View v) {
        // Only mLeftImageButton registers this listener, so no view id check is needed.
        finish();
    }

}
