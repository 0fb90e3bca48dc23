/*
 * Menu screen for the legal map. Each of six image buttons opens LegalmapListActivity with a
 * "falg" code and a "title" label; the title-bar back button closes the screen. Codes run "11" to
 * "66", each being the button's number written twice.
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

public class LegalmapActivity extends Activity implements View.OnClickListener{
	@ViewInject(R.id.titlebar_finish)private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)private TextView mtitleTextView;
	@ViewInject(R.id.legamap_1)private ImageButton imageButton1;
	@ViewInject(R.id.legamap_2)private ImageButton imageButton2;
	@ViewInject(R.id.legamap_3)private ImageButton imageButton3;
	@ViewInject(R.id.legamap_4)private ImageButton imageButton4;
	@ViewInject(R.id.legamap_5)private ImageButton imageButton5;
	@ViewInject(R.id.legamap_6)private ImageButton imageButton6;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legalmap_layout);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		// The title is fixed here, unlike the detail screen, which takes it from the server.
		mtitleTextView.setText("法制地图");
		finishButton.setOnClickListener(this);
		// INVISIBLE keeps the right button's space in the title bar while hiding it.
		mRightButton.setVisibility(View.INVISIBLE);
		imageButton1.setOnClickListener(this);
		imageButton2.setOnClickListener(this);
		imageButton3.setOnClickListener(this);
		imageButton4.setOnClickListener(this);
		imageButton5.setOnClickListener(this);
		imageButton6.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.titlebar_finish://返回上一界面
				finish();
				break;
			case R.id.legamap_1://法院
				Intent intent1=new Intent(this,LegalmapListActivity.class);
				// The extra key is spelled "falg"; any reader of this extra must use that exact
				// key, and "title" becomes the list screen's label.
				intent1.putExtra("falg","11");
				intent1.putExtra("title","法院");
				startActivity(intent1);
				break;
			case R.id.legamap_2://律师事务所
				Intent intent2=new Intent(this,LegalmapListActivity.class);
				intent2.putExtra("falg","22");
				intent2.putExtra("title","律师事务所");
				startActivity(intent2);
				break;
			case R.id.legamap_3://法律援助
				Intent intent3=new Intent(this,LegalmapListActivity.class);
				intent3.putExtra("falg","33");
				intent3.putExtra("title","法律援助");
				startActivity(intent3);
				break;
			case R.id.legamap_4://法律服务所
				Intent intent4=new Intent(this,LegalmapListActivity.class);
				intent4.putExtra("falg","44");
				intent4.putExtra("title","法律服务所");
				startActivity(intent4);
				break;
			case R.id.legamap_5://协助单位
				Intent intent5=new Intent(this,LegalmapListActivity.class);
				intent5.putExtra("falg","55");
				intent5.putExtra("title","协助单位");
				startActivity(intent5);
				break;
			case R.id.legamap_6://看守所
				Intent intent6=new Intent(this,LegalmapListActivity.class);
				intent6.putExtra("falg","66");
				intent6.putExtra("title","看守所");
				startActivity(intent6);
				break;
			// Any other view id that reaches this listener is ignored.
			default:
				break;
		}
	}
}
