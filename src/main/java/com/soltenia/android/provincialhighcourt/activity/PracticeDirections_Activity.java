/*
 * Shows two fragment pages, a litigation guide and common questions, in a swipeable pager, with
 * tab labels and a short indicator line that follows the swipe. Selecting a page records its index
 * in pager and restyles the tabs. The title button toggles a search panel. Its button passes the
 * typed text to the current page's fragment through that fragment class's static NotifalData, then
 * clears and hides the panel.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.QuestionFragment;
import com.soltenia.android.provincialhighcourt.fragment.SuSongzhiyFragment;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * 诉讼指引
 */
public class PracticeDirections_Activity extends FragmentActivity implements
		View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightbuttonButton;

	/**
	 * Index of the selected page, set in onPageSelected and read in onClick to pick which fragment
	 * gets the search text; it starts at 0, matching the pager's first page.
	 */
	private int pager;
	@ViewInject(R.id.title_xialabutton)
	private Button titleButton;
	@ViewInject(R.id.tabviewPager)
	private ViewPager viewPager;
	@ViewInject(R.id.tabline)
	private View line;

	// 两个Textview
	@ViewInject(R.id.tableftstring)
	private TextView LitigationGuide;
	@ViewInject(R.id.tabrightstring)
	private TextView Commonproblem;

	private ArrayList<Fragment> fragments;
	/**
	 * Width of one tab slot: screen width divided by the number of pages.
	 */
	private int line_width;
	@ViewInject(R.id.hearing_linear_dialog)
	private LinearLayout layout;
	/**
	 * Mirrors the search panel's visibility (true means hidden) so the title button can toggle it.
	 */
	private boolean layoutHidden = true;

	@ViewInject(R.id.hearing_edittext)
	private EditText mEditText;

	@ViewInject(R.id.hearing_button)
	private Button select_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practicedirections_layout);

		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
		fragments = new ArrayList<Fragment>();
		fragments.add(new SuSongzhiyFragment());
		fragments.add(new QuestionFragment());

		// 获取屏幕的宽度
		line_width = getWindowManager().getDefaultDisplay().getWidth()
				/ fragments.size();
		// The indicator is half a slot wide; for example, a 1080 px screen gives slots of 540 and
		// a 270 px line.
		line.getLayoutParams().width = line_width / 2;
		line.requestLayout();

		// The adapter hands back the instances built above rather than creating new ones, and
		// getCount follows the size of the fragments list.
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
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				changeState(position);
				pager = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// The indicator is centred in its slot by adding a quarter slot, then moved by the
				// drag scaled down by the page count. With 540 px slots, page 0 at rest gives 0 +
				// 135 + 0 = 135. A drag of 540 px adds 270, and a full-screen swipe of 1080 px
				// adds 540, which lands on page 1's 675.
				float tagerX = line_width * position + line_width / 4
						+ positionOffsetPixels / fragments.size();

				// Duration 0 makes the line jump to each scroll position, so it tracks the finger
				// without lag.
				ViewPropertyAnimator.animate(line).translationX(tagerX)
						.setDuration(0);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		LitigationGuide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
			}
		});
		Commonproblem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});

	}

	private void initView() {

		titleButton.setVisibility(View.VISIBLE);
		mRightbuttonButton.setVisibility(View.GONE);
		mTitleTextView.setText("诉讼指引");
		LitigationGuide.setText("诉讼指南");
		Commonproblem.setText("常见问题");
		finishButton.setOnClickListener(this);
		titleButton.setOnClickListener(this);
		select_btn.setOnClickListener(this);

		
	}

	/**
	 * Only positions 0 and 1 are styled. The selected tab gets the main color and grows to 1.2
	 * times its size over 200 ms, while the other tab returns to the secondary color and normal
	 * size.
	 */
	private void changeState(int position) {
		if (position == 0) {
			LitigationGuide.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			ViewPropertyAnimator.animate(LitigationGuide).scaleX(1.2f)
					.setDuration(200);
			ViewPropertyAnimator.animate(LitigationGuide).scaleY(1.2f)
					.setDuration(200);
			ViewPropertyAnimator.animate(Commonproblem).scaleX(1.0f)
					.setDuration(200);
			ViewPropertyAnimator.animate(Commonproblem).scaleY(1.0f)
					.setDuration(200);
		}
		if (position == 1) {
			Commonproblem.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			LitigationGuide.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			ViewPropertyAnimator.animate(LitigationGuide).scaleX(1.0f)
					.setDuration(200);
			ViewPropertyAnimator.animate(LitigationGuide).scaleY(1.0f)
					.setDuration(200);
			ViewPropertyAnimator.animate(Commonproblem).scaleX(1.2f)
					.setDuration(200);
			ViewPropertyAnimator.animate(Commonproblem).scaleY(1.2f)
					.setDuration(200);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_xialabutton:
			if (layoutHidden) {
				layout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				layout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;

		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.hearing_button:// 把输入框的值交给当前页的fragment刷新数据
			
			// Any page other than 0 sends the text to QuestionFragment, so adding a third page
			// would also need a branch here.
			if (pager == 0) {
				SuSongzhiyFragment.NotifalData(mEditText.getText().toString());
			} else {
				QuestionFragment.NotifalData(mEditText.getText().toString());
			}
			// Clearing and hiding here, with layoutHidden reset, lets the next title tap reopen an empty
			// panel.
			mEditText.setText("");
			layout.setVisibility(View.GONE);
			layoutHidden = true;
			break;
		}
	}
}
