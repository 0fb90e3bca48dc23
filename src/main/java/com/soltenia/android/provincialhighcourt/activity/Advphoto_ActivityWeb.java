/*
 * Shows a web page whose address arrives in the "htmlurl" intent extra, under a title bar whose
 * back button closes the screen. onCreate configures the WebView, loads the address with a
 * timestamp query appended, and keeps later link clicks inside the same WebView. The hardware back
 * key walks the WebView history first and only leaves the screen when there is no earlier page.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.sql.Timestamp;

/**
 * 广告详情页面
 */
public class Advphoto_ActivityWeb extends Activity {
	@ViewInject(R.id.liti_webview)
	WebView mWebView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.litigationinfo_webview);
		ViewUtils.inject(this);
		// Translucent status and navigation bars are only requested from KitKat on, where these
		// window flags exist.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		Intent mIntent = getIntent();
		//为webview启用缓存功能
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		initView();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient());
		WebSettings  webSettings = mWebView.getSettings();
		webSettings.setUseWideViewPort(true);
		// 创建一个时间戳
		Timestamp now = new Timestamp(System.currentTimeMillis());
		long timeStemp = now.getTime(); 
		// Appending the current milliseconds makes each load a new URL, for example page.html
		// becomes page.html?1234567, so the cache-first mode above cannot serve an older copy of
		// the page itself.
		mWebView.loadUrl(mIntent.getStringExtra("htmlurl")+"?"+timeStemp);
		mWebView.setWebViewClient(new WebViewClient(){  
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
		             // Loading the link here and returning true keeps navigation inside this
		             // WebView instead of handing it to another app.
		             view.loadUrl(url); 
		             return true;
		        }   
		    }); 
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Forwarding the lifecycle calls lets the WebView pause and resume its own work along with
		// the activity.
		mWebView.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}
	private void initView() {
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("新闻详情");
		//右边按钮透明
		mRightButton.setVisibility(View.INVISIBLE);
		mLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Advphoto_ActivityWeb.this.finish();
			}
		});
	}
	//捕捉返回键，在webview上后退而不是退出浏览器
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();// 返回前一个页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
