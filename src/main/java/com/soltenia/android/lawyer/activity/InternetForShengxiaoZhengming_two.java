/*
 * Activity that only shows the internetforshengxiao_two layout, holding no state and loading no
 * data.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltenia.android.provincialhighcourt.R;

public class InternetForShengxiaoZhengming_two extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforshengxiao_two);
	}

}
