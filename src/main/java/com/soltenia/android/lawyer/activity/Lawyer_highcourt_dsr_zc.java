/*
 * Registration screen with five text fields. After local checks, their values are posted with
 * HttpUtil.sign to HttpUtil.user_dsr_zrr through Helper.Post. onClick serves both the title-bar
 * finish button and the submit button: it reads the fields, stops at the first failed check with a
 * toast, and otherwise sends the request. The reply is parsed as JSON: state "1" closes the
 * screen, and any other state shows the server's info text.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.Validator;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高院当事人注册：填写姓名、身份证号、手机号码、邮箱、登录密码，校验后提交服务器注册为自然人（HttpUtil.user_dsr_zrr）
 */
public class Lawyer_highcourt_dsr_zc extends Activity implements View.OnClickListener {

    private EditText name;
    private EditText sfzh;
    private EditText sjhm;
    private EditText mail;
    private EditText dlmm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lawyer_highcourt_dsr_zc);
        ((TextView) findViewById(R.id.titlebar_textview)).setText("当事人注册");
        findViewById(R.id.titlebar_finish).setOnClickListener(this);
        findViewById(R.id.lawyer_dsr_zc_button).setOnClickListener(this);
        name = (EditText) findViewById(R.id.lawyer_dsr_zc_name);
        sfzh = (EditText) findViewById(R.id.lawyer_dsr_zc_sfzh);
        sjhm = (EditText) findViewById(R.id.lawyer_dsr_zc_sjhm);
        mail = (EditText) findViewById(R.id.lawyer_dsr_zc_mail);
        dlmm = (EditText) findViewById(R.id.lawyer_dsr_zc_dlmm);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titlebar_finish) {
            finish();
            // Returning here means a back tap never reads or validates the fields.
            return;
        }
        String nameStr = name.getText().toString().trim();
        String sfzhStr = sfzh.getText().toString().trim();
        String sjhmStr = sjhm.getText().toString().trim();
        String mailStr = mail.getText().toString().trim();
        // Only the password is left untrimmed: surrounding spaces are sent as typed, and a
        // password made only of spaces still passes the empty check.
        String dlmmStr = dlmm.getText().toString();
        // Every field except mail is required; mail is checked below only when it is filled in.
        if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(sfzhStr) || TextUtils.isEmpty(sjhmStr) || TextUtils.isEmpty(dlmmStr)) {
            Toast.makeText(this, "请完整填写信息！", Toast.LENGTH_SHORT).show();
        } else if (!Validator.isIDCard(sfzhStr)) {
            Toast.makeText(this, "请输入正确的身份证号！", Toast.LENGTH_SHORT).show();
        } else if (!Validator.isMobile(sjhmStr)) {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(mailStr) && !Validator.isEmail(mailStr)) {
            Toast.makeText(this, "请输入正确的邮箱号！", Toast.LENGTH_SHORT).show();
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("sign", HttpUtil.sign);
            params.addBodyParameter("name", nameStr);
            params.addBodyParameter("sfzh", sfzhStr);
            params.addBodyParameter("sjhm", sjhmStr);
            // An empty mail is still sent, as an empty string.
            params.addBodyParameter("mail", mailStr);
            params.addBodyParameter("dlmm", dlmmStr);
            Helper.Post(HttpUtil.user_dsr_zrr, params, new OnHandleCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // getString throws JSONException when state or info is missing, which
                        // leads to the catch and the generic failure toast.
                        if ("1".equals(object.getString("state"))) {
                            // The screen closes only on success, so after any error the user keeps
                            // the filled form.
                            Toast.makeText(Lawyer_highcourt_dsr_zc.this, "注册成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(Lawyer_highcourt_dsr_zc.this, object.getString("info"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(Lawyer_highcourt_dsr_zc.this, "注册失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(String json) {
                }
            });
        }
    }
}
