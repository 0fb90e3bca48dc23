/*
 * Displays a detail page whose title and HTML body arrive as the title and content extras. It
 * shows the HTML in a WebView, hides the right title-bar button and closes on the back button.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 法律援助、法律服务所详情：标题和 HTML 内容由 "title"、"content" 传入
 */
public class LawyerHelpLoadWeb extends Activity {
	@ViewInject(R.id.liti_webview)
	private WebView mWebView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.litigationinfo_webview);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		mTextView.setText(getIntent().getStringExtra("title"));
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The HTML comes from the string itself with no base URL, so relative links and images
		// inside it have nothing to resolve against.
		mWebView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "UTF-8", null);
	}
}
