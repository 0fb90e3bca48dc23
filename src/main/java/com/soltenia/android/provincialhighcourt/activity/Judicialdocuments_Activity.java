/*
 * Shows two document-list fragments in a swipeable pager under a two-tab header with a sliding
 * underline. onCreate builds the fragment list first, because both the underline width and the
 * adapter's page count come from its size. The pager's scroll callback moves the underline, and
 * its selection callback recolors the tab labels through changeState. Tapping a tab label only
 * jumps the pager to that page, which then fires the same callbacks.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.JudicialFile_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.JudicialFile_Fragments;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class Judicialdocuments_Activity extends FragmentActivity implements
		View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;

	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;

	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;

	@ViewInject(R.id.tableftstring)
	private TextView LitigationGuide;

	@ViewInject(R.id.tabrightstring)
	private TextView Commonproblem;

	@ViewInject(R.id.tabline)
	private View line;

	@ViewInject(R.id.tabviewPager)
	private ViewPager viewPager;

	/**
	 * Holds the pages in tab order: index 0 belongs to the left label and index 1 to the right
	 * one, which changeState and onClick rely on.
	 */
	private ArrayList<Fragment> fragments;

	/**
	 * Width in pixels of one tab slot, that is the display width divided by the number of pages.
	 */
	private int line_width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judicialdocuments_layout);
		ViewUtils.inject(this);
		initView();
		ScreenUtils.setTransparentStatusBar(Judicialdocuments_Activity.this);
		fragments = new ArrayList<Fragment>();
		fragments.add(new JudicialFile_Fragment());
		fragments.add(new JudicialFile_Fragments());
		//首先我们得到我们手机的宽度， 
		line_width = getWindowManager().getDefaultDisplay().getWidth() / fragments.size();
		// The underline takes half a slot; for example a 1080 px display gives 540 px slots and a
		// 270 px line.
		line.getLayoutParams().width = line_width / 2;
		line.requestLayout();
		// The adapter hands out the instances already held in fragments, so its count and order
		// follow that list.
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
		// During a drag the underline is placed at once, with zero duration, at slot*position +
		// slot/4 + offsetPixels/pageCount. With 540 px slots, page 0 at rest gives 135, which
		// centres the 270 px line in the left slot, and a full 1080 px drag adds 540, landing on
		// 675 for page 1.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Recolors the labels for the settled page; changeState has a case only for
				// positions 0 and 1.
				changeState(position);
			}
			/**
			 * 当页面滚动的时候
			 * 
			 * 该滚动监听所接到的数据有三个 
			 * 1.当前选择页 ; 
			 * 2.滚动的百分比 ; 
			 * 3.滚动的像素点
			 * 
			 */
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				/**
				* 首先我们得到我们手机的宽度， 
				* 那么每次应该移动的距离应该是 ： 
				* 屏幕的宽度/(下面去绑定fragment的数量)
				* 目前我就使用了2个fragment〜~和 上面是一样的 
				*/
				float tagerX = line_width * position+line_width/4+ positionOffsetPixels / fragments.size();
				 /**
				 *设置移动
				 */
				 ViewPropertyAnimator.animate(line).translationX(tagerX).setDuration(0);
			}
			// Scroll state changes need no handling, because the underline follows onPageScrolled
			// alone.
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

	/**
	 * 初始化布局
	 */

	private void initView() {
		mTitleTextView.setText("司法文件");
		LitigationGuide.setText("最高法院指导文件");
		Commonproblem.setText("浙江省法院指导文件");
		// INVISIBLE hides the right button but keeps its space in the title bar, so the title
		// keeps its place.
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		LitigationGuide.setOnClickListener(this);
		Commonproblem.setOnClickListener(this);

	}

	/**
	 * 滚动响应改变文本颜色
	 * 
	 * 
	 * @param position
	 */

	private void changeState(int position) {
		// Position 0 highlights the left label and dims the right one, and position 1 does the
		// reverse. Any other value leaves both colors as they were.
		if (position == 0) {
			LitigationGuide.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.sectextcolor));
		}
		if (position == 1) {

			Commonproblem.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			LitigationGuide.setTextColor(getResources().getColor(
					R.color.sectextcolor));

		}

	}
	/**
	 * 點擊事件
	 */

	@Override
	public void onClick(View v) {
		// Tab taps only change the pager page; the recoloring and the underline movement follow
		// from the page listener.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.tableftstring:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tabrightstring:
			viewPager.setCurrentItem(1);
			break;
		}
	}

}
