/*
 * Shows a list of prepared ImageViews in a ViewPager with one dot per ADInfo, optionally wrapping
 * around and auto-advancing. onCreateView must run before setData, setWheel or setIndicatorCenter,
 * since they use the views and handler it creates, and setCycle must come before setData so the
 * starting page is right. In cycle mode the caller supplies the two extra end pages;
 * onPageSelected maps them back to real pages and onPageScrollStateChanged makes the jump once
 * scrolling stops. A self-reposting runnable on the handler drives auto-play.
 */
package com.soltenia.android.provincialhighcourt.carouselfigure;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 轮播图 Fragment（布局里用 <fragment android:name="...CycleViewPager"> 声明）。
 * 循环时 views 比 infos 多两张：首位放最后一张图，末位放第一张图，滑到两端时跳回对应的真实页。
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private LinearLayout indicatorLayout;
	private ImageView[] indicators;
	private List<ImageView> imageViews;
	private List<ADInfo> infos;
	private ImageCycleViewListener mImageCycleViewListener;
	private CycleViewPagerHandler handler;
	private int time = 5000;
	private int currentPosition = 0;
	private boolean isCycle = false;
	private boolean isWheel = false;
	private boolean isDragging = false;

	/**
	 * Advances one page every time ms while auto-play is on and no drag is in progress; with fewer
	 * than two pages it only reschedules. In cycle mode, moving on from the last real page lands
	 * on the end copy, and the idle handling snaps it back to page 1.
	 */
	private final Runnable wheelRunnable = new Runnable() {
		@Override
		public void run() {
			if (isWheel && !isDragging && imageViews != null && imageViews.size() > 1) {
				viewPager.setCurrentItem((currentPosition + 1) % imageViews.size());
			}
			// Reposts unconditionally, so the loop runs until setWheel or onDestroyView removes
			// it.
			handler.postDelayed(wheelRunnable, time);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_cycle_viewpager_contet, container, false);
		viewPager = (ViewPager) view.findViewById(R.id.cycle_viewpager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.cycle_indicator);
		handler = new CycleViewPagerHandler(getActivity());
		return view;
	}

	@Override
	public void onDestroyView() {
		// Stops auto-play before the views go away, since the runnable would otherwise keep
		// driving viewPager.
		handler.removeCallbacks(wheelRunnable);
		super.onDestroyView();
	}

	public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
		imageViews = views;
		infos = list;
		mImageCycleViewListener = listener;
		indicatorLayout.removeAllViews();
		// One dot per info, not per view, so the two extra cycle pages get no dot.
		indicators = new ImageView[list.size()];
		for (int i = 0; i < indicators.length; i++) {
			indicators[i] = new ImageView(getActivity());
			// LayoutParams take raw pixels, so dots are 20 by 20 pixels with an 8-pixel gap on the
			// left.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			params.leftMargin = 8;
			indicatorLayout.addView(indicators[i], params);
		}
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(new ViewPagerAdapter());
		// Starts on the first real page: page 1 in cycle mode, where page 0 is the copy of the
		// last image.
		currentPosition = isCycle ? 1 : 0;
		viewPager.setCurrentItem(currentPosition);
		setIndicator(0);
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	public boolean isCycle() {
		return isCycle;
	}

	/** 是否自动轮播 */
	public void setWheel(boolean isWheel) {
		this.isWheel = isWheel;
		// Clearing first keeps repeated calls from stacking several runnables; the first step
		// waits a full interval.
		handler.removeCallbacks(wheelRunnable);
		if (isWheel) {
			handler.postDelayed(wheelRunnable, time);
		}
	}

	/** 轮播间隔，毫秒 */
	public void setTime(int time) {
		this.time = time;
	}

	/** 圆点指示居中（默认靠右） */
	public void setIndicatorCenter() {
		// The cast requires the indicator's parent to be a FrameLayout; any other parent would
		// throw ClassCastException.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		indicatorLayout.setLayoutParams(params);
	}

	private void setIndicator(int selected) {
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setImageResource(i == selected ? R.drawable.tuoyuanon : R.drawable.tuoyuanoff);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
		int index = position;
		if (isCycle) {
			// With 3 infos and 5 views, max is 4: page 0 sets currentPosition 3 and dot 2, page 4
			// sets currentPosition 1 and dot 0, page 2 gives dot 1; without cycling the dot equals
			// the page.
			int max = imageViews.size() - 1;
			if (position == 0) {
				currentPosition = max - 1;
			} else if (position == max) {
				currentPosition = 1;
			}
			index = currentPosition - 1;
		}
		setIndicator(index);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// A drag pauses auto-play through isDragging until the scroll state changes again.
		isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
		// 停在首尾的补位页时，不带动画跳到对应的真实页
		if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != currentPosition) {
			viewPager.setCurrentItem(currentPosition, false);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	private class ViewPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView v = imageViews.get(position);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// In cycle mode page p shows infos[p - 1], so the info index is
					// currentPosition minus 1, while the listener receives the page number itself.
					mImageCycleViewListener.onImageClick(infos.get(isCycle ? currentPosition - 1 : currentPosition),
							currentPosition, view);
				}
			});
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * 点击轮播图的回调，position 为 ViewPager 中的页码（循环时比 infos 的下标大 1）
	 */
	public interface ImageCycleViewListener {
		void onImageClick(ADInfo info, int position, View imageView);
	}
}
