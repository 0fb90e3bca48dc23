/*
 * Loads one electronic litigation document by the "id" extra and shows it in a WebView, with a
 * rotating loading image until the server answers. initView starts the animation, then initData
 * posts the id and sign to HttpUtil.searchJudgmentBookDeatil. onSuccess reads
 * Data.DocumentHtmlPath and loads that URL, while a parse error or request failure swaps in a
 * failure image and text. Links open inside the same WebView, and the back key walks its history
 * before leaving the activity.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 *
 * 电子诉讼文书 界面展示 webView
 * @ClassName: LitigationInfo_WebView
 *
 */

public class LitigationInfo_WebView extends Activity {
    @ViewInject(R.id.liti_webview)
    WebView mWebView;//数据加载显示
    @ViewInject(R.id.litilinearlayout)
    private LinearLayout mLayout;
    /*启动动画*/
    @ViewInject(R.id.beingloaded_liti_imageview)
    private ImageView loading_iv;
    @ViewInject(R.id.beingloaded_liti_textview)
    private TextView loading_tv;
    private RotateAnimation refreshingAnimation;
    /*标题栏*/
    @ViewInject(R.id.titlebar_finish)
    private ImageButton mLeftButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView mTextView;

    private String idString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.litigationinfo_webview);
        ViewUtils.inject(LitigationInfo_WebView.this);
        // Read before initData because the request body needs it.
        idString = getIntent().getStringExtra("id");
        initView();
        initData();

        // Loading the URL here and returning true keeps followed links inside this WebView, which
        // builds the history onKeyDown goes back through.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView's pause and resume follow the activity's own lifecycle.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * 获取数据
     */
    private void initData() {
        /*参数打包*/
        RequestParams params =new RequestParams();
        params.addBodyParameter("id",idString);
        // The sign value from HttpUtil goes with the id in the request body.
        params.addBodyParameter("sign", HttpUtil.sign);
        /*Post请求http访问*/
        Helper.Post(HttpUtil.searchJudgmentBookDeatil, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                // The loading layout is hidden before parsing, and a JSON error shows it again
                // with the failure image and text.
                loading_iv.clearAnimation();
                loading_iv.setVisibility(View.GONE);
                mLayout.setVisibility(View.GONE);//webView显示时不占view
                try {
                    JSONObject object=new JSONObject(json);
                    // "Data" holds JSON as a string, so it is parsed a second time to read
                    // DocumentHtmlPath; a missing key or non-JSON text lands in the catch.
                    JSONObject jj=new JSONObject(object.getString("Data"));
                    mWebView.loadUrl(jj.getString("DocumentHtmlPath"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLayout.setVisibility(View.VISIBLE);
                    loading_iv.setVisibility(View.VISIBLE);
                    loading_iv.setImageResource(R.drawable.load_failed);
                    loading_tv.setText("加载失败！");
                }
            }

            @Override
            public void onFailure(String json) {
                // mLayout was made visible in initView and stays so here, so the failure image and
                // text take the spinner's place.
                loading_iv.clearAnimation();
                loading_iv.setImageResource(R.drawable.load_failed);
                loading_tv.setText("加载失败！");
            }
        });
    }

    private void initView() {
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText("文书详情");
        mRightButton.setVisibility(View.INVISIBLE);
        mLayout.setVisibility(View.VISIBLE);
        // The rotating animation is cast to RotateAnimation so a LinearInterpolator can give it
        // constant speed.
        refreshingAnimation= (RotateAnimation) AnimationUtils.loadAnimation(LitigationInfo_WebView.this, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        loading_iv.startAnimation(refreshingAnimation);
        //标题栏
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes back only when the WebView has a previous page; otherwise the default handling
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();// 返回网页的上一页而不是退出界面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
