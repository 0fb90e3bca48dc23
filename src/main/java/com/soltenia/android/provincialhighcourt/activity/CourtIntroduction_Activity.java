/*
 * Displays one HTML section about a court in a WebView. The launching intent supplies the title, a
 * fybm value and a falg code. When fybm is the literal "content", the intent's own content extra
 * is rendered directly. Otherwise the court record is fetched by fybm and the falg code picks
 * which field of it to render. A blank field opens a prompt dialog whose button closes the screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class CourtIntroduction_Activity extends Activity{
	@ViewInject(R.id.titlebar_textview)
	private TextView		mTextView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton		mLeftButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton		mRightButton;
	@ViewInject(R.id.liti_webview)
	private WebView			mWebView;
	/**
	 * Holds the court code from the fybm extra, or the marker value "content", which renders the
	 * intent's HTML without any request.
	 */
	private String			fynumber;
	/**
	 * Holds the code from the falg extra that selects which field of the fetched record is shown.
	 */
	private String			isfalg;
	private PromptDialog	promptDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.litigationinfo_webview);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		fynumber = intent.getStringExtra("fybm");
		mTextView.setText(intent.getStringExtra("title"));
		isfalg = intent.getStringExtra("falg");
		initView();
		// Comparing against the literal first keeps a null fybm from throwing; null simply takes
		// the fetch branch.
		if("content".equals(fynumber)){
			mWebView.loadDataWithBaseURL(null, intent.getStringExtra("content"), "text/html", "UTF-8", null);
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.setWebChromeClient(new WebChromeClient()); 
		}else{
			initData();
		}
	}

	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		mRightButton.setVisibility(View.INVISIBLE);
		mLeftButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Posts sign and fybm to the same court-info endpoint used for contact details, then renders
	 * the field chosen by isfalg once the reply arrives on the callback.
	 */
	private void initData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("fybm", fynumber);
		Helper.Post(HttpUtil.fayuaninfoString, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject bObject = new JSONObject(json);
					JSONObject je = new JSONObject(bObject.getString("data"));
					// The six codes map to fields: 521 to fyjj, 520 to gxfw, 522 to bmzn, 121 to
					// rmpsy, 122 to tytjy and 123 to lzjdy. Any other code, or a null one, renders
					// nothing and shows no dialog.
					if("521".equals(isfalg)){
						// Appending 1 after trimming makes the test true only for blank content.
						// For example, "  " becomes "1" and opens the dialog, while "<p>x</p>"
						// becomes "<p>x</p>1" and is loaded.
						if("1".equals(je.getString("fyjj").trim()+"1")){
							showDialog();
						}else{
							mWebView.loadDataWithBaseURL(null, je.getString("fyjj"), "text/html", "UTF-8", null);
							mWebView.getSettings().setJavaScriptEnabled(true);
							mWebView.setWebChromeClient(new WebChromeClient()); 
						}
					}else if("520".equals(isfalg)){
						if("1".equals(je.getString("gxfw").trim()+"1")){
							showDialog();
						}else{
							mWebView.loadDataWithBaseURL(null, je.getString("gxfw"), "text/html", "UTF-8", null);
							mWebView.getSettings().setJavaScriptEnabled(true);
							mWebView.setWebChromeClient(new WebChromeClient()); 
						}
					}else if("522".equals(isfalg)){
						if("1".equals(je.getString("bmzn").trim()+"1")){
							showDialog();
						}else{
							mWebView.loadDataWithBaseURL(null, je.getString("bmzn"), "text/html", "UTF-8", null);
							mWebView.getSettings().setJavaScriptEnabled(true);
							mWebView.setWebChromeClient(new WebChromeClient()); 
						}
					}else if("121".equals(isfalg)){
						if("1".equals(je.getString("rmpsy").trim()+"1")){
							showDialog();
						}else{
							mWebView.loadDataWithBaseURL(null, je.getString("rmpsy"), "text/html", "UTF-8", null);
							mWebView.getSettings().setJavaScriptEnabled(true);
							mWebView.setWebChromeClient(new WebChromeClient()); 
						}
					}else if("122".equals(isfalg)){
						if("1".equals(je.getString("tytjy").trim()+"1")){
							showDialog();
						}else{
							mWebView.loadDataWithBaseURL(null, je.getString("tytjy"), "text/html", "UTF-8", null);
							mWebView.getSettings().setJavaScriptEnabled(true);
							mWebView.setWebChromeClient(new WebChromeClient()); 
						}
					}else if("123".equals(isfalg)){
						if("1".equals(je.getString("lzjdy").trim()+"1")){
							showDialog();
						}else{
							mWebView.loadDataWithBaseURL(null, je.getString("lzjdy"), "text/html", "UTF-8", null);
							mWebView.getSettings().setJavaScriptEnabled(true);
							mWebView.setWebChromeClient(new WebChromeClient()); 
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String json) {
			}
		});
	}
	/**
	 * Builds a new dialog on each call. Outside touches are ignored, and its button finishes the
	 * activity. The content text is set after show().
	 */
	private void showDialog() {
		promptDialog = new PromptDialog(this);
		promptDialog.setCanceledOnTouchOutside(false);
		promptDialog.show();
		promptDialog.setContent("该法院暂无数据");
		promptDialog.setButtonOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
				});
	}
}
