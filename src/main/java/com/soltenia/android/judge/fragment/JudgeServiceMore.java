/*
 * Lists public convenience services for a city. Most buttons open Livebroadcast_Activity with a
 * fixed web address as the "linkurl" extra and a screen title as the "title" extra. The row
 * holding the express-delivery and public buttons is visible only when the launching intent
 * carries "npc" with the value "npc". The public button instead starts MainActivityProject, sets
 * MyApplication.falg to "333" and finishes this screen; the title bar's finish button just closes
 * it.
 */
package com.soltenia.android.judge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * A single listener for the title bar and all service buttons, dispatched on view id in onClick.
 */
public class JudgeServiceMore extends Activity implements View.OnClickListener{
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.three1)
	private ImageButton  oneButton ;
	@ViewInject(R.id.three2)
	private ImageButton  twoButton ;
	@ViewInject(R.id.three3)
	private ImageButton  threeButton ;
	@ViewInject(R.id.three4)
	private ImageButton fourButton  ;
	@ViewInject(R.id.three5)
	private ImageButton fiveButton;
	@ViewInject(R.id.three6)
	private ImageButton sixButton ;
	@ViewInject(R.id.three7)
	private ImageButton severButton ;
	@ViewInject(R.id.npc_kuaidi)
	private ImageButton kuaidiButton ;
	@ViewInject(R.id.npc_public)
	private ImageButton publicButton ;
	/**
	 * Row containing npc_kuaidi and npc_public; initView hides it unless the launching intent asks
	 * for it.
	 */
	@ViewInject(R.id.npc_morelayout)
	private LinearLayout mLinearlayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judgeservicethreefragment);
		// Injection must follow setContentView because the annotated fields are looked up in the
		// content view; initView then uses them.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
	}
	
	private void initView(){
		// INVISIBLE rather than GONE keeps the button's space in the layout, so the title does not
		// move.
		mRightButton.setVisibility(View.INVISIBLE);
		mtitleTextView.setText("更多");
		
		// The extra is absent when the caller did not set it; the comparison is written
		// constant-first, so a null extra simply hides the row.
		String flag = getIntent().getStringExtra("npc");
		if("npc".equals(flag)){
			mLinearlayout.setVisibility(View.VISIBLE);
		}else{
			mLinearlayout.setVisibility(View.GONE);
		}
		
		finishButton.setOnClickListener(this);
		oneButton.setOnClickListener(this);
		twoButton.setOnClickListener(this);
		threeButton.setOnClickListener(this);
		fourButton.setOnClickListener(this);
		fiveButton.setOnClickListener(this);
		sixButton.setOnClickListener(this);
		severButton .setOnClickListener(this);
		kuaidiButton .setOnClickListener(this);
		publicButton .setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each case declares its own intent inside braces, so the same local name can be reused
		// without clashing.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			// Closes only this activity; nothing else is started.
			finish();
			break;
		case R.id.three1:{//车辆查分
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "http://zjjdcwfcx.yyhj.zjzwfw.gov.cn/wap/vehQuery.do?cityid=330100");
			intent.putExtra("title", "机动车查询");
			startActivity(intent);
			break;
		}
		case R.id.three2:{//驾驶人查分
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "http://zjjsyjfcx.yyhj.zjzwfw.gov.cn/wap/drvQuery.do?cityid=330100");
			intent.putExtra("title", "驾驶人记分查询");
			startActivity(intent);
			break;
		}
		case R.id.three3:{//新生儿重名查询
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "https://open.weixin.qq.com/connect/oauth2/authorize?appid=WECHAT_APP_ID_PLACEHOLDER&redirect_uri=http%3a%2f%2fwww.hzpolice.gov.cn%2fweixinWX%2fRenamecx.aspx&response_type=code&scope=snsapi_base&state=csfw#wechat_redirect");
			intent.putExtra("title", "新生儿重名查询");
			startActivity(intent);
			break;
		}
		case R.id.three7:{//天气预报查询
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "http://zjtqyb.yyhj.zjzwfw.gov.cn/?cityid=330100");
			intent.putExtra("title", "天气预报查询");
			startActivity(intent);
			break;
		}
		case R.id.three4:{//公共自行车位
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "http://c.ggzxc.com.cn:8080/wz/card_add.do");
			intent.putExtra("title", "公共自行车位");
			startActivity(intent);
			break;
		}
		case R.id.three5:{//高速出行导航
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "http://zjgscxdh.yyhj.zjzwfw.gov.cn/?cityid=330100");
			intent.putExtra("title", "高速出行导航");
			startActivity(intent);
			break;
		}
		case R.id.three6:{//台风实时路径
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "http://typhoon.zjwater.gov.cn/wap.htm");
			intent.putExtra("title", "台风路径实时发布系统");
			startActivity(intent);
			break;
	     }
		// Opens a parcel-tracking page through the same web screen as the other services, with its
		// own title.
		case R.id.npc_kuaidi:{
			Intent intent = new Intent();
			intent.setClass(JudgeServiceMore.this, Livebroadcast_Activity.class);
			intent.putExtra("linkurl", "http://m.kuaidi100.com");
			intent.putExtra("title", "快递查询");
			startActivity(intent);
			break;
	     }
		case R.id.npc_public:{
			// falg is set right after startActivity and before finish; the new activity is only
			// created after this click handler returns, so it already sees "333".
			startActivity(new Intent(JudgeServiceMore.this,MainActivityProject.class));
			MyApplication.falg = "333";
			finish();
			break;
	     }
		default:
			break;
		}
}

	}
