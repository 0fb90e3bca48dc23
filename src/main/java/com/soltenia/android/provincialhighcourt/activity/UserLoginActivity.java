/*
 * Signs in an account already stored in UserSharedPreferences, using password plus SMS code,
 * fingerprint or face photo. The stored login flag falg, read once in initView, picks the
 * code-request endpoint, the login request and the main screen to open for each method. A code
 * request that succeeds starts one shared 120-second TimeCount that locks the resend button. A
 * successful password login copies the returned profile into preferences, MyApplication statics or
 * LawyerInfoLogin, writes falg back and finishes this screen. Fingerprint and face results come
 * back asynchronously through a Handler and onActivityResult respectively.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.lawyer.activity.LawyerMainActivity;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.membernpc.view.MemberNPC;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.soltenia.android.provincialhighcourt.facerecognition.CameraActivity;
import com.soltenia.android.provincialhighcourt.facerecognition.HelpUtil;
import com.soltenia.android.provincialhighcourt.finger.CryptoObjectHelper;
import com.soltenia.android.provincialhighcourt.finger.MyAuthCallback;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.ImageTools;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

//账号登录界面
public class UserLoginActivity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.userlogin_button)
    private Button loginButton;
    @ViewInject(R.id.zhiwen_imaget_log)
    private ImageView zhiwenLog;
    @ViewInject(R.id.renlian_imaget_log)
    private ImageView renlianLog;
    @ViewInject(R.id.titlebar_textview)
    private TextView title;
    @ViewInject(R.id.userlogin_codebtn)
    private Button codebtn;
    @ViewInject(R.id.userlogin_code)
    private EditText code;
    @ViewInject(R.id.userlogin_pass)
    private EditText password;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton imageButton;
    @ViewInject(R.id.title_paizhao)
    private Button upLogin;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRight;
    @ViewInject(R.id.username_tv)
    private TextView userN;
    /**
     * Single countdown shared by every code-request path; calling start() again restarts it from
     * the full 120 seconds.
     */
    private TimeCount timeCounts;
    private UserSharedPreferences usp;
    /**
     * Recreated on each login-button tap and dismissed by the validation branches and the request
     * callbacks; the face flow uses its own local dialog instead.
     */
    private LoadingDialog loadingDialog;
    /**
     * Filled by the lawyer and member logins; NpcLoginGetMessage reads its sjhm as the phone
     * number that receives the code.
     */
    private LawyerInfoLogin user;
    /**
     * Copied from preferences in initView and never changed here; 0, 1, 2 and 4 each select a
     * branch in onClick and in the fingerprint handler, and any other value makes those taps do
     * nothing.
     */
    private int falg;
    // 检测返回码的编号
    public static final int MSG_AUTH_SUCCESS = 100;
    public static final int MSG_AUTH_FAILED = 101;
    public static final int MSG_AUTH_ERROR = 102;
    public static final int MSG_AUTH_HELP = 103;
    private FingerprintManagerCompat fingerprintManager = null;
    private MyAuthCallback myAuthCallback = null;
    /**
     * Kept across fingerprint taps: set to null after success or error so the next tap makes a new
     * one, but reused after a plain mismatch; onDestroy cancels it.
     */
    private CancellationSignal cancellationSignal = null;
    /**
     * Replaced on every fingerprint tap, and the new instance is handed to a new MyAuthCallback.
     */
    private Handler handler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because injection looks the annotated ids up in
        // this content view.
        setContentView(R.layout.second_loginlayout);
        ViewUtils.inject(this);
        initView();
        // The timer is built here, before any click can trigger a code request whose callback
        // calls timeCounts.start().
        settimeCount();
    }

    private void initView() {
        // Preferences must exist before getLoginfalg and the header text below read from them.
        usp=new UserSharedPreferences(UserLoginActivity.this);
        user=new LawyerInfoLogin(UserLoginActivity.this);
        title.setText("账号登录");
        ScreenUtils.setTransparentStatusBar(this);
        falg=usp.getLoginfalg();
        // Header shows the stored login type and user name separated by three spaces.
        userN.setText(usp.getLogintype()+"   "+usp.getUserName());
        // The right title button is hidden and the title_paizhao button is relabelled as the
        // switch-account action handled in onClick.
        mRight.setVisibility(View.GONE);
        upLogin.setVisibility(View.VISIBLE);
        upLogin.setText("切换账号");
        loginButton.setOnClickListener(this);
        zhiwenLog.setOnClickListener(this);
        renlianLog.setOnClickListener(this);
        codebtn.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        upLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_finish:
                // The back button opens MainActivityProject and then finishes, so this screen is
                // not left on the back stack.
                Intent intent=new Intent(UserLoginActivity.this,MainActivityProject.class);
                startActivity(intent);
                finish();
                break;
            case R.id.userlogin_codebtn:
                // Flags 1 and 2 share getMessageOne and differ only in the account key and
                // endpoint; both send the stored user name.
                if (falg==0){
                    getMessage();
                }else if (falg==1){
                    getMessageOne("zyzh", HttpUtil.huoquString_lawyer);
                }else if (falg==2){
                    getMessageOne("sfzh", "http://203.0.113.10/Api/index.php/Home/lawyer/dsrgetYzm");
                }else if (falg==4){
                    NpcLoginGetMessage();
                }
                break;
            case R.id.userlogin_button:
                // The dialog is shown before any input check, which is why every validation branch
                // below dismisses it again.
                loadingDialog = new LoadingDialog(UserLoginActivity.this);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                loadingDialog.setMessage("正在登录…");
                if (falg==0){
                    judgeLogin();
                }else if (falg==1){
                    lawyerLogin("zyzh","http://203.0.113.10/Api/index.php/home/lawyer/loginByLs");
                    MyApplication.Logionand="lawyer";
                }else if (falg==2){
                    MyApplication.Logionand="zrr";
                    lawyerLogin("sfzh","http://203.0.113.10/Api/index.php/Home/lawyer/loginByDsr_zrr");
                }else if (falg==4){
                    MenberNpcLogin();
                }
                break;

            case R.id.zhiwen_imaget_log:
                FingerprintLogin();
                break;

            case R.id.renlian_imaget_log:
                // Face login is offered only for flag 0; without camera permission the tap only
                // asks for it (request code 22), and the user must tap again after granting.
                if(falg==0) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
                        } else {
                        Intent intent1 = new Intent();
                        intent1.setClass(UserLoginActivity.this, CameraActivity.class);
                        // Request code 1 is the value onActivityResult checks before handling the
                        // photo.
                        startActivityForResult(intent1, 1);
                        }
                } else {
                    Toast.makeText(UserLoginActivity.this,"您不支持人脸识别登录",Toast.LENGTH_LONG).show();
                }

                break;


            case R.id.title_paizhao:
                Intent intent2=new Intent(UserLoginActivity.this,JudgeLogin_Activity.class);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }


    }

    /**
     * Asks the server to text a verification code to the stored judge account; state "0" means
     * refused and its info is shown, any other state starts the countdown.
     */
    private void getMessage() {
        RequestParams request=new RequestParams();
        request.addBodyParameter("sign", HttpUtil.sign);
        request.addBodyParameter("mail",usp.getUserName());
        if (falg==0){
            request.addBodyParameter("yhlx","5");
        }else if (falg==1){
            request.addBodyParameter("yhlx","6");
        }


        Helper.Post(HttpUtil.huoquString, request, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "state" or "info" key throws JSONException, which is only printed,
                    // so neither a message nor the countdown appears.
                    if ("0".equals(jsonObject.getString("state"))) {
                        Toast.makeText(UserLoginActivity.this,jsonObject.getString("info"),Toast.LENGTH_LONG).show();
                    }else {
                        timeCounts.start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * Sends the phone number held in LawyerInfoLogin rather than the stored user name; on success
     * the server's info is shown as well as the countdown starting.
     */
    private void NpcLoginGetMessage(){
        RequestParams request=new RequestParams();
        request.addBodyParameter("jsry","hhhhh");
        request.addBodyParameter("jssjhm",user.getSjhm());
        request.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/getMsgyzm", request, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("state"))) {
                        Toast.makeText(UserLoginActivity.this,jsonObject.getString("info"),Toast.LENGTH_LONG).show();
                    }else {
                        timeCounts.start();
                        Toast.makeText(UserLoginActivity.this,jsonObject.getString("info"),Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * Generic code request: key names the body parameter that carries the stored user name, and
     * url is the endpoint for the current flag.
     */
    private void getMessageOne(String key,String url) {
        RequestParams request=new RequestParams();
        request.addBodyParameter("sign", HttpUtil.sign);
        request.addBodyParameter(key,usp.getUserName());
        Helper.Post(url, request, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("state"))) {
                        Toast.makeText(UserLoginActivity.this,jsonObject.getString("info"),Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(UserLoginActivity.this,"验证码发送成功！",Toast.LENGTH_LONG).show();
                        timeCounts.start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String result) {

            }
        });
    }



    /**计时器
     *
     */
    class TimeCount extends CountDownTimer {
        /**
         * Both arguments are in milliseconds and passed unchanged to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Runs once when the countdown ends, unlocking the button and relabelling it for a
            // resend.
            codebtn.setClickable(true);
            codebtn.setText("重发");
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            codebtn.setClickable(false);
            // Integer division gives whole seconds, e.g. 119500 ms left shows "119秒"; the button
            // stays unclickable while ticks arrive.
            codebtn.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    protected void settimeCount(){
        // 120000 ms total with a 1000 ms interval gives roughly one label update per second for
        // two minutes.
        timeCounts = new TimeCount(120000, 1000);//初始化CountDownTimer,总时长为120000ms, 每隔1000ms更新一下时间
    }


    /**判决者登录
     *
     */
    private void judgeLogin() {
        MyApplication.falg="12345";
        // The password is checked for emptiness untrimmed while the code is trimmed, so a password
        // of only spaces passes and is then sent trimmed.
        if (TextUtils.isEmpty(password.getText().toString())){
            if (loadingDialog!=null){
                loadingDialog.dismiss();
            }
            Toast.makeText(UserLoginActivity.this,"请输入密码",Toast.LENGTH_LONG).show();
        }else if (TextUtils.isEmpty(code.getText().toString().trim())){
            if (loadingDialog!=null){
                loadingDialog.dismiss();
            }
            Toast.makeText(UserLoginActivity.this,"请输入验证码",Toast.LENGTH_LONG).show();

        }else {
            // Judge login sends the stored mail with the trimmed password and code, the shared
            // sign and yhlx "5".
            RequestParams request=new RequestParams();
            request.addBodyParameter("mail",usp.getUserName());
            request.addBodyParameter("dlmm",password.getText().toString().trim());
            request.addBodyParameter("sign", HttpUtil.sign);
            request.addBodyParameter("yzyzm",code.getText().toString().trim());
            request.addBodyParameter("yhlx","5");
            Helper.Post(HttpUtil.judgeLogin, request, new OnHandleCallback() {
                @Override
                public void onSuccess(String result) {
                    MyApplication.falg="12345";
                    try {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        JSONObject jsonObject = new JSONObject(result);
                        // Only state "1" logs in; state "0" shows the server's info and any other
                        // state ends with just the dialog dismissed.
                        if ("1".equals(jsonObject.getString("state"))) {
                            // The data value is read as a string and parsed again, so it may
                            // arrive as a nested object or as a JSON-encoded string.
                            JSONObject jsonData = new JSONObject(jsonObject.getString("data"));
                            // Each getString throws on a missing key, abandoning the rest:
                            // preferences written so far stay written and no screen is opened.
                            usp.setZYBM(jsonData.getString("zybm"));
                            usp.setPass(jsonData.getString("pass"));
                            usp.setUserName(jsonData.getString("mail"));
                            usp.setUUId(jsonData.getString("uuid"));
                            usp.setJudgePic(jsonData.getString("pic"));
                            usp.setName(jsonData.getString("name"));
                            usp.setOauid(jsonData.getString("oa_userid"));
                            usp.setCourtAddress(jsonData.getString("fymc"));
                            usp.setbm_mc(jsonData.getString("bm_mc"));
                            usp.setqrcode(jsonData.getString("qrcode"));
                            usp.setfybm(jsonData.getString("fybm1"));
                            usp.setSfz(jsonData.getString("sfz"));
                            usp.setbm(jsonData.getString("bm"));
                            usp.setSjhm(jsonData.getString("sjhm"));
                            usp.setloginQuan(jsonData.getString("qxz"));

                            // These statics mirror part of the stored profile for use elsewhere in
                            // the app; loginFlag is set to 1 for this path.
                            MyApplication.fybm=jsonData.getString("fybm1");
                            MyApplication.faguan_ouid=jsonData.getString("oa_userid");
                            MyApplication.mphoneString=jsonData.getString("sjhm");
                            MyApplication.loginFlag=1;
                            // The chat map is keyed by the case-swapped zybm, e.g. "Ab12" becomes
                            // "aB12", and is saved again after the chat login succeeds.
                            DemoHelper.getInstance().saveEaseMap(swapCase(usp.getZYBM()),usp.getName(),usp.getJudgePic());
                            // Chat login runs only when not already logged in, and navigation
                            // below does not wait for its result.
                            if (!DemoHelper.getInstance().isLoggedIn()) {
                                EMClient.getInstance().login(jsonData.getString("zybm"), jsonData.getString("pass"), new EMCallBack() {

                                    //回调
                                    @Override
                                    public void onSuccess() {
                                        // EMCallBack may run off the main thread, so the follow-up
                                        // loading is posted to the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                EMClient.getInstance().groupManager().loadAllGroups();
                                                EMClient.getInstance().chatManager().loadAllConversations();
                                                Log.d("main", "登录聊天服务器成功！");
                                                DemoHelper.getInstance().saveEaseMap(swapCase(usp.getZYBM()),usp.getName(),usp.getJudgePic());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        Log.d("main", "登录聊天服务器失败！");

                                    }
                                });
                            }
                            if (falg==0){
                                // Writing the flag back keeps the value initView will read the
                                // next time this screen opens.
                                usp.setLoginfalg(falg);
                                Intent intent = new Intent(UserLoginActivity.this, JudgeMainActivity.class);
                                startActivity(intent);
                                finish();
                            }else {
                                ToastUtils.TextToast(UserLoginActivity.this,"该功能暂未开放",ToastUtils.LENGTH_LONG);
                            }

                        } else if ("0".equals(jsonObject.getString("state"))) {
                            ToastUtils.TextToast(UserLoginActivity.this,jsonObject.getString("info"),ToastUtils.LENGTH_LONG);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String result) {

                    loadingDialog.dismiss();
                }
            });

        }
    }

    /**
     * Unlike judgeLogin, password and code are sent untrimmed, and data must be a nested JSON
     * object because it is read with getJSONObject.
     */
    private void lawyerLogin(String key,String url) {
        if (TextUtils.isEmpty(password.getText().toString())){
            if (loadingDialog!=null){
                loadingDialog.dismiss();
            }
            Toast.makeText(UserLoginActivity.this,"请输入密码",Toast.LENGTH_LONG).show();
        }else if (TextUtils.isEmpty(code.getText().toString().trim())){
            if (loadingDialog!=null){
                loadingDialog.dismiss();
            }
            Toast.makeText(UserLoginActivity.this,"请输入验证码",Toast.LENGTH_LONG).show();

        }else {
            RequestParams request=new RequestParams();
            request.addBodyParameter(key,usp.getUserName());
            request.addBodyParameter("dlmm",password.getText().toString());
            request.addBodyParameter("yzyzm",code.getText().toString());
            request.addBodyParameter("sign", HttpUtil.sign);
            Helper.Post(url, request, new OnHandleCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        JSONObject jsonObject = new JSONObject(result);
                        // Any state other than "1" shows the fixed "登录失败" message instead of the
                        // server's info.
                        if ("1".equals(jsonObject.getString("state"))) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            user.setId(jsonObject1.getString("id"));
                            user.setMail(jsonObject1.getString("mail"));
                            user.setName(jsonObject1.getString("name"));
                            user.setSfzh(jsonObject1.getString("sfzh"));
                            user.setSjhm(jsonObject1.getString("sjhm"));
                            user.setSzls_mc(jsonObject1.getString("szls_mc"));
                            user.setXb_mc(jsonObject1.getString("xb_mc"));
                            user.setZgdw_mc(jsonObject1.getString("zgdw_mc"));
                            user.setZylx_mc(jsonObject1.getString("zylx_mc"));
                            user.setZyzh(jsonObject1.getString("zyzh"));
                            usp.setLoginfalg(falg);
                            Intent intent = new Intent(UserLoginActivity.this, LawyerMainActivity.class);
                            startActivity(intent);
                            finish();

                        } else  {
                            Toast.makeText(UserLoginActivity.this,"登录失败",Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        // The dialog was already dismissed before parsing; this repeat covers the
                        // case where parsing never reached that point.
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String result) {
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                    }

                }
            });

        }
    }

     /**
      * Member login posts the code, stored account and password as typed, with no empty-field
      * checks before sending.
      */
     private void MenberNpcLogin() {
         RequestParams request=new RequestParams();
         request.addBodyParameter("yzm",code.getText().toString());
         request.addBodyParameter("account",usp.getUserName());
         request.addBodyParameter("pass",password.getText().toString());
         request.addBodyParameter("sign", HttpUtil.sign);
         Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/login", request, new OnHandleCallback() {
             @Override
             public void onSuccess(String result) {
                 try {
                     if (loadingDialog!=null){
                         loadingDialog.dismiss();
                     }
                     JSONObject jsonObject = new JSONObject(result);
                     if ("1".equals(jsonObject.getString("state"))) {
                         // Response fields are stored under differently named LawyerInfoLogin
                         // setters: phone to sjhm, status to loginNum, type to id, yhlx to zylx_mc
                         // and name to sfzh.
                         JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                         user.setSjhm(jsonObject1.getString("phone"));
                         user.setloginNum(jsonObject1.getString("status"));
                         user.setId(jsonObject1.getString("type"));
                         user.setZylx_mc(jsonObject1.getString("yhlx"));
                         user.setSfzh(jsonObject1.getString("name"));
                         usp.setLoginfalg(falg);
                         Toast.makeText(UserLoginActivity.this,jsonObject.getString("info"),Toast.LENGTH_LONG).show();

                        Intent intent1 = new Intent(UserLoginActivity.this, MemberNPC.class);
                     startActivity(intent1);
                     finish();

                     } else  {
                         Toast.makeText(UserLoginActivity.this,jsonObject.getString("info"),Toast.LENGTH_LONG).show();
                     }

                 } catch (JSONException e) {

                     e.printStackTrace();
                 }
             }

             @Override
             public void onFailure(String result) {
                 if (loadingDialog!=null){
                     loadingDialog.dismiss();
                 }

             }
         });
    }

    //将字符串中的大写字母变为小写小写变为大写
    public static String swapCase(String str) {
        // Title-case letters also become lower case and non-letters pass through unchanged, e.g.
        // "Zy9q" gives "zY9Q"; a null argument throws NullPointerException at toCharArray.
        char[] buffer = str.toCharArray();
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (Character.isUpperCase(ch))
                buffer[i] = Character.toLowerCase(ch);
            else if (Character.isTitleCase(ch))
                buffer[i] = Character.toLowerCase(ch);
            else if (Character.isLowerCase(ch))
                buffer[i] = Character.toUpperCase(ch);
        }
        return new String(buffer);
    }

    //指纹识别登录
    private void FingerprintLogin() {
        // 检测返回码的编号
        handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_AUTH_SUCCESS:
                    //认证成功
                    System.out.println("-----指纹验证成功-----");
                    // Success decides the target screen only from the stored falg; no server
                    // request or chat login is made on this path.
                    zhiwenLog.setEnabled(true);
                    Toast.makeText(UserLoginActivity.this,"指纹验证成功",Toast.LENGTH_LONG).show();
                    if (falg==0){
                        Intent intent2=new Intent(UserLoginActivity.this, JudgeMainActivity.class);
                        startActivity(intent2);
                        finish();
                    }else  if (falg==1){
                        MyApplication.Logionand="lawyer";
                        Intent intent2=new Intent(UserLoginActivity.this, LawyerMainActivity.class);
                        startActivity(intent2);
                        finish();
                    }else  if (falg==2){
                        MyApplication.Logionand="zrr";
                        Intent intent2=new Intent(UserLoginActivity.this, LawyerMainActivity.class);
                        startActivity(intent2);
                        finish();
                    }else if (falg==4){
                        Intent intent3=new Intent(UserLoginActivity.this, MemberNPC.class);
                        startActivity(intent3);
                        finish();
                    }
                    // Clearing the signal makes the next tap create a fresh one, since this
                    // authentication session has ended.
                    cancellationSignal = null;
                    break;
                case MSG_AUTH_ERROR:
                    // An error ends the session, so the signal is dropped and the icon is
                    // re-enabled for another attempt.
                    handleErrorCode(msg.arg1);
                    cancellationSignal = null;
                    zhiwenLog.setEnabled(true);
                    break;
                case MSG_AUTH_FAILED:
                    // A mismatch does not end the session: the icon stays disabled and the same
                    // signal keeps the sensor listening for another finger.
                    Toast.makeText(UserLoginActivity.this,"指纹不匹配，请重试",Toast.LENGTH_LONG).show();
                    zhiwenLog.setFocusable(true);
                    break;
                case MSG_AUTH_HELP:
                    handleHelpCode(msg.arg1);
                    break;
            }
        }
    };
        fingerprintManager = FingerprintManagerCompat.from(UserLoginActivity.this);
        // Without a sensor, or below with no enrolled fingerprints, only a non-cancellable dialog
        // is shown and no authentication starts.
        if (!fingerprintManager.isHardwareDetected()) {
            //判断该移动设备支不支持指纹仪

            zhiwenLog.setFocusable(false);
            final PromptDialog promptDialog = new PromptDialog(UserLoginActivity.this);
             promptDialog.setCancelable(false);
            promptDialog.show();
            promptDialog.setContent("该设备上无指纹传感器，不支持指纹登录。");
            promptDialog.setButtonOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptDialog.dismiss();
                }
            });

        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            //判断该设备有没有录入指纹库
          final PromptDialog promptDialog = new PromptDialog(UserLoginActivity.this);
            promptDialog.setCancelable(false);
            promptDialog.show();
            promptDialog.setContent("该设备没有指纹登记，请在设置->指纹->指纹管理，并允许访问应用锁即可指纹登录。");
            promptDialog.setButtonOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptDialog.dismiss();
                }
            });

        } else {
            try {
                // The callback gets the handler just built, linking sensor results to the switch
                // above.
                myAuthCallback = new MyAuthCallback(handler);
                final PromptDialog promptDialog = new PromptDialog(UserLoginActivity.this);
                promptDialog.show();
                promptDialog.setContent("指纹登录功能已开启，请触摸指纹感应器");
                promptDialog.setButtonOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();
                    }
                });
                CryptoObjectHelper cryptoObjectHelper = new CryptoObjectHelper();

                // Reuses a signal left from an attempt that only had mismatches, otherwise creates
                // one.
                if(null == cancellationSignal) {
                    cancellationSignal = new CancellationSignal();
                }

                // Flags 0 and a null handler are passed through; an exception from building the
                // crypto object skips setEnabled(false), so the icon stays usable.
                fingerprintManager.authenticate(cryptoObjectHelper.buildCryptoObject(),
                        0, cancellationSignal, myAuthCallback, null);
                // The disabled icon blocks a second concurrent authentication and tells onDestroy
                // that a session is still running.
                zhiwenLog.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
                zhiwenLog.setFocusable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the sensor session only while one is still open, so leaving the screen does not
        // leave the sensor listening.
        if(!zhiwenLog.isEnabled() && null != cancellationSignal) {
            cancellationSignal.cancel();
        }
    }

    private void handleHelpCode(int code) {
        // Only these three help codes are handled; any other code is ignored, and TOO_FAST only
        // logs.
        switch (code) {
            case FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL:
                Toast.makeText(UserLoginActivity.this,"只检测到部分指纹图像",Toast.LENGTH_LONG).show();
                System.out.println("-----只检测到部分指纹图像-----");
                break;
            case FingerprintManager.FINGERPRINT_ACQUIRED_INSUFFICIENT:
                Toast.makeText(UserLoginActivity.this,"无法识别指纹图像",Toast.LENGTH_LONG).show();
                System.out.println("-----无法识别指纹图像-----");
                break;
            case FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST:
                System.out.println("-----由于快速移动，指纹图像不完整-----");
                break;
        }
    }

    private void handleErrorCode(int code) {
        // Only these three error codes produce a message; any other error only re-enables the icon
        // in the handler.
        switch (code) {
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                Toast.makeText(UserLoginActivity.this,"指纹传感器不可用，操作被取消。",Toast.LENGTH_LONG).show();
                System.out.println("-----指纹传感器不可用，操作被取消。-----");
                break;
            case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE:
                Toast.makeText(UserLoginActivity.this,"硬件不可用，稍后再试",Toast.LENGTH_LONG).show();
                System.out.println("-----硬件不可用，稍后再试-----");
                break;
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                Toast.makeText(UserLoginActivity.this,"指纹已禁用，请30秒后重试",Toast.LENGTH_LONG).show();
                System.out.println("-----指纹已禁用，请30秒后重试------");
                break;
        }
    }

     //人脸识别登录
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1, the camera request from onClick, is
        // processed.
        if (android.app.Activity.RESULT_OK == resultCode && 1 == requestCode
                ) {
            // This local dialog shadows the field so the face flow does not replace a login
            // dialog.
            final LoadingDialog loadingDialog=new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            loadingDialog.setMessage("人脸识别中…");
            //人脸识别登录
            Uri resultUri = data.getData();
            String path = resultUri.toString().substring(resultUri.toString().indexOf("///") + 2);
            System.out.println(path+"--------url--------");

            Bitmap pictureBitmap = HelpUtil.getBitmapByUrl(path);


            Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
            // In portrait the decoded photo is rotated 270 degrees before scaling.
            if (mConfiguration.orientation == mConfiguration.ORIENTATION_PORTRAIT) {
                //竖屏
                Matrix matrix=new Matrix();
                matrix.reset();//重置为原始矩阵
                matrix.postRotate(270);//旋转270度
                pictureBitmap=Bitmap.createBitmap(pictureBitmap,0,0,pictureBitmap.getWidth(),pictureBitmap.getHeight(),matrix,true);
            }

            int pixels = 3;
            // Width and height are divided by 3 with integer division, e.g. 1200x1600 becomes
            // 400x533, which shrinks the upload.
            Bitmap orbitmap = ImageTools.zoomBitmap(pictureBitmap, pictureBitmap.getWidth() / pixels, pictureBitmap.getHeight() / pixels);

            if (path != null && !TextUtils.isEmpty(path)) {

                //拿到判决者人员编码从服务器进行判别
                    RequestParams requestParams = new RequestParams();
                    requestParams.addBodyParameter("img", bitmaptoString(orbitmap));
                    // The account is the zybm saved by an earlier judge login, so face login
                    // relies on that stored value.
                    requestParams.addBodyParameter("account", usp.getZYBM());
                System.out.println(usp.getZYBM()+"---zybm---");
                    Helper.Post(HttpUtil.faceLoginString, requestParams, new OnHandleCallback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println(result+"---suc---");
                            try {
                                JSONObject object = new JSONObject(result);
                                // On state "1" the chat login uses the stored zybm and pass, and
                                // the judge main screen opens without waiting for it.
                                if ("1".equals(object.getString("state"))) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(UserLoginActivity.this, "识别成功", Toast.LENGTH_LONG).show();
                                    EMClient.getInstance().login(usp.getZYBM(), usp.getPass(), new EMCallBack() {

                                        //回调
                                        @Override
                                        public void onSuccess() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    EMClient.getInstance().groupManager().loadAllGroups();
                                                    EMClient.getInstance().chatManager().loadAllConversations();
                                                    Log.d("main", "登录聊天服务器成功！");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            Log.d("main", "登录聊天服务器失败！");
                                        }
                                    });

                                    Intent intent=new Intent(UserLoginActivity.this, JudgeMainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Any state other than "1" shows "配对失败" and closes the dialog
                                    // so the user can retry.
                                    Toast.makeText(UserLoginActivity.this, "配对失败", Toast.LENGTH_LONG).show();
                                    loadingDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String result) {
                            loadingDialog.dismiss();
                        }
                    });

                }
        }
    }

     //将bitmap转string
    public String bitmaptoString(Bitmap bitmap){
        //将Bitmap转换成字符串
        ByteArrayOutputStream bStream=new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole image is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG,100,bStream);
        byte[]bytes=bStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, which the server receives as part of
        // the img parameter.
        return Base64.encodeToString(bytes,Base64.DEFAULT);
    }

}
