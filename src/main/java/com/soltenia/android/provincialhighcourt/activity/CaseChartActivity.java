/*
 * Presents a statistics menu of image buttons, each opening a detail screen. Every button, the
 * back button included, shares this activity as its click listener, and onClick picks the target
 * by view id. Two buttons open Livebroadcast_Activity with a fixed web address in "linkurl" plus a
 * title. The others open CaseChartinfoActivity with a numeric code in "fybm" plus a title, and the
 * back button closes the screen.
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

/**
 * 统计数据界面
 */
public class CaseChartActivity extends Activity implements View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.casechart_geren)
	private ImageButton gerenImageButton;
	@ViewInject(R.id.casechart_shengnei)
	private ImageButton shengneImageButton;
	@ViewInject(R.id.casechart_shengwai)
	private ImageButton shengwaiImageButton;
	@ViewInject(R.id.casechart_zhengfu)
	private ImageButton zhengfuImageButton;
	@ViewInject(R.id.casechart_zuzhi)
	private ImageButton zuzhiImageButton;
	@ViewInject(R.id.casechart_dangwei)
	private ImageButton danweiImageButton;
	@ViewInject(R.id.shishicaseimagebutton)
	private ImageButton mImageButton;
	@ViewInject(R.id.higthimagebutton)
	private ImageButton hightButton;
	@ViewInject(R.id.alldatabutton)
	private ImageButton alldata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.casechart_layout);
		ViewUtils.inject(this);
		initView();

	}

	private void initView() {
		// Makes the status bar transparent through the project's ScreenUtils before the title bar
		// is set up.
		ScreenUtils.setTransparentStatusBar(CaseChartActivity.this);
		mRightButton.setVisibility(View.INVISIBLE);
		getIntent();
		mtitleTextView.setText("统计数据");
		// All buttons register the same listener, so a new button needs both a registration here
		// and a case in onClick.
		finishButton.setOnClickListener(this);
		// 设置点击事件
		shengneImageButton.setOnClickListener(this);
		shengwaiImageButton.setOnClickListener(this);
		gerenImageButton.setOnClickListener(this);
		zhengfuImageButton.setOnClickListener(this);
		zuzhiImageButton.setOnClickListener(this);
		danweiImageButton.setOnClickListener(this);
		mImageButton.setOnClickListener(this);
		hightButton.setOnClickListener(this);
		alldata.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		// Each case builds a fresh intent. The codes sent in "fybm" are "1" to "7": for example,
		// the casechart_zhengfu button sends "4", casechart_dangwei sends "5" and casechart_zuzhi
		// sends "6".
		switch (view.getId()) {
		// Routes to Livebroadcast_Activity with a fixed address under "linkurl" instead of an
		// "fybm" code.
		case R.id.shishicaseimagebutton:
			Intent intent6 = new Intent();
			intent6.setClass(this, Livebroadcast_Activity.class);
			intent6.putExtra("linkurl",
					"http://203.0.113.84/Api/index.php/Home/judge/getDpsjzsja");
			intent6.putExtra("title", "实时办案数据");
			startActivity(intent6);
			break;
		case R.id.casechart_zuzhi:
			Intent intent3 = new Intent();
			intent3.setClass(this, CaseChartinfoActivity.class);
			intent3.putExtra("fybm", "6");
			intent3.putExtra("title", "法院案件统计");
			startActivity(intent3);
			break;
		case R.id.casechart_shengwai:
			Intent intent4 = new Intent();
			intent4.setClass(this, CaseChartinfoActivity.class);
			intent4.putExtra("fybm", "3");
			intent4.putExtra("title", "审判质效评估");
			startActivity(intent4);
			break;
		case R.id.casechart_dangwei:
			Intent intent5 = new Intent();
			intent5.setClass(this, CaseChartinfoActivity.class);
			intent5.putExtra("fybm", "5");
			intent5.putExtra("title", "执行质效评估");
			startActivity(intent5);
			break;
		case R.id.casechart_zhengfu:
			Intent intent2 = new Intent();
			intent2.setClass(this, CaseChartinfoActivity.class);
			intent2.putExtra("fybm", "4");
			intent2.putExtra("title", "全省法院数据");
			startActivity(intent2);
			break;
		case R.id.casechart_geren:
			Intent intent = new Intent();
			// Putting the extra before the target class makes no difference, since the intent is
			// only sent by startActivity.
			intent.putExtra("fybm", "1");
			intent.setClass(this, CaseChartinfoActivity.class);
			intent.putExtra("title", "高院案件统计");
			startActivity(intent);
			break;
		case R.id.casechart_shengnei:
			Intent intent1 = new Intent();
			intent1.setClass(this, CaseChartinfoActivity.class);
			intent1.putExtra("fybm", "2");
			intent1.putExtra("title", "审判态势分析");
			startActivity(intent1);
			break;
		// Like the live data case, this one hands a fixed external page address to
		// Livebroadcast_Activity.
		case R.id.higthimagebutton:
			Intent intent7 = new Intent();
			intent7.setClass(this, Livebroadcast_Activity.class);
			intent7.putExtra("linkurl",
					"http://www.court.gov.cn/fabu-gengduo-21.html");
			intent7.putExtra("title", "最高院司法统计");
			startActivity(intent7);
			break;
		case R.id.alldatabutton:
			Intent intent8 = new Intent();
			intent8.setClass(this, CaseChartinfoActivity.class);
			intent8.putExtra("fybm", "7");
			intent8.putExtra("title", "全国法院数据");
			startActivity(intent8);
			break;
		// The back button is registered on the same listener, so closing the screen is handled
		// here too.
		case R.id.titlebar_finish:
			finish();
			break;
		// Clicks from views without a case here are ignored.
		default:
			break;
		}
	}
}
