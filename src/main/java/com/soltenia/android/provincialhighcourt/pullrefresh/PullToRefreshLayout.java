/*
 * A RelativeLayout that moves its three children together to give pull-down refresh and pull-up
 * load-more. dispatchTouchEvent turns finger motion into pullDownY or pullUpY, and onLayout places
 * the head, content and footer from their sum. On release, a threshold state becomes REFRESHING or
 * LOADING and calls the listener. The caller must later call refreshFinish or loadmoreFinish. That
 * sets DONE, shows the result for one second, then slides back and resets to INIT.
 */
package com.soltenia.android.provincialhighcourt.pullrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 下拉刷新、上拉加载的布局。子视图依次为：<include layout="@layout/refresh_head"/>、内容视图（ListView 等，
 * 实现 Pullable 时按其判断，否则按能否继续滚动判断）、<include layout="@layout/load_more"/>。
 * refreshFinish / loadmoreFinish 的结果：0 成功，1 失败，2 已全部加载。
 */
public class PullToRefreshLayout extends RelativeLayout {
	/**
	 * INIT and the two RELEASE_TO states are recomputed while dragging. REFRESHING and LOADING
	 * persist until a finish call. DONE lasts until the slide-back ends.
	 */
	private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2, RELEASE_TO_LOAD = 3, LOADING = 4, DONE = 5;
	/**
	 * Any other value, such as 0, counts as success.
	 */
	private static final int FAIL = 1, ALL = 2;
	/**
	 * The shared state is read by the touch handling and moveBack, and written by changeState and
	 * finish.
	 */
	private int state = INIT;
	private OnRefreshListener mListener;
	private float lastY;
	/** 头部下拉的距离（>=0）和底部上拉的距离（<=0） */
	private float pullDownY, pullUpY;
	private View headView, pullableView, loadmoreView;
	private ImageView refreshingIcon, loadingIcon;
	private TextView stateTextView, loadStateTextView;
	private ValueAnimator backAnimator;
	/**
	 * A single Runnable instance lets removeCallbacks cancel a pending collapse, both in finish
	 * and on a new touch.
	 */
	private final Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			moveBack();
		}
	};

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children are taken by index, so the XML must list the head, content and footer in that
		// order. Otherwise the casts and findViewById calls here fail.
		headView = getChildAt(0);
		pullableView = getChildAt(1);
		loadmoreView = getChildAt(2);
		refreshingIcon = (ImageView) headView.findViewById(R.id.refreshing_icon);
		stateTextView = (TextView) headView.findViewById(R.id.state_tv);
		loadingIcon = (ImageView) loadmoreView.findViewById(R.id.loading_icon);
		loadStateTextView = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
	}

	/**
	 * Only INIT resets both icons and both texts. The other states touch just one side.
	 */
	private void changeState(int to) {
		state = to;
		switch (to) {
		case INIT:
			refreshingIcon.clearAnimation();
			refreshingIcon.setImageResource(R.drawable.refreshing);
			refreshingIcon.setVisibility(View.VISIBLE);
			stateTextView.setText(R.string.pull_to_refresh);
			loadingIcon.clearAnimation();
			loadingIcon.setImageResource(R.drawable.refreshing);
			loadingIcon.setVisibility(View.VISIBLE);
			loadStateTextView.setText(R.string.pullup_to_load);
			break;
		case RELEASE_TO_REFRESH:
			stateTextView.setText(R.string.release_to_refresh);
			break;
		case REFRESHING:
			refreshingIcon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotating));
			stateTextView.setText(R.string.refreshing);
			break;
		case RELEASE_TO_LOAD:
			loadStateTextView.setText(R.string.release_to_load);
			break;
		case LOADING:
			loadingIcon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotating));
			loadStateTextView.setText(R.string.loading);
			break;
		}
	}

	/**
	 * 刷新结束：0 成功，1 失败。结果显示一秒后头部收回。
	 */
	public void refreshFinish(int refreshResult) {
		refreshingIcon.clearAnimation();
		refreshingIcon.setImageResource(R.drawable.refresh_failed);
		// On success the icon is hidden, and only the text shows.
		refreshingIcon.setVisibility(refreshResult == FAIL ? View.VISIBLE : View.GONE);
		stateTextView.setText(refreshResult == FAIL ? R.string.refresh_fail : R.string.refresh_succeed);
		finish();
	}

	/**
	 * 加载结束：0 成功，1 失败，2 已全部加载。结果显示一秒后底部收回。
	 */
	public void loadmoreFinish(int loadResult) {
		loadingIcon.clearAnimation();
		loadingIcon.setImageResource(R.drawable.refresh_failed);
		loadingIcon.setVisibility(loadResult == FAIL ? View.VISIBLE : View.GONE);
		loadStateTextView.setText(loadResult == FAIL ? R.string.load_fail
				: loadResult == ALL ? R.string.load_all : R.string.load_succeed);
		finish();
	}

	private void finish() {
		// Moving to DONE stops a drag during the one-second pause from changing the state, because
		// only INIT and the RELEASE states are recomputed.
		state = DONE;
		// A second finish call within the second restarts the delay instead of queuing two
		// collapses.
		removeCallbacks(hideRunnable);
		postDelayed(hideRunnable, 1000);
	}

	/** 滑回当前状态的停靠位置：刷新中停在头部高度，加载中停在底部高度，否则收起 */
	private void moveBack() {
		if (backAnimator != null) {
			backAnimator.cancel();
		}
		final float fromDown = pullDownY, fromUp = pullUpY;
		// In REFRESHING the head stays fully open at its measured height. In DONE or INIT both
		// offsets go to 0.
		final float toDown = state == REFRESHING ? headView.getMeasuredHeight() : 0;
		final float toUp = state == LOADING ? -loadmoreView.getMeasuredHeight() : 0;
		// The animator runs on a 0..1 fraction, so each offset moves linearly from where it
		// started toward its target over 200 ms.
		backAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
		backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = animation.getAnimatedFraction();
				pullDownY = fromDown + (toDown - fromDown) * f;
				pullUpY = fromUp + (toUp - fromUp) * f;
				requestLayout();
			}
		});
		backAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// cancel() also fires onAnimationEnd, so a touch that interrupts the final slide
				// still resets DONE to INIT.
				if (state == DONE) {
					changeState(INIT);
				}
			}
		});
		backAnimator.start();
	}

	private boolean canPull(int direction) {
		if (pullableView instanceof Pullable) {
			// Direction -1 means the content is at its top and can be pulled down. Direction 1
			// means it is at its bottom.
			return direction < 0 ? ((Pullable) pullableView).canPullDown() : ((Pullable) pullableView).canPullUp();
		}
		// Without Pullable, a view that cannot scroll further in that direction counts as pullable
		// at that edge.
		return !pullableView.canScrollVertically(direction);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			removeCallbacks(hideRunnable);
			if (backAnimator != null) {
				backAnimator.cancel();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 阻力：手指移动两个像素，布局移动一个像素
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			// A pull continues if the head is already open. A new one starts only when the footer
			// is closed, the finger moves down, no load is running and the content is at its top.
			if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && state != LOADING && canPull(-1))) {
				// The offset is clamped to 0..layout height. For example, a finger move of 30 px
				// adds 15 px.
				pullDownY = Math.max(0, Math.min(pullDownY + dy, getMeasuredHeight()));
				if (state == INIT || state == RELEASE_TO_REFRESH) {
					// With a 60 px head, pullDownY of 59 stays INIT and 60 switches to
					// RELEASE_TO_REFRESH.
					changeState(pullDownY >= headView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
				}
			} else if (pullUpY < 0 || (dy < 0 && state != REFRESHING && canPull(1))) {
				// This is the mirror image of the pull-down: the offset is clamped between minus
				// the layout height and 0.
				pullUpY = Math.min(0, Math.max(pullUpY + dy, -getMeasuredHeight()));
				if (state == INIT || state == RELEASE_TO_LOAD) {
					changeState(-pullUpY >= loadmoreView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
				}
			}
			if (pullDownY > 0 || pullUpY < 0) {
				requestLayout();
				// 拉动时不让内容视图再处理滑动和点击
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing below the threshold leaves INIT, so no callback runs and the view just
			// slides closed.
			if (state == RELEASE_TO_REFRESH) {
				changeState(REFRESHING);
				if (mListener != null) {
					mListener.onRefresh(this);
				}
			} else if (state == RELEASE_TO_LOAD) {
				changeState(LOADING);
				if (mListener != null) {
					mListener.onLoadMore(this);
				}
			}
			// After a refresh starts, moveBack sees REFRESHING and settles at the head height
			// instead of 0.
			if (pullDownY > 0 || pullUpY < 0) {
				moveBack();
			}
			break;
		}
		super.dispatchTouchEvent(ev);
		// Returning true keeps this layout receiving the rest of each gesture, even when no child
		// handled the down event.
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Because pullUpY is 0 or negative, a pull-up shifts everything up and brings the footer
		// into view.
		int offset = (int) (pullDownY + pullUpY);
		int contentBottom = offset + pullableView.getMeasuredHeight();
		// The head sits just above the content, so it is hidden at offset 0 and shown as the
		// offset grows.
		headView.layout(0, offset - headView.getMeasuredHeight(), headView.getMeasuredWidth(), offset);
		pullableView.layout(0, offset, pullableView.getMeasuredWidth(), contentBottom);
		loadmoreView.layout(0, contentBottom, loadmoreView.getMeasuredWidth(),
				contentBottom + loadmoreView.getMeasuredHeight());
	}

	/**
	 * 刷新和加载的回调
	 */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}
}
