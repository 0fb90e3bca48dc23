/*
 * Hosts two case-search pages in a swipeable pager, with two tab labels above it and an underline
 * that follows the swipe. Tapping a label jumps to its page, and a page change restyles the labels
 * and stores the page index in pagers. The title-bar dropdown button toggles a search form,
 * tracked by layoutHidden. Confirming the form trims its four fields and passes them to the static
 * info method of the current page's fragment class, then empties the fields.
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
import com.soltenia.android.provincialhighcourt.fragment.ExecutioncaseFragment;
import com.soltenia.android.provincialhighcourt.fragment.LawsuitFragment;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class Caseinquiry_Activity extends FragmentActivity implements
		View.OnClickListener {
	// 自定义导航
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;// 左边标题栏圆圈返回按钮
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.tableftstring)
	private TextView LitigationGuide;
	@ViewInject(R.id.tabrightstring)
	private TextView Commonproblem;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.title_xialabutton)
	private Button mxialaButton;
	@ViewInject(R.id.tabline)
	private View line;
	@ViewInject(R.id.tabviewPager)
	private ViewPager viewPager;
	@ViewInject(R.id.exposure_ok_button)
	private Button exposure_ok_button;
	@ViewInject(R.id.exposuretablescreen_dialogid)
	private LinearLayout mLayout;// 弹出对话框布局
	@ViewInject(R.id.exposure_anhao_edit)
	private EditText anhaoEditText;// 案号输入框
	@ViewInject(R.id.exposure_zi_edit)
	private EditText ziEditText;// zi输入框
	@ViewInject(R.id.exposure_hao_edit)
	private EditText haoEditText;// hao输入框
	@ViewInject(R.id.exposure_dangshiren_edit)
	private EditText danshiren;// 当事人
	@ViewInject(R.id.exposure_buttongone)
	private Button goneButton;
	/**
	 * One tab's share of the screen width in pixels; the underline's size and its offset both come
	 * from it.
	 */
	private int line_width;// 滚动线的长度

	private ArrayList<Fragment> fragments;
	/**
	 * True while the search form is hidden; every onClick branch that shows or hides the form
	 * updates it so the dropdown toggle stays in step.
	 */
	private boolean layoutHidden = true;
	/**
	 * Written only by onPageSelected; it starts at 0, matching the pager's first page, and the
	 * confirm branch uses it to choose which fragment class gets the search.
	 */
	private int pagers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caseinquiry_layout);
		ScreenUtils.setTransparentStatusBar(this);// 透明化状态栏
		// Must run before initView, which uses the injected views.
		ViewUtils.inject(this);
		initView();
		// 创建fragments
		fragments = new ArrayList<Fragment>();
		// List order fixes page order: index 0 sits under the left label and index 1 under the
		// right, matching the label taps and changeState.
		fragments.add(new LawsuitFragment());
		fragments.add(new ExecutioncaseFragment());
		// 按屏幕宽度计算每页横线宽度
		line_width = getWindowManager().getDefaultDisplay().getWidth()
				/ fragments.size();
		// 设置下面横线长度
		android.view.ViewGroup.LayoutParams params = line.getLayoutParams();
		// Makes the underline half a tab wide: on a 1080-pixel screen line_width is 540 and the
		// width is 540 - 270 = 270.
		params.width = line_width - line_width / 2;
		line.requestLayout();
		// 设置适配器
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
				pagers = position;
				changeState(position);
			}

			// The underline goes to the tab's start plus a quarter tab, which puts a half-tab line
			// in the middle of its tab, plus the scroll pixels divided by the page count (integer
			// division). With line_width 540, page 0 at rest gives 135, halfway to page 1 (offset
			// 540) gives 405, and page 1 gives 675. A zero duration makes the move immediate.
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// 随着滚动，实时修改横线的位置
				float tagerX = line_width * position + (line_width/4) + positionOffsetPixels
						/ fragments.size();
				ViewPropertyAnimator.animate(line)// 设置横线的位置
						.translationX(tagerX).setDuration(0);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// onclickListener事件
		LitigationGuide.setOnClickListener(this);
		Commonproblem.setOnClickListener(this);
		finishButton.setOnClickListener(this);
	}

	// 初始化视图
	private void initView() {
		mTitleTextView.setText("案件查询");
		LitigationGuide.setText("诉讼案件");
		Commonproblem.setText("执行案件");
		finishButton.setImageResource(R.drawable.phcfinish);
		mRight.setVisibility(View.GONE);// 设置隐藏
		mxialaButton.setVisibility(View.VISIBLE);// 显示下拉列表
		mxialaButton.setOnClickListener(this);
		// 取消按钮的单击事件监听
		goneButton.setOnClickListener(this);
		// 确认按钮单击事件监听
		exposure_ok_button.setOnClickListener(this);
	}

	/**
	 * Gives the selected label the main color and scales it to 1.2 over 200 ms, and returns the
	 * other label to the secondary color at scale 1; positions other than 0 and 1 change nothing.
	 */
	private void changeState(int position) {
		if (position == 0) {
			LitigationGuide.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			// 设置缩放
			ViewPropertyAnimator.animate(LitigationGuide).scaleX((float) 1.2)
					.setDuration(200);
			ViewPropertyAnimator.animate(LitigationGuide).scaleY((float) 1.2)
					.setDuration(200);
			ViewPropertyAnimator.animate(Commonproblem).scaleX(1).setDuration(
					200);
			ViewPropertyAnimator.animate(Commonproblem).scaleY(1).setDuration(
					200);
		}
		if (position == 1) {
			Commonproblem.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			LitigationGuide.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			// 设置缩放
			ViewPropertyAnimator.animate(LitigationGuide).scaleX(1).setDuration(
					200);
			ViewPropertyAnimator.animate(LitigationGuide).scaleY(1).setDuration(
					200);
			ViewPropertyAnimator.animate(Commonproblem).scaleX((float) 1.2)
					.setDuration(200);
			ViewPropertyAnimator.animate(Commonproblem).scaleY((float) 1.2)
					.setDuration(200);
		}
	}

	@Override
	public void onClick(View v) {
		String anhao;// 案号
		String ziString;// 字
		String haoString;// 号
		String perpeoString;// 当事人
		switch (v.getId()) {
		case R.id.title_xialabutton:// 按钮显示
			if (layoutHidden == true) {
				mLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		// 确认按钮
		case R.id.exposure_ok_button:
			mLayout.setVisibility(View.GONE);// 隐藏弹出对话框布局
			anhao = anhaoEditText.getText().toString().trim();
			ziString = ziEditText.getText().toString().trim();
			haoString = haoEditText.getText().toString().trim();
			perpeoString = danshiren.getText().toString().trim();
			// Any pagers value other than 0 or 1 sends no search, but the fields are still cleared
			// below.
			if (pagers == 0) {
				// 刷新数据
				new LawsuitFragment();
				// info is called on the class, not on the fragment instance held in the pager's
				// list.
				LawsuitFragment.info(anhao, ziString, haoString, perpeoString);
			} else if (pagers == 1) {
				new ExecutioncaseFragment();
				ExecutioncaseFragment.info(anhao, ziString, haoString,
						perpeoString);
			}
			// 输入栏数据消除
			anhaoEditText.setText("");
			ziEditText.setText("");
			haoEditText.setText("");
			danshiren.setText("");
			// Keeps layoutHidden in step with the form that was just hidden.
			layoutHidden = true;
			break;
		// 取消按钮
		case R.id.exposure_buttongone:
			mLayout.setVisibility(View.GONE);// 隐藏弹出对话框布局
			layoutHidden = true;
			break;
		case R.id.titlebar_finish:
			finish();
			break;
		// 标签点击切换页面
		case R.id.tableftstring:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tabrightstring:
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}
}
