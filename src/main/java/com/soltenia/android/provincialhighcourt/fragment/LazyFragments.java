/*
 * Delays each page's data load until the fragment both has views and is visible to the user. The
 * flag is set when the view is built and cleared by the one load it allows, and either lifecycle
 * call may be the one that triggers it.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment：onCreateView 时用 getLayout 的布局调用 initViews，
 * 等 Fragment 对用户可见时（ViewPager 中翻到该页）才调用一次 loadData；每次重建视图后再加载一次。
 */
public abstract class LazyFragments extends Fragment {
	/** 视图已建好、数据还没加载 */
	private boolean waitingForData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayout(), container, false);
		initViews(view);
		// This is set before lazyLoad, so a page that is already visible loads at once. A hidden
		// page keeps the flag until setUserVisibleHint(true) arrives.
		waitingForData = true;
		lazyLoad();
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		lazyLoad();
	}

	private void lazyLoad() {
		// setUserVisibleHint can arrive before onCreateView. The flag is still false then, which
		// stops loadData from running before initViews has bound the views.
		if (waitingForData && getUserVisibleHint()) {
			waitingForData = false;
			loadData();
		}
	}

	public abstract int getLayout();

	public abstract void initViews(View view);

	public abstract void loadData();
}
