/*
 * Empty activity: onCreate only calls the base class and sets no layout.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;

public class Judge_tongxinlu_top extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
