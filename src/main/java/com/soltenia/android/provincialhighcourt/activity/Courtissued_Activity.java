/*
 * Fragment that shows a tabbed court-news pager with five sections, under a title bar with a login
 * button and a plus-icon button that toggles a popup of two actions. onCreateView inflates the
 * layout and injects the views. onActivityCreated then sets up the title bar, attaches the pager
 * adapter and indicator, and fills the fragments list that the adapter reads. The scan action
 * reports back through onActivityResult as a toast. The login button starts the judge login screen
 * and finishes the host activity.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.NewsTitlebean;
import com.soltenia.android.provincialhighcourt.fragment.LiveCourtFragment;
import com.soltenia.android.provincialhighcourt.fragment.PhotonewsFragment;
import com.soltenia.android.provincialhighcourt.fragment.news.CourtDongtai;
import com.soltenia.android.provincialhighcourt.fragment.news.Newsfabuhui;
import com.soltenia.android.provincialhighcourt.fragment.news.Trialguarantee;
import com.soltenia.android.provincialhighcourt.zxing.CaptureActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 首页法院新闻
 */
public class Courtissued_Activity extends Fragment implements View.OnClickListener {
	
	@ViewInject(R.id.countnews_viewPager)
	private ViewPager pager;
	@ViewInject(R.id.indicator)
	private TabPageIndicator indicator;
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton searchButton;
	@ViewInject(R.id.titlebar_login)
	private Button mLogin;
	@ViewInject(R.id.phcdialog_news)
	private RelativeLayout mRelativeLayout;
	@ViewInject(R.id.saoyisaos1)
	private ImageButton saoButton;
	@ViewInject(R.id.faceshibie1)
	private ImageButton faceButton;
	private List<NewsTitlebean.NewsTitle>	list = new LinkedList<NewsTitlebean.NewsTitle>();
	/**
	 * When layoutHidden is true, the popup menu mRelativeLayout is hidden. The search button toggles it,
	 * and choosing either popup action hides it again.
	 */
	private boolean layoutHidden=true;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.courtnews_layout, container, false);
		ViewUtils.inject(this,view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The title bar is a shared layout. Here its back button is hidden and its search slot
		// becomes the popup toggle.
		finishButton.setVisibility(View.GONE);
		title.setText("法院新闻");
		searchButton.setImageResource(R.drawable.jiahao);
		mLogin.setVisibility(View.VISIBLE);
		mLogin.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		saoButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		// The adapter uses this fragment's own child fragment manager, not the host activity's.
		TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());

		pager.setAdapter(adapter);

		// The indicator takes its tab labels from the adapter's getPageTitle, so it is bound after
		// pager.setAdapter.
		indicator.setViewPager(pager);

		// The listener is set on the indicator, which receives the pager's page changes and
		// forwards them. All three handlers are empty.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		// Pages are added in TITLE's order, and getItem indexes this list directly. The adapter
		// reads the list only when the pager asks for a page, so the list must hold five entries
		// by then.
		fragments.add(new PhotonewsFragment());
		fragments.add(new CourtDongtai());
		fragments.add(new Newsfabuhui());
		fragments.add(new Trialguarantee());
		fragments.add(new LiveCourtFragment());
	}
	/**
	 * Page fragments read by TabPageIndicatorAdapter.getItem.
	 */
	public  List<Fragment> fragments = new ArrayList<Fragment>();
	private final static String[] TITLE = new String[] { "图片新闻",
		"法院动态","新闻发布会","审判保障","庭审直播" };

	class TabPageIndicatorAdapter extends FragmentPagerAdapter {

		public TabPageIndicatorAdapter(FragmentManager fm) {

			super(fm);

		}



		@Override

		public Fragment getItem(int position) {

			return fragments.get(position);//调用不同标题的fragment

		}



		@Override

		public CharSequence getPageTitle(int position) {

			// The modulo keeps the index inside TITLE. For example, position 6 with five titles
			// gives index 1.
			return TITLE[position % TITLE.length];//调用不同标题的名称

		}



		@Override

		public int getCount() {

			// The page count comes from TITLE, not from fragments, so the two lists must stay the
			// same length.
			return TITLE.length;//fragment的数量

		}



	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.faceshibie1:
			Intent intent8 = new Intent(getActivity(), Searchfunction_Activity.class);
			startActivity(intent8);
			mRelativeLayout.setVisibility(View.GONE);
			layoutHidden = true;
			break;
		case R.id.saoyisaos1:
			Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
			// Request code 0 is the value onActivityResult checks to recognise the scan result.
			startActivityForResult(openCameraIntent, 0);
			mRelativeLayout.setVisibility(View.GONE);
			layoutHidden = true;
			break;
		case R.id.titlebar_seclent:
			if (layoutHidden == true) {
				mRelativeLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mRelativeLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		case R.id.titlebar_login:
			startActivity(new Intent(getActivity(),
					JudgeLogin_Activity.class));
			// Finishing the host activity removes it from the back stack, so pressing back on the
			// login screen does not return here.
			getActivity().finish();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 0 with RESULT_OK shows the scanned text from the "result" extra. A
		// cancelled scan, or any other request code, shows the no-result toast instead.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			Toast.makeText(getActivity(),
					data.getStringExtra("result"),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getActivity(), "无扫描结果",
					Toast.LENGTH_LONG).show();
		}
	}
	
}
