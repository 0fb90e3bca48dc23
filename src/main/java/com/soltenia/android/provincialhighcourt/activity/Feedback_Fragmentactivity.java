/*
 * Hosts three feedback pages in a ViewPager beneath a title bar, with three tab labels and a
 * sliding underline indicator. onCreate injects the views, sets up the title bar, builds the three
 * fragments, sizes the indicator from the screen width and wires the pager. Paging moves the
 * indicator and recolors the labels through changeState. Tapping a label jumps the pager to the
 * matching page.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.Complaintletters_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Deanmailebox_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Iwanttocorrect_Fragment;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class Feedback_Fragmentactivity extends FragmentActivity implements
		OnClickListener {
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	
	@ViewInject(R.id.feedback_tabviewPager)
	private ViewPager viewPager;
	@ViewInject(R.id.feedback_tabline)
	private View line;
	@ViewInject(R.id.feedback_jiucuo)
	private TextView jiucuo;
	@ViewInject(R.id.feedback_tousu)
	private TextView Tousu;
	@ViewInject(R.id.feedback_yuanzhangmail)
	private TextView yuanzhangmail;
	/**
	 * Page fragments in tab order; index 0, 1 and 2 must line up with the label click handlers and
	 * with changeState.
	 */
	private ArrayList<Fragment> fragments;
	/**
	 * Width of one tab in pixels: the display width divided by the page count, using integer
	 * division.
	 */
	private int line_width;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_layout);
		ScreenUtils.setTransparentStatusBar(this);
		ViewUtils.inject(this);
		initView();
		fragments = new ArrayList<Fragment>();
		fragments.add(new Iwanttocorrect_Fragment());
		fragments.add(new Complaintletters_Fragment());
		fragments.add(new Deanmailebox_Fragment());
	
		// Example: a 1080-pixel display with three pages gives 360, so the indicator becomes 360 -
		// 90 = 270 pixels wide and leaves a gap inside its tab.
		line_width = getWindowManager().getDefaultDisplay().getWidth()/ fragments.size();
		line.getLayoutParams().width = line_width - line_width / 4;
		// Editing the LayoutParams width in place does not by itself start a new layout pass, so
		// one is requested here.
		line.requestLayout();
		viewPager.setAdapter(new FragmentStatePagerAdapter(
				getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				// Returns the instances already built above rather than creating new ones on each
				// call.
				return fragments.get(position);
			}
		});
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				changeState(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Offset is the whole tabs passed, plus a fixed inset of line_width/7, plus the
				// drag distance scaled down by the page count. With 360-pixel tabs and a pager
				// spanning the display, page 1 dragged halfway (540 px) gives 360 + 51 + 180 =
				// 591.
				float tagerX = position * line_width+line_width/7
						+ positionOffsetPixels / fragments.size();
				// Zero duration applies the translation at once on every scroll callback, so the
				// indicator tracks the drag.
				ViewPropertyAnimator.animate(line).translationX(tagerX)
						.setDuration(0);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The label handlers only select a page; the recoloring then happens through
		// onPageSelected.
		jiucuo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);

			}
		});
		Tousu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});
		yuanzhangmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(2);
			}
		});

	}
	/**
	 * Relies on ViewUtils.inject having already filled the title bar fields, so it must be called
	 * after injection.
	 */
	private void initView() {
		mTitleTextView.setText("意见建议");
		finishButton.setImageResource(R.drawable.phcfinish);
		mRight.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		
	}
	/**
	 * Only the finish button is registered with this listener; any other id falls through.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Gives the selected label the main text color and the other two the secondary color; a
	 * position outside 0 to 2 leaves all colors unchanged.
	 */
	private void changeState(int position) {
		if (position == 0) {
			jiucuo.setTextColor(getResources().getColor(R.color.maintextcolor));
			Tousu.setTextColor(getResources().getColor(R.color.sectextcolor));
			yuanzhangmail.setTextColor(getResources().getColor(R.color.sectextcolor));

		}
		if (position == 1) {
			jiucuo.setTextColor(getResources().getColor(R.color.sectextcolor));
			Tousu.setTextColor(getResources().getColor(R.color.maintextcolor));
			yuanzhangmail.setTextColor(getResources().getColor(R.color.sectextcolor));

		}
		if (position == 2) {
			jiucuo.setTextColor(getResources().getColor(R.color.sectextcolor));
			Tousu.setTextColor(getResources().getColor(R.color.sectextcolor));
			yuanzhangmail.setTextColor(getResources().getColor(R.color.maintextcolor));

		}
	}
}
