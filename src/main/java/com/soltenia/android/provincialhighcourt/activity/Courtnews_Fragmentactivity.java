/*
 * FragmentActivity whose onCreate only calls the superclass and sets no layout.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class Courtnews_Fragmentactivity extends FragmentActivity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
