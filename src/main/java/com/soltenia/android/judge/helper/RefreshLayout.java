/*
 * Adds pull-up loading to SwipeRefreshLayout for one ListView handed in through setChildView.
 * dispatchTouchEvent records the raw Y of the press and of the latest move. On release it asks
 * canLoad whether the finger moved up by at least the touch slop while the last adapter row is
 * visible and no load is running. If so, it adds the footer and calls the listener, and the caller
 * ends the cycle with setLoading(false).
 */
package com.soltenia.android.judge.helper;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 下拉刷新（SwipeRefreshLayout）加上拉加载：唯一的子视图是 ListView，并用 setChildView 交给本类；
 * 列表已到最后一行时再向上拉，显示底部"正在加载"并回调 OnLoadListener.onLoad，加载完调用 setLoading(false)。
 */
public class RefreshLayout extends SwipeRefreshLayout {
	/**
	 * Minimum upward travel in pixels before a release counts as a pull-up, so small movements and
	 * taps never start a load.
	 */
	private final int mTouchSlop;
	private final View mFooterView;
	private ListView mListView;
	private OnLoadListener mOnLoadListener;
	private boolean isLoading = false;
	private float mDownY, mLastY;

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mFooterView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
	}

	public void setChildView(ListView listView) {
		mListView = listView;
	}

	public void setOnLoadListener(OnLoadListener loadListener) {
		mOnLoadListener = loadListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getRawY();
			mLastY = mDownY;
			break;
		case MotionEvent.ACTION_MOVE:
			mLastY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if (canLoad()) {
				setLoading(true);
				mOnLoadListener.onLoad();
			}
			break;
		}
		// Every event still goes to the superclass, so pull-down refresh and list scrolling keep
		// working beside the pull-up check.
		return super.dispatchTouchEvent(event);
	}

	/** 上拉过、列表已到底、不在加载中 */
	private boolean canLoad() {
		// Raw Y grows downward, so mDownY - mLastY is positive for an upward drag: pressing at 800
		// and last moving to 760 gives 40, enough whenever the slop is 40 or less.
		return mOnLoadListener != null && !isLoading && mListView != null && mListView.getAdapter() != null
				&& mDownY - mLastY >= mTouchSlop
				&& mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
	}

	/** 显示或收起底部的"正在加载" */
	public void setLoading(boolean loading) {
		// The flag is set first so that canLoad refuses a second release while a load is still
		// running.
		isLoading = loading;
		if (loading) {
			mListView.addFooterView(mFooterView);
		} else if (mListView != null) {
			mListView.removeFooterView(mFooterView);
		}
	}

	/**
	 * 上拉加载的回调
	 */
	public interface OnLoadListener {
		void onLoad();
	}
}
