/*
 * Message page with two tabs, received and sent notices, shown in a ViewPager over two fixed
 * fragments. An indicator line under the tab labels follows the pager while it scrolls, and the
 * tab colours switch when a page is selected. Tapping a label jumps to its page. The title-bar
 * button opens SendNotificationActivity only for certain login roles.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.SendNotificationActivity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知页（主界面的“消息”）：收到的通知、发出的通知两页，右上角发通知。
 */
public class Judge_xiaoxi_fragment extends Fragment implements View.OnClickListener {
	@ViewInject(R.id.tabviewPager)
	private ViewPager viewPager;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton rightButton;
	@ViewInject(R.id.tabline)
	private View line;
	@ViewInject(R.id.tableftstring)
	private TextView received;
	@ViewInject(R.id.tabrightstring)
	private TextView sent;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private int line_width;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.practicedirections_layout, container, false);
		// Views are injected here so that onActivityCreated can use them.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		finishButton.setVisibility(View.INVISIBLE);
		title.setText("消息通知");
		received.setText("收到的通知");
		sent.setText("发出的通知");
		rightButton.setImageResource(R.drawable.jiahao);
		rightButton.setOnClickListener(this);
		received.setOnClickListener(this);
		sent.setOnClickListener(this);
		// Both fragments are created up front, and getItem hands back these same instances.
		fragments.add(new ReceivednoticeFragment());
		fragments.add(new SendNotificationFragment());
		// Each tab gets an equal share of the screen width; for example, 1080 pixels over two tabs
		// gives 540.
		line_width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / fragments.size();
		// The line is half a tab wide, 270 pixels in that example, and the quarter-tab offset
		// below centres it under its label.
		line.getLayoutParams().width = line_width / 2;
		line.requestLayout();
		viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				// With 540-pixel tabs and a full-width pager, the line rests at 135 on page 0.
				// Scrolling toward page 1 adds offsetPixels / 2, up to 540, reaching 675, which
				// equals page 1's rest position of 540 + 135. Zero duration makes the line track
				// the finger.
				ViewPropertyAnimator.animate(line)
						.translationX(line_width * position + line_width / 4 + offsetPixels / fragments.size()).setDuration(0);
			}

			@Override
			public void onPageSelected(int position) {
				// The main colour marks the selected tab, and the secondary colour marks the
				// other.
				received.setTextColor(getResources().getColor(position == 0 ? R.color.maintextcolor : R.color.sectextcolor));
				sent.setTextColor(getResources().getColor(position == 1 ? R.color.maintextcolor : R.color.sectextcolor));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tableftstring:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tabrightstring:
			viewPager.setCurrentItem(1);
			break;
		case R.id.titlebar_seclent:
			// 与通知中心相同：只有这几类权限可以发通知
			String quan = new UserSharedPreferences(getActivity()).getloginQuan();
			if ("002".equals(quan) || "004".equals(quan) || "005".equals(quan) || "006".equals(quan)) {
				startActivity(new Intent(getActivity(), SendNotificationActivity.class));
			} else {
				Toast.makeText(getActivity(), "抱歉！您没有发送通知权限", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
