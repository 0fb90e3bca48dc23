/*
 * Plays web video inside a WebView, loading the "url" intent extra or a fixed page when the extra
 * is missing. A progress dialog covers the screen until the first page finishes loading. When the
 * page asks for fullscreen, the chrome client moves the video view into video_fullView, switches
 * to landscape and hides the WebView. The back key or the page's exit request reverses this.
 * Lifecycle methods pause, resume and tear down the WebView, and back outside fullscreen blanks
 * the page and finishes.
 */
package com.soltenia.android.judge.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;

public class Judge_loadingMp4 extends Activity {

	private WebView webView;
	private FrameLayout video_fullView;
	private View xCustomView;
	private myWebChromeClient xwebchromeclient;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	/**
	 * Shown in onCreate and dismissed in onPageFinished. It is cancelable, so the user can also
	 * close it by hand.
	 */
	private ProgressDialog waitdialog = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_loadingmp4);
		ViewUtils.inject(this);
		waitdialog = new ProgressDialog(this);
		waitdialog.setTitle("提示");
		waitdialog.setMessage("视频页面" + "加载中...");
		waitdialog.setIndeterminate(true);
		waitdialog.setCancelable(true);
		waitdialog.show();
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		webView = (WebView) findViewById(R.id.webView);
		video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(true);  
		ws.setUseWideViewPort(true);  
		ws.setLoadWithOverviewMode(true);  
		// Scripts, DOM storage, app cache and database storage are enabled. File and content URL
		// access are turned off.
		ws.setJavaScriptEnabled(true);   
		ws.setDomStorageEnabled(true);
		ws.setAppCacheEnabled(true);
		ws.setBuiltInZoomControls(true);  
        ws.setDatabaseEnabled(true);
        ws.setAllowContentAccess(false);   
        ws.setDisplayZoomControls(true);  
        ws.setUseWideViewPort (true);   
        ws.setSupportZoom(true);
        ws.setAllowFileAccess(false);
        ws.setSupportMultipleWindows(true);
		// The same client instance is kept so that hideCustomView can call its onHideCustomView
		// directly.
		xwebchromeclient = new myWebChromeClient();
		webView.setWebChromeClient(xwebchromeclient);
		webView.setWebViewClient(new myWebViewClient());
		webView.loadUrl(url != null ? url : "http://203.0.113.10/Api/index.php/Home/people/CommuteVideoInfo?id=1148");
	}

	// 判断自定义布局是否正常显示
	public boolean inCustomView() {
		// True exactly while a fullscreen video view is attached to video_fullView.
		return (xCustomView != null);
	}

	// 隐藏自定义布局
	public void hideCustomView() {
		// onHideCustomView returns early when nothing is fullscreen, but the orientation is still
		// forced to portrait afterwards.
		xwebchromeclient.onHideCustomView();
		// 把页面重置成竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
		webView.resumeTimers();
		// Landscape is kept when it is already requested, for example during fullscreen playback.
		// Any other requested orientation is reset to portrait.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			// 重置成竖屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
		// pauseTimers stops JavaScript timers for every WebView in the process, so onResume must
		// call resumeTimers to restart them.
		webView.pauseTimers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown order: empty the fullscreen container, blank the page to halt playback, stop
		// loading, detach both clients so no callbacks reach this activity, then destroy.
		video_fullView.removeAllViews();
		webView.loadUrl("about:blank");
		webView.stopLoading();
		// 避免视频后台播放
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.destroy();
		webView = null;
	}

	// 按下返回键时
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断是否按下返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 如果自定义布局显示
			if (inCustomView()) {
				// 隐藏该自定义布局
				hideCustomView();
				// Consuming the key leaves the activity open and returns to the inline page.
				return true;
			}
			// The page is blanked before finishing so that playback stops. The method then still
			// returns false.
			webView.loadUrl("about:blank");
			finish();
		}
		return false;
	}

	// 自定义WebViewClient
	public class myWebViewClient extends WebViewClient {
		// 用WebView来显示网页内容
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link opens in this same WebView instead of an outside browser. Returning true
			// tells the WebView the load was handled here.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs on every page finish. The first call hides the dialog, and later dismiss calls
			// on the already hidden dialog have no effect.
			waitdialog.dismiss();
		}
	}

	// 自定义WebChromeClient
	public class myWebChromeClient extends WebChromeClient {
		/**
		 * Inflated once on first request and then reused.
		 */
		private View xprogressvideo;

		// 播放网络视频时全屏会被调用的方法
		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			// 设置横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// 隐藏小布局
			webView.setVisibility(View.INVISIBLE);
			// 全屏播放的时候
			if (xCustomView != null) {
				// A second fullscreen request while one is active is refused by reporting the new
				// view as hidden right away. The WebView stays invisible in this case.
				callback.onCustomViewHidden();
			} else {
				// 添加视频布局
				video_fullView.addView(view);
				xCustomView = view;
				// Saved so that onHideCustomView can notify the page once fullscreen ends.
				xCustomViewCallback = callback;
				video_fullView.setVisibility(View.VISIBLE);
			}
		}

		// 视频播放退出全屏会被调用的
		@Override
		public void onHideCustomView() {
			if (xCustomView == null)// 不是全屏播放状态
				return;

			// 设置成竖屏显示
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			xCustomView.setVisibility(View.GONE);
			// 移除之前的自定义布局
			video_fullView.removeView(xCustomView);
			// Nulled before the callback fires, so inCustomView already reports false by then.
			xCustomView = null;
			video_fullView.setVisibility(View.GONE);
			xCustomViewCallback.onCustomViewHidden();
			// Show the webview
			webView.setVisibility(View.VISIBLE);

		}

		@Override
		public View getVideoLoadingProgressView()// 视频加载时的进度条
		{
			// Inflated without a parent on first use, and the same view is returned on later
			// calls.
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater
						.from(Judge_loadingMp4.this);
				xprogressvideo = inflater.inflate(
						R.layout.video_loading_progress, null);
			}

			return xprogressvideo;
		}

	}

}
