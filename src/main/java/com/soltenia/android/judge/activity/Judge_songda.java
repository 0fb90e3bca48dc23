/*
 * Hosts a WebView under a title bar and loads a fixed forwarding page with a session query,
 * keeping navigation inside the WebView. onCreate inflates the layout, injects the annotated
 * title-bar views, sets them up in initData, then configures the WebView and loads the page.
 * onKeyDown uses the WebView's history so the back key steps back through pages before it leaves
 * the activity.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_songda extends Activity{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	/**
	 * Query suffix appended to the loaded address; it starts with & because the base address
	 * already carries a query parameter.
	 */
	private String sessionParams="&rylx=1&rybs=33251308796666";
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.internetforsongda_one);
		// Injection must come before initData, since the annotated fields are null until it runs.
		ViewUtils.inject(this);
		initData();
		webView = (WebView)findViewById(R.id.internetfor_songda_webview);
        //覆盖shouldOverrideUrlLoading 方法
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps clicked links from
                // being handed to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        SharedPreferences sharedPreferences=getSharedPreferences("user",Context.MODE_PRIVATE);
		String userxinxi = sharedPreferences.getString("userxinxi", "");
		try {
			new JSONObject(userxinxi).getString("oa_userid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // JavaScript is switched on before loadUrl so the first page can already run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://203.0.113.10:56101/txForward?sessionid=007" + sessionParams);
	}

	private void initData() {
		text.setText("网上送达");
		// INVISIBLE hides the search button but keeps its space in the title bar layout.
		sousuo.setVisibility(View.INVISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Judge_songda.this.finish();
			}
		});
	}
	//设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

            // canGoBack is false on the first page, so the key then falls through to the
            // superclass handling instead of being consumed.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

                    webView.goBack(); //goBack()表示返回webView的上一页面

                    return true;

            }

            return super.onKeyDown(keyCode, event);

    }
}
