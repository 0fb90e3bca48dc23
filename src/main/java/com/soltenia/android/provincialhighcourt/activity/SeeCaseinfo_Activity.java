/*
 * Shows the detail screen for one case, notice or document, choosing its data source and layout
 * from the "falg" intent extra. With "xing", the title and HTML content come straight from the
 * intent and no request is made. Otherwise the record is posted for by "id", with the shared sign,
 * to the "url" extra. The JSON reply is then mapped onto either the scrollable title, source and
 * content text views or the WebView. The title bar text always comes from the "title" extra.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情界面
 */
@SuppressLint("SetJavaScriptEnabled")
public class SeeCaseinfo_Activity extends Activity {

    @ViewInject(R.id.titlebar_finish)//标题栏返回
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_textview)//标题栏标题
    private TextView mtitleTextView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.seecase_textview)//内容
    private TextView mContent;
    @ViewInject(R.id.seecase_webview)//使用这条 进行跳转加载网页
    private WebView mWebView;
    @ViewInject(R.id.seecaseinfo_laiyuan)
    private TextView laiyuan;
    @ViewInject(R.id.seecase_scrollview)
    private ScrollView mScrollView;
    @ViewInject(R.id.seecaseinfo_tv)
    private TextView mTextView;
    @ViewInject(R.id.seecaseinfo_titletextview)
    private TextView mTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seecaseinfo_layout);
        // Fills every @ViewInject field from the layout set just above, so it must follow
        // setContentView and come before any use of the views, including initView.
        ViewUtils.inject(this);
        Intent intent=getIntent();
        mtitleTextView.setText(intent.getStringExtra("title"));
        initView();
        if ("xing".equals(intent.getStringExtra("falg"))){
        	mTitle.setText(intent.getStringExtra("titles"));
        	laiyuan.setVisibility(View.GONE);
        	// The Spanned result is kept as is, so formatting from the HTML survives in the text
        	// view. The source line is hidden because this path has no source.
        	CharSequence charSequence=Html.fromHtml(intent.getStringExtra("content").toString());
			mContent.setText(charSequence);
		}else{
        RequestParams  params=new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("id",intent.getStringExtra("id"));
        // The reply is handled only in the callback. onFailure is empty, so a failed request
        // leaves the views as laid out and shows no message.
        Helper.Post(intent.getStringExtra("url"), params, new OnHandleCallback() {
            
            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject jj=new JSONObject(object);
                    // For "1" the record is nested: "data" holds a JSON string that is parsed a
                    // second time before title, sort and content are read.
                    if ("1".equals(intent.getStringExtra("falg"))){
                        JSONObject j=new JSONObject(jj.getString("data"));
                        mTitle.setText(j.getString("title"));
                        laiyuan.setText("来源："+j.getString("sort"));
                        // Converting to String drops the spans, leaving only the plain text of the
                        // HTML.
                        mContent.setText(Html.fromHtml(j.getString("content")).toString());
                    }else if ("168".equals(intent.getStringExtra("falg"))){
                    	// The "168", "888" and "123" cases hide the scroll view and show the title
                    	// above a WebView that renders the returned HTML. They differ only in key
                    	// names ("NoticeTitle"/"NoticeContent" or "Title"/"Content"), and "168"
                    	// also sets normal text size.
                    	mScrollView.setVisibility(View.GONE);
                    	mTextView.setText(jj.getString("NoticeTitle"));
                    	// A null base URL gives the HTML no server origin, so relative links
                    	// inside it cannot resolve against the server.
                    	mWebView.loadDataWithBaseURL(null, jj.getString("NoticeContent"), "text/html", "UTF-8", null);
                    	mWebView.getSettings().setJavaScriptEnabled(true);
                    	mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    	mWebView.setWebChromeClient(new WebChromeClient());
                    }else if ("888".equals(intent.getStringExtra("falg"))){
                    	mScrollView.setVisibility(View.GONE);
                    	mTextView.setText(jj.getString("Title"));
                    	mWebView.loadDataWithBaseURL(null, jj.getString("Content"), "text/html", "UTF-8", null);
                    	mWebView.getSettings().setJavaScriptEnabled(true);
                    	mWebView.setWebChromeClient(new WebChromeClient());
                    }else if ("123".equals(intent.getStringExtra("falg"))){
                    	mScrollView.setVisibility(View.GONE);
                    	mTextView.setText(jj.getString("NoticeTitle"));
                    	mWebView.loadDataWithBaseURL(null, jj.getString("NoticeContent"), "text/html", "UTF-8", null);
                    	mWebView.getSettings().setJavaScriptEnabled(true);
                    	mWebView.setWebChromeClient(new WebChromeClient());
                    }else if ("666".equals(intent.getStringExtra("falg"))){
                    	// Both text areas are hidden here, and the WebView loads a page whose path
                    	// ends with the reply's "DocumentHtmlPath" value.
                    	mScrollView.setVisibility(View.GONE);
                    	mTextView.setVisibility(View.GONE);
                    	mWebView.loadUrl("http://court.example/attachment/paroleDocument/"+jj.getString("DocumentHtmlPath"));
                    	mWebView.getSettings().setJavaScriptEnabled(true);
                    	mWebView.setWebChromeClient(new WebChromeClient());
                    }else{
                    	// Any other falg value, including a missing extra, reads the flat "Title",
                    	// "Source" and "Content" keys.
                    	mTitle.setText(jj.getString("Title"));
                    	laiyuan.setText("来源："+jj.getString("Source"));
                    	CharSequence charSequence=Html.fromHtml(jj.getString("Content"));
    					mContent.setText(charSequence.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SeeCaseinfo_Activity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
            
            @Override
            public void onFailure(String object) {
                
            }
        });
		}
    }
    
    private void initView() {
        // INVISIBLE hides the right button but keeps its space in the title bar.
        mRightButton.setVisibility(View.INVISIBLE);
        finishButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                SeeCaseinfo_Activity.this.finish();
            }
        });
    }
    
}
