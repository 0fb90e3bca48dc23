/*
 * Activity that shows the page at HttpUrlUtil.dianzisongda in a WebView, with a finish button and
 * title-bar text taken from the intent extra "title". The Back key first steps back through the
 * WebView history, and closes the activity only when there is no earlier page.
 */
package com.soltenia.android.judge.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.soltenia.android.lawyer.entity.HttpUrlUtil;
import com.soltenia.android.provincialhighcourt.R;

/**
 * 电子送达网页：标题取 "title"，页面为律师端的电子送达地址
 */
public class mWebview extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforsongda_one);
		((TextView) findViewById(R.id.titlebar_textview)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.titlebar_seclent).setVisibility(View.INVISIBLE);
		findViewById(R.id.titlebar_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webView = (WebView) findViewById(R.id.internetfor_songda_webview);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(HttpUrlUtil.dianzisongda);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键先回到上一页网页
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
