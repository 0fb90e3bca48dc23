/*
 * Shows a time and a place passed in as the timeStr and locationAddress extras, and opens
 * Judge_qiandao_three when the submit button is pressed.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_qiandao_two extends Activity implements View.OnClickListener{

	@ViewInject(R.id.judge_qiandao_two_shijian)
	private TextView shijian;
	@ViewInject(R.id.judge_qiandao_two_didian)
	private TextView didian;
	@ViewInject(R.id.judge_qiandao_two_tijiao)
	private Button tijiao;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.judge_qiandao_two);
		ViewUtils.inject(this);
		init();
	}


	public void init(){
		tijiao.setOnClickListener(this);
		Intent intent = getIntent();
		// getStringExtra returns null when an extra is missing.
		String time = intent.getStringExtra("timeStr");
		String address = intent.getStringExtra("locationAddress");
		shijian.setText(time);
		didian.setText(address);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_qiandao_two_tijiao:
			// Opens the list screen without passing any extras.
			startActivity(new Intent(Judge_qiandao_two.this,Judge_qiandao_three.class));
			break;

		default:
			break;
		}		
	}
}
