/*
 * Lets the user submit a suggestion with a title and a body. The confirm button runs UpData, which
 * checks both fields, posts them with the phone number from the launching intent, and reports the
 * server's reply in a toast.
 */
package com.soltenia.android.membernpc.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写建议
 */

public class SuggestActivity extends Activity implements View.OnClickListener {

    @ViewInject(R.id.titlebar_finish)
    private ImageButton leftButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton rightButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView title;

    @ViewInject(R.id.sug_okbutton)
    private Button mButton;
    @ViewInject(R.id.sug_title)
    private EditText titleEditText;
    @ViewInject(R.id.sug_content)
    private EditText contentEditText;
    /**
     * Launching intent, kept so UpData can read its "phone" extra when the form is sent. It is
     * assigned in onCreate, before any click can arrive.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suggestions_layout);
        ViewUtils.inject(this);
        initView();
        intent = getIntent();

    }

    private void initView() {
        title.setText("填写建议");
        leftButton.setOnClickListener(this);
        rightButton.setVisibility(View.INVISIBLE);

        mButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_finish:
                this.finish();
                break;
            case R.id.sug_okbutton:
                UpData();
                break;
        }
    }

    /**
     * Sends the form. Nothing is posted unless both fields are non-empty.
     */
    private void UpData() {

        // The text is not trimmed, so a field holding only spaces passes this check.
        if (TextUtils.isEmpty(titleEditText.getText().toString()) || TextUtils.isEmpty(contentEditText.getText().toString())) {
            ToastUtils.TextToast(this, "请输入完整再提交申请", ToastUtils.LENGTH_LONG);
            return;
        }
        RequestParams params = new RequestParams();
        // getStringExtra returns null when the "phone" extra is absent.
        params.addBodyParameter("phone", intent.getStringExtra("phone"));//用户号码
        params.addBodyParameter("title", titleEditText.getText().toString());
        params.addBodyParameter("content", contentEditText.getText().toString());
        params.addBodyParameter("sign", HttpUtil.sign);

        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/subMsg", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                System.out.println(json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The reply is read as JSON: state "1" means accepted, and info holds the
                    // message shown in either case. getString throws if either key is missing,
                    // which lands in the catch and shows no toast.
                    if ("1".equals(jsonObject.getString("state"))) {
                        ToastUtils.TextToast(SuggestActivity.this, jsonObject.getString("info"), ToastUtils.LENGTH_LONG);
                        // Fields are cleared only after acceptance, so a rejected entry stays on
                        // screen to be corrected and resent.
                        titleEditText.setText("");
                        contentEditText.setText("");
                    } else {
                        ToastUtils.TextToast(SuggestActivity.this, jsonObject.getString("info"), ToastUtils.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                ToastUtils.TextToast(SuggestActivity.this, "提交失败，请检查网络后重试", ToastUtils.LENGTH_LONG);
            }
        });
    }
}
