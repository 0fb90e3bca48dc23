/*
 * An activity that shows two list pages, personal and company, in a ViewPager with a tab strip and
 * a sliding underline, plus a dropdown search panel. onCreate injects the views, builds both
 * fragments and sizes the underline from the screen width. It also wires page changes to move the
 * underline, record the current page and recolor the tabs. The OK button in the panel reads six
 * trimmed fields and passes them to the static initData of the fragment for the current page.
 * layoutHidden tracks whether the panel is showing and is changed together with its visibility.
 */
package com.soltenia.android.provincialhighcourt.fragment;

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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class ExposuretableFragment extends FragmentActivity implements View.OnClickListener {
	// 标题控件
	// 返回按钮
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftButton;
	// 搜索按钮
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	// 标题
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	// 下拉按钮
	@ViewInject(R.id.title_xialabutton)
	private Button xialaButton;

	// 滑动条控件
	// 个人未履行裁决信息
	@ViewInject(R.id.tableftstring)
	private TextView LitigationGuide;
	// 单位未履行裁决信息
	@ViewInject(R.id.tabrightstring)
	private TextView Commonproblem;
	// 滑动直线
	@ViewInject(R.id.tabline)
	private View line;

	// line的尺寸
	private int line_width;
	/**
	 * Index 0 is the personal page and index 1 the company page. The tab clicks, changeState and
	 * the page check in onClick all rely on this order.
	 */
	private ArrayList<Fragment> fragments;
	// 滑动条控件
	@ViewInject(R.id.tabviewPager)
	private ViewPager viewPager;

	// 当前页
	private int pager ;
	// 下拉列表弹出控件
	@ViewInject(R.id.exposuretable_dialogid)
	private LinearLayout mLinearLayout;

	// 布尔值:是否下拉
	private boolean layoutHidden = true;
	// 查询三角按钮
	@ViewInject(R.id.exposuretable_buttongone)
	private Button Exposuretable_button;
	// 查询确定按钮
	@ViewInject(R.id.exposuretable_determine)
	private Button okButton;

	// 姓名
	@ViewInject(R.id.exposur_name)
	private EditText mnameEditText;
	// 证件号
	@ViewInject(R.id.exposur_number)
	private EditText mNumber;
	// 公开日期起
	@ViewInject(R.id.exposur_starttime)
	private EditText starttimeEditText;
	// 公开日期止
	@ViewInject(R.id.exposur_overtime)
	private EditText overtimeEditText;
	// 被告企业名称
	@ViewInject(R.id.exposur_anhao)
	private EditText anhaoEditText;
	// 法院名称
	@ViewInject(R.id.exposur_fayuanname)
	private EditText fayuannameEditText;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.caseinquiry_layout);
		// Must precede initView, which uses the injected views.
		ViewUtils.inject(this);

		initView();

		// 创建fragment容器，并添加fragment
		fragments = new ArrayList<Fragment>();
		fragments.add(new PersonalexposureFragment());
		// Both fragments are created once here, and the adapter's getItem returns these same
		// instances.
		fragments.add(new CompanyExposureFragment());

		// 滑动条控件

		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		// 每页对应的宽度
		line_width = screenWidth / fragments.size();
		// 设置直线长度
		line.getLayoutParams().width = line_width / 2;
		// 重新计算布局
		line.requestLayout();

		// 初始化适配器
		viewPager.setAdapter(new FragmentStatePagerAdapter(
				getSupportFragmentManager()) {

			// 获取Fragment的数量
			@Override
			public int getCount() {
				return fragments.size();
			}

			// 获取指定Fragment
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}
		});

		// 设置ViewPager页面滑动事件监听
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// 滚动状态改变
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			// 页面滚动时调用
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// 通过ViewPropertyAnimator创建位移动画
				float tagerX = line_width * arg0 + line_width / 4
						+ arg2 / fragments.size();
				// Target position = start of page arg0 + a quarter page width + the pixel offset
				// divided (as an int) by the page count. For example, a 1080 screen gives
				// line_width 540 and a 270-wide line. At rest the line sits at 135 on page 0,
				// centered under the first tab, and at 675 on page 1.
				ViewPropertyAnimator.animate(line).translationX(tagerX)
						.setDuration(0);
			}

			// 选中一个页面时需要调用
			@Override
			public void onPageSelected(int arg0) {
				// pager starts at 0 and changes only here, so before any swipe or tab tap the
				// search goes to the personal page.
				pager= arg0;
				// 改变按钮颜色
				changeState(arg0);

			}
		});

		LitigationGuide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setCurrentItem triggers onPageSelected, which updates pager and the tab colors.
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

	/**
	 * 控件初始化
	 */
	private void initView() {
		// 标题栏
		mTitleTextView.setText("曝光台");
		// 表头
		LitigationGuide.setText("个人未履行裁决信息");
		Commonproblem.setText("单位未履行裁决信息");

		// 标题栏
		mRight.setVisibility(View.GONE);
		// The title bar shows the dropdown button in place of the hidden search button.
		xialaButton.setVisibility(View.VISIBLE);
		xialaButton.setOnClickListener(this);
		// 完成点击事件
		mLeftButton.setOnClickListener(this);

		okButton.setOnClickListener(this);

		Exposuretable_button.setOnClickListener(this);

	}

	// 实现方法:当viewPager发生改变的时候改变颜色
	private void changeState(int arg) {

		// changeState is not called for the starting page, so until the first page change the tab
		// colors come from the layout. Indexes other than 0 and 1 change nothing.
		if (arg == 0) {
			LitigationGuide.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.sectextcolor));
		}

		if (arg == 1) {
			Commonproblem.setTextColor(getResources().getColor(
					R.color.maintextcolor));

			LitigationGuide.setTextColor(getResources().getColor(
					R.color.sectextcolor));
		}

	}

	@Override
	public void onClick(View arg) {
		switch (arg.getId()) {
		// 下拉
		case R.id.title_xialabutton:
			// While the panel is hidden a tap shows it, and a second tap hides it.
			if (layoutHidden) {
				mLinearLayout.setVisibility(View.VISIBLE);
				 layoutHidden = false;
			} else {
				mLinearLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;

		// 确定
		case R.id.exposuretable_determine:

			// Any page other than 0 goes to the company fragment. Both fragments receive name, ID
			// number, company name, court name, start date and end date, in that order.
			if (pager == 0){
				PersonalexposureFragment.initData(mnameEditText.getText().toString().trim(),
						mNumber.getText().toString().trim(),
						anhaoEditText.getText().toString().trim(),
						fayuannameEditText.getText().toString().trim(),
						starttimeEditText.getText().toString().trim(),
						overtimeEditText.getText().toString().trim());
			}else{
				CompanyExposureFragment.initData(mnameEditText.getText().toString().trim(),
						mNumber.getText().toString().trim(),
						anhaoEditText.getText().toString().trim(),
						fayuannameEditText.getText().toString().trim(),
						starttimeEditText.getText().toString().trim(),
						overtimeEditText.getText().toString().trim());
			}
			// 初始化显示的布局
			layoutHidden = true;
			// layoutHidden is reset together with hiding the panel, so the next dropdown tap opens it.
			mLinearLayout.setVisibility(View.GONE);
			break;

		// 取消
		case R.id.exposuretable_buttongone:

			// Cancel hides the panel without clearing the fields, so their text carries into the
			// next search.
			layoutHidden = true;
			mLinearLayout.setVisibility(View.GONE);
			break;

		// 左上角退出
		case R.id.titlebar_finish:

			// 销毁当前页
			finish();
			// Ends this activity, returning to the screen beneath it.
			break;
		}
	}
}
