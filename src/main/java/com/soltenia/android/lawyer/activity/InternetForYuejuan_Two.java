/*
 * Activity that only shows the internetforyuejuan_two layout, holding no state and loading no
 * data.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltenia.android.provincialhighcourt.R;

public class InternetForYuejuan_Two extends Activity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforyuejuan_two);
	}
}
