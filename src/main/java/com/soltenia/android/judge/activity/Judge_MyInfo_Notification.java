/*
 * Only inflates the judge_newmessage layout, with no view injection, listeners or data loading.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 
 * @描述 消息通知
 *
 */
public class Judge_MyInfo_Notification extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_newmessage);
	}
}
