/*
 * Shows one payment record, found by case identifiers from the launching intent, and starts an
 * Alipay payment for it. initData posts ahdm and xh and fills sixteen text views from the reply,
 * keeping lb and yjje in fields. The pay button then hands those two fields to playOrder.
 * playOrder signs an order and runs the blocking PayTask on a worker thread. The result comes back
 * through mHandler on the main thread and ends as a toast. Until the reply arrives, lb and yjje
 * are null and the button only shows a warning.
 */
package com.soltenia.android.lawyer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.soltenia.android.lawyer.alipay.OrderInfoUtil2_0;
import com.soltenia.android.lawyer.alipay.PayResult;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternetForJiaoFei_two extends Activity implements View.OnClickListener {
    /**
     * Message code shared by the Message that payRunnable sends and the matching case in
     * handleMessage; any other what value falls to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @ViewInject(R.id.live_button_jiaofei) private Button mButton;
    @ViewInject(R.id.internetforjiaofei_two_titlebar_finish) private ImageButton back;
    @ViewInject(R.id.internetforjiaofei_two_text1) private TextView text1;
    @ViewInject(R.id.internetforjiaofei_two_text2) private TextView text2;
    @ViewInject(R.id.internetforjiaofei_two_text3) private TextView text3;
    @ViewInject(R.id.internetforjiaofei_two_text4) private TextView text4;
    @ViewInject(R.id.internetforjiaofei_two_text5) private TextView text5;
    @ViewInject(R.id.internetforjiaofei_two_text6) private TextView text6;
    @ViewInject(R.id.internetforjiaofei_two_text7) private TextView text7;
    @ViewInject(R.id.internetforjiaofei_two_text8) private TextView text8;
    @ViewInject(R.id.internetforjiaofei_two_text9) private TextView text9;
    @ViewInject(R.id.internetforjiaofei_two_text10) private TextView text10;
    @ViewInject(R.id.internetforjiaofei_two_text11) private TextView text11;
    @ViewInject(R.id.internetforjiaofei_two_text12) private TextView text12;
    @ViewInject(R.id.internetforjiaofei_two_text13) private TextView text13;
    @ViewInject(R.id.internetforjiaofei_two_text14) private TextView text14;
    @ViewInject(R.id.internetforjiaofei_two_text15) private TextView text15;
    @ViewInject(R.id.internetforjiaofei_two_text16) private TextView text16;
    /**
     * lb and yjje stay null until the detail reply has been parsed, which is why onClick checks
     * both before paying.
     */
    private String lb;
    private String yjje;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2, placed there by payRunnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    try {
                        JSONObject jsonObject = new JSONObject(resultInfo);
                        String ali = jsonObject.getString("alipay_trade_app_pay_response");
                        JSONObject alipay_trade_app_pay_response = new JSONObject(ali);
                        String timestamp = alipay_trade_app_pay_response.getString("timestamp");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // TextUtils.equals accepts a null status, which then counts as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(InternetForJiaoFei_two.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(InternetForJiaoFei_two.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.internetforjiaofei_two );
        ViewUtils.inject( this );
        initData();
        mButton.setOnClickListener( this );
    }

    /**
     * The request is asynchronous: this method returns at once, and lb, yjje and the text views
     * are only set later in onSuccess. HttpUtil.sign is sent alongside the two intent extras.
     */
    private void initData () {
        back.setOnClickListener( this );
        Intent intent = getIntent();
        RequestParams params = new RequestParams();
        params.addBodyParameter( "ahdm", intent.getStringExtra( "ahdm" ) );
        params.addBodyParameter( "xh", intent.getStringExtra( "xh" ) );
        params.addBodyParameter( "sign", HttpUtil.sign );
        Helper.Post( "http://203.0.113.1/Api/index.php/Home/lawyer/CaseDetailInfo", params, new OnHandleCallback() {
            @Override public void onSuccess ( String json ) {
                try {
                    JSONObject object = new JSONObject( json );
                    String s = object.getString( "data" );
                    JSONArray array = new JSONArray( s );
                    // Each record overwrites lb, yjje and every text view. With several records,
                    // the last one is both what is shown and what the button pays. An empty array
                    // leaves both fields null.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject( i );
                        lb = jsonObject.getString( "lb" );
                        yjje = jsonObject.getString( "yjje" );
                        text1.setText( jsonObject.getString( "fymc" ) );
                        text2.setText( jsonObject.getString( "ah" ) );
                        text3.setText( lb );
                        text4.setText( jsonObject.getString( "cdzt" ) );
                        text5.setText( jsonObject.getString( "rczh" ) );
                        text6.setText( yjje );
                        text7.setText( jsonObject.getString( "cdje" ) );
                        text8.setText( jsonObject.getString( "jsje" ) );
                        text9.setText( jsonObject.getString( "slfje" ) );
                        text10.setText( jsonObject.getString( "sqfje" ) );
                        text11.setText( jsonObject.getString( "qtje" ) );
                        text12.setText( jsonObject.getString( "djr" ) );
                        text13.setText( jsonObject.getString( "djrq" ) );
                        text14.setText( jsonObject.getString( "rcmc" ) );
                        text15.setText( jsonObject.getString( "rcbk" ) );
                        text16.setText( jsonObject.getString( "rckhh" ) );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nothing is shown to the user on failure; lb and yjje stay null, so the pay button
            // keeps reporting the load failure.
            @Override public void onFailure ( String json ) {
                System.out.println( json + "--------error--------" );
            }
        } );
    }

    /**
     * money becomes the order amount, and notify_url is passed as both the third and the fourth
     * argument of buildOrderParamMap.
     */
    private void playOrder(String money, String notify_url) {
        // 订单
        final Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(OrderInfoUtil2_0.APPID, money, notify_url, notify_url);
        final String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        // The signature covers the same map that was turned into orderParam, and the two are
        // joined with '&' into the order string handed to payV2.
        final String sign = OrderInfoUtil2_0.getSign(params, OrderInfoUtil2_0.RSA_PRIVATE);
        final String orderInfo = orderParam + "&" + sign;
        System.out.println("--------"+orderInfo);
        // payV2 blocks until the payment flow ends, so it runs on a new thread instead of the main
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(InternetForJiaoFei_two.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result is passed to mHandler so that the toasts are shown from the main
                // thread rather than from payThread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override public void onClick ( View view ) {
        switch (view.getId()) {
            case R.id.internetforjiaofei_two_titlebar_finish:
                finish();
                break;
            case R.id.live_button_jiaofei:
                // Covers a tap before initData's reply has set both fields, and a load that failed
                // or returned no records.
                if (yjje == null || lb == null) {
                    Toast.makeText(InternetForJiaoFei_two.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                // yjje is passed as the amount and lb as notify_url.
                playOrder(yjje,lb);
                break;
        }
    }
}
