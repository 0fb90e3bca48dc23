/*
 * Shows the guide images in a ViewPager, one full-screen ImageView per drawable, and reveals the
 * enter button only on the last page. Opening the screen already records the first-launch flag.
 * The enter button starts MainActivityProject and closes this screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 引导页：首次启动（或更新后）翻看几张引导图，最后一页进入主界面
 */
public class GuidepageActivity extends Activity {

	@ViewInject(R.id.guidepage_viewpager)
	private ViewPager viewPager;
	@ViewInject(R.id.guidepage_enter)
	private Button enterButton;
	/**
	 * Page count and order come from this array; adding a drawable adds a page and moves the enter
	 * button to it.
	 */
	private int[] images = { R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidepage_layout);
		ViewUtils.inject(this);
		// 看过引导页后标记，下次启动直接进主界面
		new UserSharedPreferences(this).setFirstinto("into");
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page is its own ImageView, so the view itself serves as the page key.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(GuidepageActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setImageResource(images[position]);
				container.addView(imageView);
				// Returning the view as the key keeps isViewFromObject's identity check valid.
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes pages the ViewPager drops, so only the pages near the current one stay
				// in the container.
				container.removeView((View) object);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With three images only position 2 shows the button. The first page being shown
				// at start does not call this, so the button's starting visibility comes from the
				// layout.
				enterButton.setVisibility(position == images.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
		enterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuidepageActivity.this, MainActivityProject.class));
				// Finishing keeps back from returning to the guide.
				finish();
			}
		});
	}
}
