/*
 * Shows the sign-in list layout; ViewUtils injects listView before init runs, so the field is
 * already set when init is called.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

//签到信息列表
public class Judge_qiandao_three extends Activity {
	@ViewInject(R.id.judge_qiandao_listview)
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.judge_qiandao_three);
		ViewUtils.inject(this);
		init();
	}

	public void init(){
		
	}
}
