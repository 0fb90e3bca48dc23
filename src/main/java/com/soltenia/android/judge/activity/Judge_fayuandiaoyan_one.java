/*
 * Opens the page named by the "url" extra in a WebView with JavaScript enabled, titled by the
 * "title" extra, and keeps followed links inside the view.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_fayuandiaoyan_one extends Activity{

    private WebView webView;
    private String titleStr;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.titlebar_textview)
    private TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_kuaidi);
        Intent intent=getIntent();
        String strurl =intent.getStringExtra("url");
        titleStr = intent.getStringExtra("title");
        // Injection runs before init, which reads the injected title and back views.
        ViewUtils.inject(this);
        init();
        // The WebView is looked up by id rather than injected.
        webView=(WebView)findViewById(R.id.judge_kuaidi_webview);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(strurl);

    }

    private void init() {
        title.setText(titleStr);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the search button but keeps its space in the title bar.
        sousuo.setVisibility(View.INVISIBLE);

    }
}
