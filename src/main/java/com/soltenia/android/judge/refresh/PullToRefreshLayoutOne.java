/*
 * Subclass of PullToRefreshLayout whose listener receives this subclass rather than the base type.
 * setOnRefreshListener wraps the given listener and forwards both refresh and load-more calls with
 * PullToRefreshLayoutOne.this, so callers need no cast.
 */
package com.soltenia.android.judge.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;

/**
 * 法官端的下拉刷新布局，子视图与 PullToRefreshLayout 相同：refresh_head、内容视图、load_more；回调带本类。
 */
public class PullToRefreshLayoutOne extends PullToRefreshLayout {

	public PullToRefreshLayoutOne(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Overloads rather than overrides, because the nested OnRefreshListener here is a different
	 * type from the base one.
	 */
	public void setOnRefreshListener(final OnRefreshListener listener) {
		super.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				listener.onRefresh(PullToRefreshLayoutOne.this);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				listener.onLoadMore(PullToRefreshLayoutOne.this);
			}
		});
	}

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout);
	}
}
