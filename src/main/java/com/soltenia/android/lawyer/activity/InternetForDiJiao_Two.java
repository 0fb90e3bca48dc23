/*
 * Activity that only inflates the internetfordijiao_two layout when created, and sets up no
 * listeners or data.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltenia.android.provincialhighcourt.R;

public class InternetForDiJiao_Two extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetfordijiao_two);
    }
}
