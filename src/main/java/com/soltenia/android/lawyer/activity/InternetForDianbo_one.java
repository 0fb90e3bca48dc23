/*
 * Activity that only inflates the internetfordianbo layout when created, with no listeners or data
 * of its own.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltenia.android.provincialhighcourt.R;

//庭审点播实现界面
public class InternetForDianbo_one extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetfordianbo);
    }
}
