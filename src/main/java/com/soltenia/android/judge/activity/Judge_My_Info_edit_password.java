/*
 * Lets a signed-in user set a new password with a verification code sent by the server. The "falg"
 * intent extra picks one of two flows: when it equals "membernpc", requesting and submitting go to
 * the mpeople endpoints keyed by the phone number; otherwise getYanZhengMa requests the code and
 * init submits to one of two judge endpoints, chosen by user.getXb_mc(). A single TimeCount,
 * created in initOnclick, locks the request button for 60 seconds after a code is requested. A
 * shared ProgressDialog field is shown during each submission and dismissed by the network
 * callbacks.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码界面
 */

public class Judge_My_Info_edit_password extends Activity implements View.OnClickListener {
    /**
     * Value of the "falg" intent extra, read once in onCreate and compared with "membernpc" in
     * onClick to choose the flow.
     */
    private String falgString;

    /**
     * Created in initOnclick, which onCreate always calls, so it is non-null by the time onDestroy
     * or either code-request path uses it.
     */
    private TimeCount timeCounts;

    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;

    @ViewInject(R.id.titlebar_textview)
    private TextView text;

    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;

    @ViewInject(R.id.judge_my_info_password_newpass)
    private EditText newpass;

    @ViewInject(R.id.judge_my_info_password_yanzheng)
    private EditText yanzhengma;

    @ViewInject(R.id.judge_my_info_password_huoqu)
    private Button huoqu;

    @ViewInject(R.id.judge_my_info_password_tijiao)
    private Button tijiao;

    /**
     * Supplies the user name sent as "mail", plus the extra fields OtherPassword sends to the
     * judge endpoints.
     */
    private UserSharedPreferences use;

    /**
     * Supplies the phone number used by the "membernpc" flow and the value init compares with
     * "99".
     */
    private LawyerInfoLogin user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_my_info_password);
        ViewUtils.inject(this);
        falgString = getIntent().getStringExtra("falg");
        user = new LawyerInfoLogin(this);
        use = new UserSharedPreferences(this);
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so onTick does not keep writing to the button after the
        // activity is destroyed.
        timeCounts.cancel();
        super.onDestroy();
    }

    private void initOnclick() {
        // 60000 ms in total with 1000 ms ticks gives a countdown label that changes once per
        // second for about a minute.
        timeCounts = new TimeCount(60000, 1000);

        huoqu.setOnClickListener(this);
        tijiao.setOnClickListener(this);
        back.setOnClickListener(this);
        text.setText("修改密码");
        // INVISIBLE hides the title bar's right button but keeps its space in the layout.
        sousuo.setVisibility(View.INVISIBLE);
    }

    /**
     * Validation for the non-"membernpc" flow. Both fields are trimmed before the empty check, so
     * input made only of spaces is rejected. When both fields are filled, a user whose getXb_mc()
     * is "99" goes to OtherPassword and everyone else goes to initData.
     */
    private void init() {
        if (TextUtils.isEmpty(yanzhengma.getText().toString().trim())
                || TextUtils.isEmpty(newpass.getText().toString().trim())) {
            Toast.makeText(this, "验证码和密码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            if ("99".equals(user.getXb_mc())) {
                OtherPassword();
            } else {
                initData();
            }
        }
    }

    /**
     * Shared by initData, SavePassword and OtherPassword. Each submission replaces it with a new
     * dialog, and onKeyDown cancels whichever one is current.
     */
    private ProgressDialog dialog;

    private ProgressDialog getProgressDialog(String content) {

        ProgressDialog pd = new ProgressDialog(this);
        pd.setIndeterminate(true);
        pd.setMessage(content);
        // Because the dialog is cancelable, the user can close it while the request is still
        // running; the callbacks call dismiss on it later anyway.
        pd.setCancelable(true);
        return pd;
    }

    //按下手机系统返回键，取消对话框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The super call still runs after the dialog is cancelled, so the default back-key
        // handling is not suppressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 修改密码
    private void initData() {
        // The dialog is shown before posting, and every branch of the callback below (state "1",
        // other state, parse error, network failure) dismisses it.
        dialog = getProgressDialog("正在提交修改,请稍等...");
        dialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("mail", use.getUserName());
        params.addBodyParameter("yhlx", "5");
        params.addBodyParameter("yzyzm", yanzhengma.getText().toString().trim());
        params.addBodyParameter("dlmm", newpass.getText().toString().trim());
        // Only a "state" of exactly "1" counts as success and closes the screen. Any other state
        // is reported as a wrong code and leaves the screen open for another try. A reply without
        // "state", or one that is not JSON, lands in the catch block.
        Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/updateDlmmByFg", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject json2 = new JSONObject(json);
                    String string = json2.getString("state");
                    if ("1".equals(string)) {
                        Toast.makeText(Judge_My_Info_edit_password.this, "密码修改成功！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        finish();
                    } else {
                        Toast.makeText(Judge_My_Info_edit_password.this, "验证码错误！请重新输入！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Judge_My_Info_edit_password.this, "密码修改失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailure(String json) {
                Toast.makeText(Judge_My_Info_edit_password.this, "密码修改失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    //获取验证码
    private void GetNPCMessgaer() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("jsry", "hhhhh");
        params.addBodyParameter("jssjhm", user.getSjhm());
        params.addBodyParameter("sign", HttpUtil.sign);
        // onFailure is empty, so a network error shows nothing and the countdown, which has not
        // started yet, leaves the button clickable.
        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/getMsgyzm", params, new OnHandleCallback() {
            @Override
            public void onFailure(String json) {
            }

            @Override
            public void onSuccess(String json) {
                try {
                    System.out.println(json + "----getmsg----");
                    JSONObject obj = new JSONObject(json);
                    // The countdown starts only when state is not "0", and in both cases the
                    // server's "info" text is shown. Because timeCounts.start() runs before "info"
                    // is read, a reply without "info" still starts the countdown but shows no
                    // toast.
                    if ("0".equals(obj.getString("state"))) {
                        Toast.makeText(Judge_My_Info_edit_password.this, obj.getString("info"), Toast.LENGTH_LONG).show();
                    } else {
                        timeCounts.start();
                        Toast.makeText(Judge_My_Info_edit_password.this, obj.getString("info"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //保存密码
    private void SavePassword() {
        // Unlike init, this check and the values sent on the next lines are not trimmed, so text
        // made only of spaces passes and is sent as typed.
        if (TextUtils.isEmpty(yanzhengma.getText().toString()) || TextUtils.isEmpty(newpass.getText().toString())) {
            Toast.makeText(this, "验证码和密码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            dialog = getProgressDialog("正在提交修改,请稍等...");
            dialog.show();
            RequestParams params = new RequestParams();
            params.addBodyParameter("sign", HttpUtil.sign);
            params.addBodyParameter("phone", user.getSjhm());
            params.addBodyParameter("pass", newpass.getText().toString());
            params.addBodyParameter("yzm", yanzhengma.getText().toString());
            Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/savePass", params, new OnHandleCallback() {
                @Override
                public void onFailure(String json) {
                    Toast.makeText(Judge_My_Info_edit_password.this, "密码修改失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

                @Override
                public void onSuccess(String json) {
                    System.out.println(json + "----savepass----");
                    try {
                        JSONObject json2 = new JSONObject(json);
                        String string = json2.getString("state");
                        // On success the dialog is dismissed but the activity stays open, whereas
                        // initData and OtherPassword call finish.
                        if ("1".equals(string)) {
                            Toast.makeText(Judge_My_Info_edit_password.this, "密码修改成功！", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(Judge_My_Info_edit_password.this, "验证码错误！请重新输入！", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    // 获取验证码
    private void getYanZhengMa() {
        // The countdown starts before the request is sent, so the button is disabled at once;
        // onYanZhengMaFailed reverses this if the request fails.
        timeCounts.start();
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("mail", use.getUserName());
        params.addBodyParameter("yhlx", "5");
        Helper.Post(HttpUtil.huoquString, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // optString returns "" when "state" is missing, so only an explicit "0" counts
                    // as failure. Any other reply leaves the countdown running.
                    if ("0".equals(obj.optString("state"))) {
                        onYanZhengMaFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String arg1) {
                onYanZhengMaFailed();
            }
        });
    }

    /**
     * cancel stops the ticks, and calling onFinish directly then makes the button clickable again
     * with the resend label immediately, instead of after 60 seconds.
     */
    private void onYanZhengMaFailed() {
        timeCounts.cancel();
        timeCounts.onFinish();
        Toast.makeText(this, "验证码获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;

            case R.id.judge_my_info_password_huoqu:
                // Both buttons branch on the same falgString check, so requesting the code and
                // submitting always use the same flow.
                if ("membernpc".equals(falgString)) {
                    GetNPCMessgaer();
                } else {
                    getYanZhengMa();
                }
                break;

            case R.id.judge_my_info_password_tijiao:
                if ("membernpc".equals(falgString)) {
                    SavePassword();
                } else {
                    init();
                }
                break;
        }
    }

    /**
     * Sends the same fields as initData plus values from preferences, to a different endpoint. The
     * reply is handled as in initData, except that a parse error is only logged.
     */
    private void OtherPassword() {
        dialog = getProgressDialog("正在提交修改,请稍等...");
        dialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("mail", use.getUserName());
        params.addBodyParameter("yhlx", "5");
        params.addBodyParameter("yzyzm", yanzhengma.getText().toString().trim());
        params.addBodyParameter("dlmm", newpass.getText().toString().trim());
        params.addBodyParameter("name", use.getName());
        params.addBodyParameter("oa_userid", use.getOauid());
        params.addBodyParameter("name", use.getSjhm());
        Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/updateDlmmByFwry", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject json2 = new JSONObject(json);
                    String string = json2.getString("state");
                    if ("1".equals(string)) {
                        Toast.makeText(Judge_My_Info_edit_password.this, "密码修改成功！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        finish();
                    } else {
                        Toast.makeText(Judge_My_Info_edit_password.this, "验证码错误！请重新输入！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String json) {
                Toast.makeText(Judge_My_Info_edit_password.this, "密码修改失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * An inner, non-static class, so its callbacks can reach the enclosing activity's huoqu
     * button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            huoqu.setClickable(true);
            huoqu.setText("重发");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            huoqu.setClickable(false);
            // Integer division truncates the value: for example, 59400 ms left gives 59400 / 1000
            // = 59, so the label reads "59秒". Each tick also keeps the button unclickable.
            huoqu.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
