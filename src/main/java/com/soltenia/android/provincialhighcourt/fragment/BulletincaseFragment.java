/*
 * The fragment's view is a single code-built WebView loading a fixed gazette address, with
 * followed links kept inside it.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 公报案例：显示最高人民法院公报网页（与法官端“公报案例”同一地址）
 */
public class BulletincaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new WebView is built each time the view is recreated, so the page loads again.
		WebView webView = new WebView(getActivity());
		// 页面内的链接留在本页打开
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("http://gongbao.court.gov.cn/");
		return webView;
	}
}
