/*
 * Builds the home screen that links to the court's services. onCreateView inflates the layout and
 * fills every @ViewInject field; onActivityCreated then relies on those fields to wire click
 * listeners, set up the global ImageLoader, fill the auto-cycling image carousel and attach a
 * two-page content pager with two indicator dots. onClick dispatches taps by view id. Most taps
 * open another activity, some open a web page activity with extras, one shows a popup menu, and
 * one asks for a location permission first. Permission results are passed on to the child
 * fragments, and a scan result returns through onActivityResult as a toast.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Caseinquiry_Activity;
import com.soltenia.android.provincialhighcourt.activity.Commutationparole_Activity;
import com.soltenia.android.provincialhighcourt.activity.Exposuretable_Activity;
import com.soltenia.android.provincialhighcourt.activity.Externalagency_Activity;
import com.soltenia.android.provincialhighcourt.activity.Feedback_Fragmentactivity;
import com.soltenia.android.provincialhighcourt.activity.JudgeLogin_Activity;
import com.soltenia.android.provincialhighcourt.activity.LegalmapActivity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.MoreButton_Activity;
import com.soltenia.android.provincialhighcourt.activity.MorePopWindow;
import com.soltenia.android.provincialhighcourt.activity.Searchfunction_Activity;
import com.soltenia.android.provincialhighcourt.activity.UserLoginActivity;
import com.soltenia.android.provincialhighcourt.activity.Verdictdocument_Activity;
import com.soltenia.android.provincialhighcourt.carouselfigure.ADInfo;
import com.soltenia.android.provincialhighcourt.carouselfigure.CycleViewPager;
import com.soltenia.android.provincialhighcourt.carouselfigure.ViewFactory;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.soltenia.android.provincialhighcourt.zxing.CaptureActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class Home_Fragment extends Fragment implements View.OnClickListener {
	//显示界面
	@ViewInject(R.id.myorder_pager)
	private ViewPager viewPager;
	//设置小点
	@ViewInject(R.id.imageview_left)
	private ImageView mLeftImageView;

	@ViewInject(R.id.imageview_right)
	private ImageView mRightImageView;

	@ViewInject(R.id.titlebar_finish)
	private ImageButton mImageButton;
	//案件查询按钮
	@ViewInject(R.id.Caseinquirybutton)
	private ImageButton mButton;
	//更多菜单
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.titlebar_textview)
	private TextView titleTextView;
	//更多业务 按钮
	@ViewInject(R.id.home_morebutton)
	private ImageButton moreButton;
	@ViewInject(R.id.titlebar_login)
	private Button mLogin;

	//首页内容分页
	private ArrayList<Fragment> fragments;
	@ViewInject(R.id.Exposuretablebutton)
	private ImageButton Exposuretablebutton;
	//裁判文书按钮
	@ViewInject(R.id.Verdictdocumentbutton)
	private ImageButton Verdictdocumentbutton;
	//外部机构
	@ViewInject(R.id.Externalagency_button)
	private ImageButton Externalagency_button;
	//庭审现场
	@ViewInject(R.id.home_tingshenxc)
	private ImageButton mTingshenxianc;

	//假释裁定
	@ViewInject(R.id.Commutationparole_imagebtn)
	private ImageButton commutationparoleButton;
	//意见反馈
	@ViewInject(R.id.feedback_imagebtn)
	private ImageButton feedbackImageButton;
	//法院发布
	@ViewInject(R.id.fayuanfabu)
	private ImageButton faButton;
	//司法拍卖
	@ViewInject(R.id.home_sifapaimai_img)
	private ImageButton sifaButton;
	//法律地图
	@ViewInject(R.id.mapview_imagebtu)
	private ImageButton mapViewButton;
	//电子法院
	@ViewInject(R.id.dianzi_courtbutton)
	private ImageButton dianziButton;
	//律师服务
	@ViewInject(R.id.laywerimagebutton)
	private ImageButton lawyerButton;

	//电话
	@ViewInject(R.id.phoneImagebutton)
	private ImageButton phoneButton;
	//智能问答
	@ViewInject(R.id.QuestionandAnswer_imageb)
	private ImageButton questionandAnswerButton;


	/**
	 * Carousel page views built in initialize. A copy of the last image is placed in front and a
	 * copy of the first at the end, so three URLs give five views.
	 */
	private List<ImageView> views = new ArrayList<ImageView>();
	private CycleViewPager cycleViewPager;
	/**
	 * One ADInfo per entry of imageUrls, in the same order and without padding. It is handed to
	 * setData together with the padded views list.
	 */
	private List<ADInfo> infos = new ArrayList<ADInfo>();
	//轮播图地址
	private String[] imageUrls ={
			"http://203.0.113.10/lunbotu/1.png",
			"http://203.0.113.10/lunbotu/2.png",
			"http://203.0.113.10/lunbotu/3.png"};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view  = 	inflater.inflate(R.layout.home_layout, container, false);
		// Injection must run here, before onActivityCreated, because initView and the pager setup
		// read the injected fields and would hit null without it.
		ViewUtils.inject(this, view);
		return view;
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView needs the injected views. ImageLoader is set up before the carousel is filled.
		initView();
		configImageLoader();
		initialize();

		// The pager shows exactly these instances, and getItem returns them by index. Pages live
		// in this fragment's child manager.
		fragments = new ArrayList<Fragment>();
		// Exactly two pages, which matches changeState handling only indices 0 and 1.
		fragments.add(new HomeContentpagerone());
		fragments.add(new HomeContentpagertwo());

		//初始选中第一页的指示点
		mLeftImageView.setBackgroundResource(R.drawable.tuoyuanon);
		mRightImageView.setBackgroundResource(R.drawable.tuoyuanoff);
		viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int arg0) {
				return fragments.get(arg0);
			}
		});

		//页面切换时更新指示点
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				changeState(arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	//隐藏返回按钮,显示登录,设置title
	private void initView() {

		titleTextView.setText("浙江智慧法院");
		mImageButton.setVisibility(View.GONE);
		mLogin.setVisibility(View.VISIBLE);

		mRight.setImageResource(R.drawable.jiahao);
		// Every view registered here shares this fragment's onClick, which branches on the view
		// id. A newly registered view needs a matching case, or it reaches default and the tap
		// does nothing.
		mLogin.setOnClickListener(this);
		mButton.setOnClickListener(this);
		mImageButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		mRight.setOnClickListener(this);
		Exposuretablebutton.setOnClickListener(this);
		Verdictdocumentbutton.setOnClickListener(this);
		Externalagency_button.setOnClickListener(this);
		mTingshenxianc.setOnClickListener(this);
		commutationparoleButton.setOnClickListener(this);
		feedbackImageButton.setOnClickListener(this);
		faButton.setOnClickListener(this);
		sifaButton.setOnClickListener(this);
		mapViewButton.setOnClickListener(this);
		dianziButton.setOnClickListener(this);
		lawyerButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		questionandAnswerButton.setOnClickListener(this);
	}
	//根据当前页切换指示点
	private void changeState(int position) {
		if(position == 0){
			mLeftImageView.setBackgroundResource(R.drawable.tuoyuanon);
			mRightImageView.setBackgroundResource(R.drawable.tuoyuanoff);
		}
		if(position == 1){
			mLeftImageView.setBackgroundResource(R.drawable.tuoyuanoff);
			mRightImageView.setBackgroundResource(R.drawable.tuoyuanon);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case is keyed on the id of the tapped view. Cases that use break end here, and the
		// map case returns early when it has to request permission.
		switch (v.getId()) {
			case R.id.titlebar_seclent:

				// A fresh popup is built on every tap. Its two listeners are attached right after
				// it is shown, and each one dismisses the popup after starting its activity.
				final MorePopWindow morePopWindow = new MorePopWindow(getActivity());
				morePopWindow.showPopupWindow(mRight);

				//相当于拿到对象,为了拿到扫一扫按钮找到id,用它的事件
				morePopWindow.setSaoyisaoListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						//扫一扫跳转，打开界面
						startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0x0000);
						morePopWindow.dismiss();
					}
				});
				morePopWindow.setSearchListenter(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						//搜索界面跳转，打开界面
						startActivity(new Intent(getActivity(), Searchfunction_Activity.class));
						morePopWindow.dismiss();
					}
				});
				break;
			case R.id.fayuanfabu://法院发布：切到底部的法院新闻页
				((RadioGroup) getActivity().findViewById(R.id.radio_group)).check(R.id.course_btn);
				break;
			case R.id.Caseinquirybutton:
				startActivity(new Intent(getActivity(), Caseinquiry_Activity.class));

				break;
			case R.id.home_tingshenxc://庭审现场
				// The web page entries all open Livebroadcast_Activity with the address under
				// "linkurl" and the page title under "title". The auction and question entries
				// each add one more string extra.
				Intent intents = new Intent();
				intents.setClass(getActivity(), Livebroadcast_Activity.class);
				intents.putExtra("linkurl", "http://m.zj.sifayun.com");
				intents.putExtra("title", "庭审现场");
				startActivity(intents);
				break;
			case R.id.Exposuretablebutton:
				startActivity(new Intent(getActivity(), Exposuretable_Activity.class));
				break;

			case R.id.home_sifapaimai_img://司法拍卖
				Intent intents2 = new Intent();
				intents2.setClass(getActivity(), Livebroadcast_Activity.class);
				intents2.putExtra("linkurl", "http://h5.m.taobao.com/app/auction/www/sf.html?spm=a2129.7389565.entrance.1");
				intents2.putExtra("title", "司法拍卖");
				intents2.putExtra("taobao","taobaos");
				startActivity(intents2);
				break;

			case R.id.Commutationparole_imagebtn://假释裁定
				startActivity(new Intent(getActivity(), Commutationparole_Activity.class));
				break;
			case R.id.Verdictdocumentbutton://裁判文书
				startActivity(new Intent(getActivity(), Verdictdocument_Activity.class));
				break;
			case R.id.Externalagency_button://执行信息--外部机构
				startActivity(new Intent(getActivity(), Externalagency_Activity.class));
				break;
			//更多业务
			case R.id.home_morebutton:
				startActivity(new Intent(getActivity(), MoreButton_Activity.class));
				break;
			case R.id.dianzi_courtbutton:
				Intent intents5 = new Intent();
				intents5.setClass(getActivity(), Livebroadcast_Activity.class);
				intents5.putExtra("linkurl", "http://www.zjwsft.gov.cn/portal/main/domain/index.htm");
				intents5.putExtra("title", "电子商务网上法庭");
				startActivity(intents5);
				break;
			case R.id.laywerimagebutton:
				Intent intents6 = new Intent();
				intents6.setClass(getActivity(), Livebroadcast_Activity.class);
				intents6.putExtra("linkurl", "http://lsfwpt.zjsfgkw.cn/lsfwpt/");
				intents6.putExtra("title", "律师服务平台");
				startActivity(intents6);

				break;
			case R.id.QuestionandAnswer_imageb:

				Intent intensdata = new Intent();
				intensdata.setClass(getActivity(), Livebroadcast_Activity.class);
				//问答接口
				intensdata.putExtra("linkurl", "http://203.0.113.10/question/");
				intensdata.putExtra("falg", "quesion");
				intensdata.putExtra("title", "智能问答");
				startActivity(intensdata);
				break;


			case R.id.phoneImagebutton:
				//先拨打界面
				ScreenUtils.CallPhone(getActivity());
				break;
			case R.id.feedback_imagebtn://意见反馈
				startActivity(new Intent(getActivity(), Feedback_Fragmentactivity.class));
				break;
			case R.id.mapview_imagebtu:
				// If coarse location is not granted, this requests it with request code 11 and
				// returns without opening the map. The map opens only on a later tap, once the
				// permission is held.
				if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
						PackageManager.PERMISSION_GRANTED) {
					//申请ACCESS_COARSE_LOCATION权限
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
							11);
					return;
				}

				startActivity(new Intent(getActivity(), LegalmapActivity.class));
				break;


			case R.id.titlebar_login://登录 模式

				//读取首次进入标记
				String response = getActivity().getSharedPreferences("First", getActivity().MODE_PRIVATE).getString("FirstEntrance", null);
				if (TextUtils.isEmpty(response)){
					startActivity(new Intent(getActivity(), JudgeLogin_Activity.class));
					getActivity().finish();
				}else {
					startActivity(new Intent(getActivity(), UserLoginActivity.class));
					getActivity().finish();
				}
				break;
			default:
				break;
		}
	}
	//Home_Fragment  decide permission
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		//转发给嵌套的子Fragment
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments){
				if (fragment != null){
					fragment.onRequestPermissionsResult(requestCode,permissions, grantResults);
				}
			}
		}


	}


	/**
	 * 加载轮播设置
	 */
	@SuppressLint("NewApi")
	private void initialize() {
		// The carousel fragment is looked up by id in the host activity's platform fragment
		// manager, not in the support or child manager. If nothing is found, the call to setCycle
		// fails.
		cycleViewPager = (CycleViewPager) getActivity()
				.getFragmentManager().findFragmentById(
						R.id.fragment_cycle_viewpager_content);
		for (int i = 0; i < imageUrls.length; i++) {
			ADInfo info = new ADInfo();
			info.setUrl(imageUrls[i]);
			infos.add(info);
		}

		// 将最后一个ImageView添加进来
		views.add(ViewFactory.getImageView(getActivity(),
				infos.get(infos.size() - 1).getUrl()));
		for (int i = 0; i < infos.size(); i++) {
			views.add(ViewFactory.getImageView(getActivity(), infos.get(i)
					.getUrl()));
		}
		views.add(ViewFactory.getImageView(getActivity(), infos.get(0).getUrl()));
		// 在加载数据前设置是否循环
		cycleViewPager.setCycle(true);
		cycleViewPager.setData(views, infos, mAdCycleViewListener);
		//设置轮播
		cycleViewPager.setWheel(true);

		// 设置轮播时间为2000毫秒
		cycleViewPager.setTime(2000);
		// 设置圆点指示图标组居中显示，默认靠右
		cycleViewPager.setIndicatorCenter();


	}
	/*初始化ImageLoader的显示与缓存配置*/
	private void configImageLoader() {
		// 初始化ImageLoader
		@SuppressWarnings("deprecation")
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.ic_launcher) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.ic_launcher) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .build();
		// ImageLoader is a process-wide singleton configured from the application context.
		// Requests run in LIFO order, so the newest request is served first. Only one size per
		// image is kept in memory, and disk cache files are named by MD5 of the URL.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity().getApplicationContext())
				.defaultDisplayImageOptions(options).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
			// When cycling, subtracting one removes the offset of the leading copy added in
			// initialize, so padded index 1 maps to infos index 0.
			if (cycleViewPager.isCycle()) {
				position = position - 1;
			}

		}

	};


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//处理扫描结果（在界面上显示）
		if (requestCode == 0x0000 && resultCode == getActivity().RESULT_OK) {
			Toast.makeText(getActivity(), data.getStringExtra("result"), Toast.LENGTH_LONG).show();
			return;
		}

		Toast.makeText(getActivity(), "无扫描结果", Toast.LENGTH_LONG).show();
	}
}
