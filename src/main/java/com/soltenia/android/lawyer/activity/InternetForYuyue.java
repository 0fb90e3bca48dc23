/*
 * Hosts two fragments in a ViewPager under two tab labels with a sliding indicator line, plus a
 * filter panel that two buttons show and hide. Selecting a page recolours the labels, tapping a
 * label switches the page, and onClick handles the panel buttons. Injected fields are ready after
 * ViewUtils.inject, but the pager and labels are looked up with findViewById later, so they stay
 * null until that point in onCreate.
 */
package com.soltenia.android.lawyer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltenia.android.lawyer.fragment.InternetForYuyueFragment_one;
import com.soltenia.android.lawyer.fragment.InternetForYuyueFragment_two;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class InternetForYuyue extends FragmentActivity implements
		View.OnClickListener {
	private static String str = "http://api.court.example/case/getExecuteCaseByAH";
	@ViewInject(R.id.internetforyuyue_xiaoshi)
	private Button xiaoshi;
	@ViewInject(R.id.internetforyuyue_shaixuan)
	private Button shaixuan;
	@ViewInject(R.id.internetforyuyue_shaixuan_popupwindow)
	private RelativeLayout layout;
	@ViewInject(R.id.internetforyuyue_tabline)
	private View tabline;
	private int tabline_width;
	private TextView shenqing;
	private TextView yishenqing;
	private ViewPager viewPager;
	/**
	 * Tracks whether the filter panel is visible, so the filter button can toggle it.
	 */
	private Boolean flag = false;
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforyuyue);
		ViewUtils.inject(this);
		fragments.add(new InternetForYuyueFragment_one());
		fragments.add(new InternetForYuyueFragment_two());
		// The fragments are added just above, so the count here is 2; a 1080 px screen gives 540
		// px tabs and a 270 px line.
		tabline_width = getWindowManager().getDefaultDisplay().getWidth()
				/ fragments.size();
		tabline.getLayoutParams().width = tabline_width / 2;
		tabline.requestLayout();
		// init uses only the injected buttons, so it can run before the pager and labels are
		// looked up.
		init();
		viewPager = (ViewPager) findViewById(R.id.internetforyuyue_viewpager);
		shenqing = (TextView) findViewById(R.id.internetforyuyue_shenqing);
		yishenqing = (TextView) findViewById(R.id.internetforyuyue_yishenqing);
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
						// Same arithmetic as the indicator in InternetForYuejuan: a quarter-tab
						// offset centres the half-width line, and scroll pixels divided by the
						// count move it one tab per page. With 540 px tabs, position 1 at rest
						// gives 675.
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
		shaixuan.setOnClickListener(this);
		xiaoshi.setOnClickListener(this);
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
		case R.id.internetforyuyue_shaixuan:
			// Each filter click flips the panel between visible and invisible, and flag is kept in
			// step with it.
			if (!flag) {
				layout.setVisibility(View.VISIBLE);
				flag = true;

			} else {
				layout.setVisibility(View.INVISIBLE);
				flag = false;

			}
			break;
		case R.id.internetforyuyue_xiaoshi:
			// Closes the panel whatever its state and resets flag, so the next filter click opens
			// it again.
			layout.setVisibility(View.INVISIBLE);
			flag = false;
			break;

		default:
			break;
		}
	}
}
