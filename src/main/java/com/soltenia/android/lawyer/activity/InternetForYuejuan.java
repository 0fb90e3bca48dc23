/*
 * Hosts two fragments in a swipeable ViewPager, with two tab labels above it and a thin indicator
 * line that follows the swipe. Tapping a label switches the page, selecting a page recolours the
 * labels, and the title back button ends the activity. init fills the fragment list, and it must
 * be filled before the indicator width is computed and the adapter is set, because both read its
 * size.
 */
package com.soltenia.android.lawyer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.lawyer.fragment.InternetForYuejuanFragment_one;
import com.soltenia.android.lawyer.fragment.InternetForYuejuanFragment_two;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class InternetForYuejuan extends FragmentActivity implements
		View.OnClickListener {
	@ViewInject(R.id.internetforyuejuan_titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.internetforyuejuan_tabline)
	private View tabline;
	@ViewInject(R.id.internetforyuejuan_shenqing)
	private TextView shenqing;
	@ViewInject(R.id.internetforyuejuan_yishenqing)
	private TextView yishenqing;
	@ViewInject(R.id.internetforyuejuan_viewpager)
	private ViewPager viewPager;
	/**
	 * Width of one tab: the screen width divided by the fragment count, so a 1080 px screen with 2
	 * fragments gives 540.
	 */
	private int tabline_width;
	List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforyuejuan);
		ViewUtils.inject(this);
		// init must run first because it fills fragments; with an empty list, the width division
		// below would throw ArithmeticException.
		init();
		tabline_width = getWindowManager().getDefaultDisplay().getWidth()
				/ fragments.size();
		// The line is half a tab wide, for example 270 px in a 540 px tab.
		tabline.getLayoutParams().width = tabline_width / 2;
		tabline.requestLayout();
		// Page 0 shows first, so its label starts highlighted; initView runs only on later page
		// selections.
		shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
		viewPager.setAdapter(new FragmentStatePagerAdapter(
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
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						initView(position);
					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
						// The quarter-tab offset centres the half-width line in its tab.
						// positionOffsetPixels spans a full page width, so dividing by the count
						// turns one page of scroll into one tab of movement. With 540 px tabs and
						// page 0 scrolled halfway (540 px), the line sits at 135 + 270 = 405,
						// midway between 135 and 675.
						float tagerX = tabline_width * position
								+ tabline_width / 4 + positionOffsetPixels
								/ fragments.size();
						ViewPropertyAnimator.animate(tabline)
								.translationX(tagerX).setDuration(0);
					}
				});
		shenqing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				viewPager.setCurrentItem(0);
			}
		});
		yishenqing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				viewPager.setCurrentItem(1);
			}
		});

	}

	public void init() {
		initData();
		back.setOnClickListener(this);
		fragments.add(new InternetForYuejuanFragment_one());
		fragments.add(new InternetForYuejuanFragment_two());
	}

	public void initData() {

	}

	public void initView(int position) {
		if (position == 0) {
			shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
			yishenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
		}
		if (position == 1) {
			yishenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
			shenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.internetforyuejuan_titlebar_finish:
			finish();
			break;

		default:
			break;
		}

	}
}
