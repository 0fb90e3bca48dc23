/*
 * Displays the lawyer_schedulingconflict layout and does nothing else.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltenia.android.provincialhighcourt.R;

public class Schedulingconflict_Activity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lawyer_schedulingconflict);
		
	}
}
