/*
 * Shows the "更多" (more) screen as a grid of image buttons, each opening another screen. onCreate
 * inflates the layout, injects the annotated fields and then calls initView, which sets every
 * button's click listener to this activity. onClick tells the buttons apart by view id. Web-page
 * entries open Livebroadcast_Activity with "linkurl" and "title" extras, and the roster entries
 * mingce3 and mingce4 open Courtprofile_Activity with "title" and "falg". The remaining entries
 * start their screen with no extras.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MoreButton_Activity  extends Activity implements
View.OnClickListener{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton mImageButton;
	
	@ViewInject(R.id.kaitinggogng)
	private ImageButton kaitingButton;
	
	@ViewInject(R.id.Serviceannouncement_btn)
	private ImageButton Serviceannouncementbtn;
	
	//庭审直播
	@ViewInject(R.id.hearing_btn)
	private ImageButton hearingButton;
	
	@ViewInject(R.id.Comprehensive_imagebtn)
	private ImageButton Comprehensivebtn;
	
	//司法统计
	@ViewInject(R.id.Judicialstatistics_imagebtn)
	private ImageButton Judicialstatistics_Btn;
	
	@ViewInject(R.id.xuanshan_btn)
	private ImageButton xuanshanButton;
	
	//标题栏右侧按钮
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	
		//标题栏标题
	@ViewInject(R.id.titlebar_textview)
	private TextView titleTextView;
	
	@ViewInject(R.id.more_mpchartview)
	private ImageButton mPhcartViewButton;
	
	/***拍卖***/
	@ViewInject(R.id.more_paimai)
	private ImageButton morepaimai;
	
	@ViewInject(R.id.more_bianmaibtn)
	private ImageButton bianmaiButton;
	
	@ViewInject(R.id.zhixinggg_btn)
	private ImageButton zhixingButton;
	
	
	/*名册*/
	@ViewInject(R.id.mingce1)
	private ImageButton imageButton1;
	
	@ViewInject(R.id.mingce2)
	private ImageButton imageButton2;
	
	@ViewInject(R.id.mingce3)
	private ImageButton imageButton3;
	
	@ViewInject(R.id.mingce4)
	private ImageButton imageButton4;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreactivity_layout);
		// Injection must follow setContentView so the @ViewInject ids resolve against the inflated
		// layout, and must precede initView, which dereferences every injected field.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
	}
	 
	private void initView() {
		titleTextView.setText("更多");
		mImageButton.setImageResource(R.drawable.phcfinish);
		// INVISIBLE rather than GONE keeps the right button's space in the title bar while hiding
		// it.
		mRight.setVisibility(View.INVISIBLE);
		// All buttons share this one listener, so a new button needs both an injected field here
		// and a matching case in onClick.
		mImageButton.setOnClickListener(this);
		kaitingButton.setOnClickListener(this);
		Serviceannouncementbtn.setOnClickListener(this);
		hearingButton.setOnClickListener(this);
		Comprehensivebtn.setOnClickListener(this);
		Judicialstatistics_Btn.setOnClickListener(this);
		xuanshanButton.setOnClickListener(this);
		mPhcartViewButton.setOnClickListener(this);
		bianmaiButton.setOnClickListener(this);
		morepaimai.setOnClickListener(this);
		zhixingButton.setOnClickListener(this);
		imageButton4.setOnClickListener(this);
		imageButton3.setOnClickListener(this);
		imageButton2.setOnClickListener(this);
		imageButton1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids without a case fall to default and are ignored, including any button that is
		// registered but not handled.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
			 /* 实时办案数据 */
		  case R.id.more_mpchartview:
			 // Each web-page entry builds the same kind of intent, with the page address under
			 // "linkurl" and the heading under "title"; only those two values differ between the
			 // cases below.
			 Intent intents = new Intent();
			 intents.setClass(this, Livebroadcast_Activity.class);
			 intents.putExtra("linkurl", "http://www.zjsfgkw.cn/RealData/RealData");
			 intents.putExtra("title", "实时办案数据");
			 startActivity(intents);
			 break;
			 /* 司法统计 */
		  case R.id.Judicialstatistics_imagebtn:
		 	 Intent intentk = new Intent();
		 	 intentk.setClass(this, Livebroadcast_Activity.class);
		 	intentk.putExtra("linkurl", "http://www.zjsfgkw.cn/StatisticData/DataCount");
			intentk.putExtra("title", "司法统计数据");
		 	 startActivity(intentk);
			break;
			
		/*开庭公告*/
		case R.id.kaitinggogng:
			// These entries open their own screens directly and pass no extras.
			startActivity(new Intent(this, Courtannouncement_Activity.class));
			break;
		/*送达公告*/
		case R.id.Serviceannouncement_btn:
			startActivity(new Intent(this, Serviceannouncement_Activity.class));
			break;
		/*庭审直播*/
		case R.id.hearing_btn:
			startActivity(new Intent(this, Hearing_Activity.class));
			break;
		//综合公告 
		case R.id.Comprehensive_imagebtn:
			startActivity(new Intent(this, Comprehensiveannouncement.class));
			break;
		/*拍卖公告*/
		case R.id.more_paimai:
			startActivity(new Intent(this, Auctionannouncement_Activity.class));
			break;
			
			/*司法鉴定名册*/
		case R.id.mingce1:
			 // Same pattern as the statistics entries: Livebroadcast_Activity receives a "linkurl"
			 // and a "title".
			 Intent mintenttlivebroadee = new Intent();
			 mintenttlivebroadee.setClass(this, Livebroadcast_Activity.class);
			 mintenttlivebroadee.putExtra("linkurl", "http://203.0.113.10/wtjdjg/");
			 mintenttlivebroadee.putExtra("title", "司法鉴定名册");
			 startActivity(mintenttlivebroadee);
			break;
			/*破产案件管理名册*/
		case R.id.mingce2:
			 Intent mintent = new Intent();
			 mintent.setClass(this, Livebroadcast_Activity.class);
			 mintent.putExtra("linkurl", "http://203.0.113.11/h5_pochan/index.html");
			 mintent.putExtra("title", "破产案件管理名册");
			 startActivity(mintent);
			break;
		case R.id.mingce3:
			 Intent mInte3 = new Intent();
			 // Both roster buttons open Courtprofile_Activity and differ only in the "title" text
			 // and the "falg" string passed with it.
			 mInte3.setClass(this, Courtprofile_Activity.class);
			 mInte3.putExtra("title", "人民陪审员名册");
			 mInte3.putExtra("falg", "333");
			 startActivity(mInte3);
			break;
		case R.id.mingce4:
			 Intent mInte4 = new Intent();
			 mInte4.setClass(this, Courtprofile_Activity.class);
			mInte4.putExtra("title", "特约调解员名册");
			mInte4.putExtra("falg", "555");
			 startActivity(mInte4);
			break;
		default:
			break;
		}
	}


}
