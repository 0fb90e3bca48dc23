/*
 * Hosts two case-list fragments in a swipeable pager under a pair of tab labels, with an underline
 * that follows the swipe. onCreate builds both fragments, sizes the underline to half a tab's
 * width and wires the pager. Scrolling moves the underline, selecting a page recolours and
 * rescales the labels in changeState, and tapping a label jumps to its page. The title bar's back
 * button closes the screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import static com.nineoldandroids.view.ViewPropertyAnimator.animate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.BulletincaseFragment;
import com.soltenia.android.provincialhighcourt.fragment.SeeCaseFragment;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * ‘参阅案例’和‘公报案例’的切换界面
 */
public class SeeCaseFragmentActivity extends FragmentActivity implements OnClickListener{
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightbuttonButton;
	@ViewInject(R.id.tableftstring)
	private TextView LitigationGuide;//参阅案例
	@ViewInject(R.id.tabrightstring)
	private TextView Commonproblem;//公报案例
	@ViewInject(R.id.tabline)
	private View line;
	@ViewInject(R.id.tabviewPager)
	private ViewPager viewPager;
	@ViewInject(R.id.title_xialabutton)
	private Button titleButton;
	/**
	 * Fixed order: index 0 is the first label's page and index 1 the second's; getCount, getItem,
	 * the label clicks and changeState all depend on it.
	 */
	private ArrayList<Fragment> fragments;
	/**
	 * Width of one tab in pixels: the screen width divided by the number of pages.
	 */
	private int line_width;
	@ViewInject(R.id.hearing_linear_dialog)
	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practicedirections_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
		fragments = new ArrayList<Fragment>();
		fragments.add(new SeeCaseFragment());
		fragments.add(new BulletincaseFragment());

		// Example: on a 1080-pixel-wide screen with two pages, line_width is 540 and the underline
		// is made 270 wide.
		line_width = getWindowManager().getDefaultDisplay().getWidth() / fragments.size();
		LayoutParams params = line.getLayoutParams();
		params.width = line_width / 2;
		line.requestLayout();

		viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}
		});

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				changeState(arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// The page index times the tab width, plus a quarter tab, plus the pixel offset
				// divided by the page count, centres the half-width line in its tab. With
				// line_width 540 at page 0 and no offset, x is 0 + 135 + 0 = 135, so the 270-wide
				// line spans 135 to 405. Halfway to page 1, with an offset of 540, x is 135 + 270
				// = 405.
				float tagerX = arg0 * line_width + line_width / 4 + arg2/ fragments.size();
				// A duration of 0 makes the line jump straight to each new position, so it tracks
				// the finger without lag.
				animate(line).translationX(tagerX).setDuration(0);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
		LitigationGuide.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
			}
		});
		Commonproblem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});
	}
	/**
	 * 初始进入 默认函数
	 */
	private void initView(){
		mRightbuttonButton.setVisibility(View.INVISIBLE);
		mTitleTextView.setText("参阅案例");
		LitigationGuide.setText("参阅案例");
		Commonproblem.setText("公报案例");
		finishButton.setOnClickListener(this);
		titleButton.setOnClickListener(this);
	}
	/**
	 * Only 0 and 1 are handled. The selected label gets the main text colour and scales to 1.2
	 * over 200 ms, while the other returns to scale 1.0 and the secondary colour.
	 */
	private void changeState(int i) {
		if (i == 0) {
			LitigationGuide.setTextColor(getResources().getColor(R.color.maintextcolor));
			Commonproblem.setTextColor(getResources().getColor(R.color.sectextcolor));
			animate(LitigationGuide).scaleX(1.2F).setDuration(200);
			animate(LitigationGuide).scaleY(1.2F).setDuration(200);
			animate(Commonproblem).scaleX(1.0F).setDuration(200);
			animate(Commonproblem).scaleY(1.0F).setDuration(200);
		}
		if (i == 1) {
			Commonproblem.setTextColor(getResources().getColor(R.color.maintextcolor));
			LitigationGuide.setTextColor(getResources().getColor(R.color.sectextcolor));
			animate(LitigationGuide).scaleX(1.0F).setDuration(200);
			animate(LitigationGuide).scaleY(1.0F).setDuration(200);
			animate(Commonproblem).scaleX(1.2F).setDuration(200);
			animate(Commonproblem).scaleY(1.2F).setDuration(200);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only titlebar_finish is handled here; any other view routed to this listener falls to
		// the default branch and does nothing.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			//返回
			finish();
			break;
		default:
			break;
		}
	}
}
