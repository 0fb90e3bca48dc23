/*
 * Placeholder screen for features not yet available: it sets a fixed title, hides the right
 * title-bar button and closes itself when the back button is tapped.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/***
 * 功能未开发页面
 */
public class Indevelopment_Activity extends Activity {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftImageButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightImageButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.indevelopment_layout);
		ScreenUtils.setTransparentStatusBar(this);
		// Injection must run after setContentView, so the annotated title-bar fields are found in
		// the inflated layout before they are used below.
		ViewUtils.inject(this);
		mTextView.setText("功能开发ing");
		mLeftImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Indevelopment_Activity.this.finish();
			}
		});
		mRightImageButton.setVisibility(View.INVISIBLE);
	
	}
}
