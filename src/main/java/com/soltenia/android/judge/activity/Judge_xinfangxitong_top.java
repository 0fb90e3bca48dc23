/*
 * Hosts two petition pages in a ViewPager under a two-tab strip with a sliding underline. initView
 * builds the fragment list, sizes the underline from the screen width and the page count, attaches
 * a pager adapter backed by that same list, and listens for page events. During a drag the
 * listener moves the underline; when a page is selected it recolours the tab labels. Tab clicks
 * change the page, and that change in turn drives the recolouring. The back key and the title bar
 * button both close the activity.
 */
package com.soltenia.android.judge.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.judge.fragment.Judge_xinfangxitong_fragment_left;
import com.soltenia.android.judge.fragment.Judge_xinfangxitong_frament_right;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class Judge_xinfangxitong_top extends FragmentActivity implements
		OnClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_xinfangxitong_top_gongju)
	private TextView shenqing;
	@ViewInject(R.id.judge_xinfangxitong_top_shouce)
	private TextView yishenqing;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_xinfangxitong_top_tabline)
	private View tabline;
	@ViewInject(R.id.judge_xinfangxitong_top_viewpager)
	private ViewPager viewPager;

	/**
	 * The adapter's getItem returns these exact instances, so the position of a fragment in this
	 * list is its page index.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Width of one tab in pixels: the display width divided by the number of pages. The underline
	 * is half of this.
	 */
	private int tabline_width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_xinfangxitong_top);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		init();
		ScreenUtils.setTransparentStatusBar(this);// 沉浸式状态栏
		// 设置tabBar
		fragments.add(new Judge_xinfangxitong_frament_right());
		fragments.add(new Judge_xinfangxitong_fragment_left());

		// Integer division. For example, a 1080 px display with 2 pages gives tabline_width 540
		// and an underline 270 px wide.
		tabline_width = getWindowManager().getDefaultDisplay().getWidth()
				/ (fragments.size());
		tabline.getLayoutParams().width = tabline_width / 2;
		// Changing the width in the existing LayoutParams has no effect until a new layout pass,
		// which requestLayout schedules.
		tabline.requestLayout();

		viewPager
				.setAdapter(new FragmentStatePagerAdapter(
						getSupportFragmentManager()) {
					@Override
					public int getCount() {
						return fragments.size();
					}

					@Override
					public Fragment getItem(int position) {
						return fragments.get(position);
					}
				});

		viewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					/**
					 * position表示当前滑到的页面，positionOffset表示当前页面偏移的百分比，
					 * positionOffsetPixels表示偏移的像素大小
					 */
					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {

						// Adding tabline_width/4 centres the half-width line inside its tab: (540
						// - 270) / 2 = 135 = 540 / 4. Dividing the page pixel offset by the page
						// count turns a full-screen swipe into one tab width. Example: position 0
						// with 540 px scrolled of 1080 gives 0 + 135 + 270 = 405, halfway between
						// 135 and 675.
						float tagerX = position * (tabline_width) //
								+ tabline_width / 4 //
								+ positionOffsetPixels / fragments.size();

						// A zero duration moves the underline at once, so it follows the finger on
						// every scroll callback.
						ViewPropertyAnimator.animate(tabline) //
								.translationX(tagerX) //
								.setDuration(0);
					}

					/** 选择 */
					@Override
					public void onPageSelected(int position) {
						initTextColor(position);
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});

	}

	// 重写onKeyDown方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true after finish stops the default back handling from running as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void init() {
		// Starts with the first tab highlighted, to match the page the ViewPager shows first,
		// index 0.
		shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
		shenqing.setOnClickListener(this);
		yishenqing.setOnClickListener(this);
		back.setOnClickListener(this);
		text.setText("信访系统");
		sousuo.setVisibility(View.INVISIBLE);
	}

	public void initTextColor(int position) {
		// There are only two pages, so any other position leaves the colours unchanged.
		if (position == 0) {
			shenqing.setTextColor(getResources()
					.getColor(R.color.maintextcolor));
			yishenqing.setTextColor(getResources()
					.getColor(R.color.sectextcolor));
		}
		if (position == 1) {
			yishenqing.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			shenqing.setTextColor(getResources().getColor(R.color.sectextcolor));

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.judge_xinfangxitong_top_gongju:
			// The colours are not set here. onPageSelected recolours the tabs once the page
			// actually changes.
			viewPager.setCurrentItem(0);
			break;
		case R.id.judge_xinfangxitong_top_shouce:
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}
}
