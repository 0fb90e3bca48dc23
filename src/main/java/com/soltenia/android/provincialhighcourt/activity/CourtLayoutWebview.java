/*
 * Shows a news or search-result page in a WebView and lets the user share it. The falg extra picks
 * the source. "search" loads the link extra only when it is an http or https URL. "news" posts the
 * artid to an article endpoint and renders the returned artcontent HTML. Anything else renders the
 * htmlurl extra as HTML text. The right title-bar button shares the link, title and photourl
 * extras from the same intent, and the back key walks the WebView's history before leaving the
 * activity.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class CourtLayoutWebview extends Activity {
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.liti_webview)
	private WebView webView;
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.litigationinfo_webview);
		ScreenUtils.setTransparentStatusBar(this);
		ViewUtils.inject(this);
		initView();
		final Intent intent = getIntent();
		
		WebSettings setting = webView.getSettings();
		setSettings(setting);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an outside browser, so the back-key handling below has history to walk.
		webView.setWebChromeClient( new WebChromeClient() );
		webView.setWebViewClient(new WebViewClient());
		if("search".equals(intent.getStringExtra("falg"))){
			String link = intent.getStringExtra("link");
			// A link that fails the scheme check is skipped, leaving the page blank.
			if(isWebUrl(link)){
				webView.loadUrl(link);
			}
		}else if("news".equals(intent.getStringExtra("falg"))){
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("articleid", intent.getStringExtra("artid"));
			requestParams.addBodyParameter("sign", HttpUtil.sign);
			Helper.Post("http://203.0.113.10/Api/index.php/Home/people/article", requestParams, new OnHandleCallback() {
				@Override
				public void onSuccess(String json) {
					try {
						JSONObject jObject = new JSONObject(json);
						JSONObject jsonObject = new JSONObject(jObject.getString("data"));
						// The data member is parsed again as its own object. On a missing key the
						// exception is only printed and the page stays blank, just as it does when
						// the request fails.
						webView.loadDataWithBaseURL(null, jsonObject.getString("artcontent"), "text/html", "UTF-8", null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(String json) {
				}
			});
		}else{
			webView.loadDataWithBaseURL(null, intent.getStringExtra("htmlurl"), "text/html", "UTF-8", null);
		}
		mRightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showShare(intent.getStringExtra("link"),intent.getStringExtra("title"),intent.getStringExtra("photourl"));
			}
		});
	}
	@SuppressLint("NewApi") private void setSettings(WebSettings setting) {
		setting.setJavaScriptEnabled(true);
		setting.setBuiltInZoomControls(true);//设置出现缩放工具
		// Hides the on-screen zoom buttons while pinch zoom from the built-in controls stays
		// active.
		setting.setDisplayZoomControls(false);
		setting.setSupportZoom(true);
		setting.setDomStorageEnabled(true);
		setting.setDatabaseEnabled(true);
		
		setting.setLoadWithOverviewMode(true); //缩放至屏幕的大小  自适应  
		setting.setUseWideViewPort(true);
}
	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
		protected void onPause() {
		super.onPause();
		// Forwarding the lifecycle keeps the WebView paused and resumed in step with the activity.
		webView.onPause();
		}
		@Override
		protected void onResume() {
		super.onResume();
		webView.onResume();
		}
	private void initView() {
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("新闻详情");
		mRightButton.setImageResource(R.drawable.sharepig);
		mLeftButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void showShare(String shareUrl,String title,String photourl) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		 oks.setTitle("浙江智慧法院");
		 oks.setTitleUrl(shareUrl);
		 oks.setText(title);
		 // 无图片地址时使用默认的应用图标
		 if("".equals(photourl)){
			 oks.setImageUrl("http://203.0.113.10/Api/share/phcapplogos.png");
		 }else{
			 oks.setImageUrl(photourl);
		 }
		 oks.setUrl(shareUrl); 
		 oks.setComment(title);
		 oks.setSite("浙江智慧法院");
		 oks.setSiteUrl(shareUrl);

		// 启动分享GUI
		 oks.show(this);
		}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first pops one WebView history entry. Once none is left, the default handling runs
		// and closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
