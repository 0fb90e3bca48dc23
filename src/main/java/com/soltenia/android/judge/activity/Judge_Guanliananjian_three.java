/*
 * Inflates the judge_guanlian_three layout and injects its views. The init hook is called
 * afterward, but its body is empty.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;

public class Judge_Guanliananjian_three extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_guanlian_three);
		ViewUtils.inject(this);
		init();
	}

	public void init(){
		
	}
}
