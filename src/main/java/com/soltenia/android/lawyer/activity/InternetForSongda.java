/*
 * Shows a remote page in a WebView and posts one request with fixed parameters to a lawyer
 * endpoint when created. Links followed inside the page load in the same WebView. The back key
 * steps back through the WebView history before it leaves the activity. Clicking the title bar
 * back button ends the activity.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.http.RequestParams;

public class InternetForSongda extends Activity implements View.OnClickListener {
	private ImageButton back;
	private ImageButton sousuo;
	private WebView webView;
	private Button xiaoshi;
	/**
	 * Flipped between true and false by each click routed here with the
	 * internetforsongda_title_shaixuan id.
	 */
	private boolean flag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforsongda_one);
		back = (ImageButton) findViewById(R.id.titlebar_finish);
		back.setOnClickListener(this);
		sousuo = (ImageButton) findViewById(R.id.titlebar_seclent);
		sousuo.setVisibility(View.INVISIBLE);
		webView = (WebView) findViewById(R.id.internetfor_songda_webview);
		// Returning true after loadUrl keeps followed links inside this WebView instead of handing
		// them to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://203.0.113.2:56101/txForward?sessionid=007");
		init();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history; only when no history is left does the default
		// handling finish the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void initData() {
	}

	public void init() {
		// Every value sent here is a fixed string and is not taken from the logged-in lawyer.
		RequestParams params = new RequestParams();
		params.addBodyParameter("ls_zyzh", "100000000000001");
		params.addBodyParameter("ahdm", "11111");
		params.addBodyParameter("pageSize", "2");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "YOUR_SIGN");
		Helper.Post("http://203.0.113.1/Api/index.php/home/lawyer/lawyerNum", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String responseInfo) {
			}

			@Override
			public void onFailure(String responseInfo) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.internetforsongda_titlebar_finish:
			finish();
			break;
		case R.id.internetforsongda_title_shaixuan:
			if (!flag) {
				flag = true;

			} else {
				flag = false;

			}
			break;
		default:
			break;
		}
	}

}
