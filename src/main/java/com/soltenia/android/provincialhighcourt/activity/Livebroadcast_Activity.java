/*
 * Shows a web page chosen by Intent extras in a WebView under a title bar, with a progress bar
 * that hides at 100 percent. onCreate injects the views, sets up the title bar, and picks one of
 * two WebViewClients and a start URL from the extras. It also exposes this activity to page
 * scripts as "wst", so a page can call startFunction to close it. Back presses and the title bar's
 * left button walk the WebView history before leaving. xWebChromeClient swaps a fullscreen custom
 * view into the video_view container and back, sharing xCustomView and xCustomViewCallback between
 * its show and hide calls.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.sql.Timestamp;

public class Livebroadcast_Activity extends Activity {
	/**
	 * Marker in a request URL; the text after its first occurrence is read as a path inside the
	 * app's assets.
	 */
	private static final String INJECTION_TOKEN = "injection";

	@ViewInject(R.id.litigation_layout)
	private LinearLayout mLayout;

	@ViewInject(R.id.liti_webview)
	private WebView mWebView = null;
	/**
	 * Pending file chooser callback; while it is non-null, onShowFileChooser refuses new requests.
	 */
	private ValueCallback<Uri[]> mUploadMessage;

	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;

	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftButton;

	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;

	@ViewInject(R.id.webviewprogressbar)
	private ProgressBar mProgressBar;

	private FrameLayout videoview;

	/**
	 * Fullscreen view supplied by the page, non-null only between onShowCustomView and
	 * onHideCustomView; inCustomView reports this.
	 */
	private View xCustomView;
	private xWebChromeClient xwebchromeclient;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;

	private Dialog dialog;

	/**
	 * True in portrait, false in landscape, as last reported by onConfigurationChanged.
	 */
	private Boolean islandport = true;
	private WebView videowebview;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.litigationinfo_webview);
		ScreenUtils.setTransparentStatusBar(this);
		// Injection must run before initView, which dereferences the injected title bar fields.
		ViewUtils.inject(this);
		initView();
		Intent intent = getIntent();

		// A pagerfalg extra of "123" hides litigation_layout; any other value, including none,
		// shows it.
		if ("123".equals(intent.getStringExtra("pagerfalg"))) {
			mLayout.setVisibility(View.GONE);
		} else {
			mLayout.setVisibility(View.VISIBLE);
		}
		mTextView.setText(intent.getStringExtra("title"));

		WebSettings setting = mWebView.getSettings();
		setSettings(setting);

		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int newProgress) {
				// The bar hides only at exactly 100 and is shown again on the next lower value, so
				// it reappears for each new page load.
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
				} else {
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setProgress(newProgress);
				}
			}

			
		});

		// Only a taobao extra equal to "taobaos" selects the asset-injecting client; otherwise
		// MyWebViewClient handles navigation.
		if ("taobaos".equals(intent.getStringExtra("taobao"))) {
			mWebView.setWebViewClient(new WebViewClient() {
				// 将带有注入标记的请求替换为assets中的脚本文件
				@Override
				public WebResourceResponse shouldInterceptRequest(WebView view,
						String url) {
					WebResourceResponse response = super
							.shouldInterceptRequest(view, url);
					if (null != url && url.contains(INJECTION_TOKEN)) {
						// Takes everything after the first marker, e.g. a URL ending in
						// "injectionjs/app.js" yields the asset path "js/app.js".
						String filepath = url.substring(url
								.indexOf(INJECTION_TOKEN)
								+ INJECTION_TOKEN.length(), url.length());
						try {
							response = new WebResourceResponse(
									"application/javascript", "UTF8",
									(getAssets().open(filepath)));
						} catch (IOException e) {
							// If the asset cannot be opened, the response from the super call is
							// returned unchanged.
							e.printStackTrace();
						}

					}
					return response;
				}
			});
		} else {
			mWebView.setWebViewClient(new MyWebViewClient());
		}

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.setDownloadListener(new MyWebviewDownloadListen()); // 为webview添加下载类，处理下载

		// Methods on this activity annotated @JavascriptInterface become callable from page script
		// as wst.<name>.
		mWebView.addJavascriptInterface(this, "wst");// JS掉用java的方法

		// The falg extra picks the start URL: "xing" and "weixing" build server URLs from the
		// extras, "quesion" appends a timestamp, and anything else loads linkurl as given.
		if ("xing".equals(intent.getStringExtra("falg"))) {
			String ss = "http://203.0.113.10/videos/index.php?title="
					+ Uri.encode(intent.getStringExtra("title")) + "&type=trailer&id="
					+ Uri.encode(intent.getStringExtra("id"));
			mWebView.loadUrl(ss);
		} else if ("weixing".equals(intent.getStringExtra("falg"))) {
			mWebView.loadUrl("http://203.0.113.10/Api/index.php/Home/people/VideoInfoaz?id="
					+ intent.getStringExtra("id"));
		}

		else if ("123".equals(intent.getStringExtra("falg"))) {

			mWebView.loadUrl(intent.getStringExtra("linkurl"));
		}

		else if ("quesion".equals(intent.getStringExtra("falg"))) {
			// Appending ?t= with the current millisecond count makes every load a distinct URL, so
			// a cached copy of linkurl is not reused.
			Timestamp ts = new Timestamp(System.currentTimeMillis());

			long timeStemp = ts.getTime();

			mWebView.loadUrl(intent.getStringExtra("linkurl")+"?t="+timeStemp);
		}
		else {
			mWebView.loadUrl(intent.getStringExtra("linkurl"));
		}
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	private void setSettings(WebSettings setting) {
		setting.setJavaScriptEnabled(true);
		// 支持放大缩小
		setting.setBuiltInZoomControls(true);
		// 隐藏缩放按钮
		setting.setDisplayZoomControls(false);
		setting.setSupportZoom(true);
		setting.setDomStorageEnabled(true);
		setting.setDatabaseEnabled(true);
		// Overview mode with a wide viewport scales the page to the screen width; zoom stays
		// available by gesture since the on-screen buttons are hidden.
		setting.setLoadWithOverviewMode(true);
		setting.setUseWideViewPort(true);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Pairs with the onPause call below so the WebView's timers and media resume when the
		// activity comes back.
		mWebView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Child views are removed first, then the WebView itself is destroyed; it must not be used
		// after this.
		mWebView.removeAllViews();
		mWebView.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mWebView.onPause();
	}

	// 定义JS需要调用的方法
	@JavascriptInterface
	public void startFunction() {
		// 被JS调用的方法
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// finish must run on the UI thread, while page script calls @JavascriptInterface
				// methods on a WebView background thread, hence runOnUiThread.
				Livebroadcast_Activity.this.finish();
			}
		});

	}

	private void initView() {
		// Keeps the keyboard hidden on entry and resizes the layout when it opens, so page inputs
		// are not covered.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// video_view is looked up directly rather than injected; it is the container that receives
		// fullscreen custom views.
		videoview = (FrameLayout) findViewById(R.id.video_view);
		mTextView.setVisibility(View.VISIBLE);
		mRightButton.setVisibility(View.INVISIBLE);
		mLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The title bar's back button mirrors onKeyDown: WebView history first, then
				// finish.
				if (mWebView.canGoBack()) {
					mWebView.goBack(); // goBack()表示返回WebView的上一页面
				} else {
					finish();
				}
			}
		});
	};

	// 重写configChanges属性后，切换横竖屏时系统会自动回调此方法，而不销毁activity
	public void onConfigurationChanged(Configuration newConfig) {
		// Runs only when the manifest lets this activity handle orientation changes itself;
		// orientations other than landscape and portrait leave islandport as it was.
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
			Log.i("webview", "   现在是横屏1");
			islandport = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
			Log.i("webview", "   现在是竖屏1");
			islandport = true;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no history left, the default handling runs and closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	public void hideCustomView() {
		xwebchromeclient.onHideCustomView();
	}

	public class xWebChromeClient extends WebChromeClient {

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// 如果一个视图已经存在，那么立刻终止
			Livebroadcast_Activity.this.setRequestedOrientation(0);
			// Landscape (0) has already been requested above, and the inline WebView is hidden
			// even if the new view is then refused.
			videowebview.setVisibility(View.GONE);
			if (xCustomView != null) {
				// Only one custom view at a time: a second one is dismissed at once through its
				// own callback.
				callback.onCustomViewHidden();
				return;
			}
			videoview.addView(view);
			xCustomView = view;
			// The callback is kept so onHideCustomView can tell the page the fullscreen view has
			// closed.
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);
		}

		@Override
		public boolean onShowFileChooser(WebView webView,
				ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			// Stores the callback and opens the system picker with request code 0.
			if (mUploadMessage == null) {
				mUploadMessage = filePathCallback;
				// 弹出系统文件管理器
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*");// 设置类型，我这里是任意类型，任意后缀的可以这样写。
				startActivityForResult(Intent.createChooser(intent, "完成"), 0);
				return super.onShowFileChooser(webView, filePathCallback,
						fileChooserParams);
			} else {
				// While a callback is pending, no second picker is opened and false is returned.
				return false;
			}

		}

		@Override
		public void onHideCustomView() {
			// With no custom view showing this does nothing, so a second hide call has no effect.
			if (xCustomView != null) {
				// 退出全屏时，把切换的画面从全屏的父控件中移除，还原到未全屏画面的样子。
				Livebroadcast_Activity.this.setRequestedOrientation(1);
				// After portrait (1) is requested, the view is detached and xCustomView cleared
				// before the page is notified.
				xCustomView.setVisibility(View.GONE);
				videoview.removeView(xCustomView);
				xCustomView = null;
				videoview.setVisibility(View.GONE); // 退出全屏时，隐藏视图
				xCustomViewCallback.onCustomViewHidden(); // 调用退出全屏的处理事件
				videowebview.setVisibility(View.VISIBLE);
			}
		}
	}

	private class MyWebviewDownloadListen implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// Downloads are not fetched here; the URL is handed to whatever app handles
			// ACTION_VIEW for it.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);

		}

	}

	final class MyWebViewClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Matching is by substring anywhere in the URL, so "clip.mp4?x=1" goes to an external
			// player while other URLs load in this WebView. Returning true in both branches stops
			// the WebView's own handling.
			if (url.indexOf(".3gp") == -1 && url.indexOf(".mp4") == -1
					&& url.indexOf(".flv") == -1) {// 判断url是否包含视频格式文件
				view.loadUrl(url);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				view.getContext().startActivity(intent);
			}
			return true;
		}
	}

}
