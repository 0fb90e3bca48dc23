/*
 * Launch entry that immediately starts Startup_Activity and finishes itself, so it does not remain
 * in the back stack.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LogoSplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(LogoSplashActivity.this,
				Startup_Activity.class);
		startActivity(intent);
		finish(); // 结束
	}
}
