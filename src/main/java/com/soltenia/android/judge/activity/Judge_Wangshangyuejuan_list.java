/*
 * Shows a two-entry menu whose title and click targets depend on the "num" and "temp" extras.
 * initTitle picks the title from num, and initData makes each entry open another screen, passing
 * num or temp along.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 网上阅卷列表页面
 * 
 */
public class Judge_Wangshangyuejuan_list extends Activity {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_wangsahngyuejuan_list_shenpan)
	private TextView shenpan;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_wangsahngyuejuan_list_zhixing)
	private TextView zhixing;
	
	
	private UserSharedPreferences user;
	/**
	 * Selects the mode: 1 and 2 each get their own title, and every other value gets the third
	 * title; defaults to 1 when the extra is absent.
	 */
	private int num=1;
	/**
	 * Passed on to the zhixing screen, except in mode 3.
	 */
	private int temp=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_wangshangyuejuan_list);
		ViewUtils.inject(this);
		user = new UserSharedPreferences(this);
		ScreenUtils.setTransparentStatusBar(this);
		Intent i = getIntent();
		// Both extras must be read before initTitle and initData, because those methods branch on
		// them.
		num=i.getIntExtra("num", 1);
		temp=i.getIntExtra("temp", 1);
		initTitle();
		initData();
	}

	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Judge_Wangshangyuejuan_list.this.finish();
			}
		});
		// For example, num=5 shows the same title as 3, but initData gives the other navigation
		// only when num is exactly 3.
		if(num==1){
			text.setText("我的案件");
		}else if(num==2){
			text.setText("网上阅卷");
		}else{
			text.setText("关联案件");
		}
		sousuo.setVisibility(View.INVISIBLE);

	}

	private void initData() {
		shenpan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(num==3){
					startActivity(new Intent(Judge_Wangshangyuejuan_list.this,Judge_Guanliananjian_one.class));
				}else{
				Intent i=new Intent(Judge_Wangshangyuejuan_list.this,Judge_wangshangyuejuan.class);
				// Mode 2 is sent as 1, so the target sees 1 for both modes 1 and 2; other values
				// pass through unchanged (num=4 sends 4).
				i.putExtra("num",num==2?1:num);
				startActivity(i);
				}
			}
		});
		zhixing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(num==3){
					Intent i=new Intent(Judge_Wangshangyuejuan_list.this,Judge_wangshangyuejuan_zhixing.class);
				// In mode 3 the received temp is ignored and 22 is sent instead.
				i.putExtra("temp", 22);
				startActivity(i);
				}else{
				Intent i=new Intent(Judge_Wangshangyuejuan_list.this,Judge_wangshangyuejuan_zhixing.class);
				i.putExtra("temp", temp);
				startActivity(i);
				}
			}
		});
	}
}
