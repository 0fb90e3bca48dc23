/*
 * Hosts a WebView that shows the "url" extra in one of two ways chosen by the "temp" extra, which
 * defaults to 1. For 1 the extra is loaded as an address with the current time in milliseconds
 * appended as a query string, and for 2 it is rendered as raw HTML. Any other value loads nothing.
 * Links ending in .3gp or .mp4 are handed to an external viewer, and Back steps through the page
 * history before leaving the screen.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.sql.Timestamp;

public class Judge_LoadingWeb extends Activity {

	@ViewInject(R.id.judge_loadingweb)
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_loadingweb);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		int temp = intent.getIntExtra("temp", 1);
		String url = intent.getStringExtra("url");
		WebSettings setting = webView.getSettings();
		setSettings(setting);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new MyWebViewClient());
		// Building a Timestamp only to read it back yields the same value as
		// System.currentTimeMillis().
		Timestamp now = new Timestamp(System.currentTimeMillis());
		long timeStemp = now.getTime();
		if (temp == 1) {
				// A fresh query string, e.g. page.html?<millis>, makes each load a distinct URL.
				// An address that already has a query string would gain a second '?'.
				webView.loadUrl(url+"?"+timeStemp);
		} else if (temp == 2) {
			// With a null base URL, relative links inside the HTML have nothing to resolve
			// against.
			webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
		}

	}

	private void setSettings(WebSettings setting) {
		setting.setJavaScriptEnabled(true);
		setting.setBuiltInZoomControls(true);
		setting.setDisplayZoomControls(false);
		setting.setSupportZoom(true);
		setting.setDomStorageEnabled(true);
		setting.setDatabaseEnabled(true);
		setting.setLoadWithOverviewMode(true);
		setting.setUseWideViewPort(true);
		setting.setPluginState(WebSettings.PluginState.ON);
	}

	final class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Only these two suffixes are checked, and case-sensitively, so a name ending in .MP4
			// stays in the WebView.
			if (url.endsWith(".3gp") || url.endsWith(".mp4")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				view.getContext().startActivity(intent);
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while there is page history; otherwise the default handling closes
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
