/*
 * Displays an account-preservation screen from a static layout, setting the title, hiding the
 * right title-bar button and closing the screen from the left one.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 账号保全页面
 */
public class ApplicationSecurity extends Activity {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mleft;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acounts_layout);
		// Injection must come after setContentView so the annotated views are found in that
		// layout.
		ViewUtils.inject(this);
		initView();
	}
	private void initView() {
		mTitleTextView.setText("账号保全");
		// INVISIBLE hides the right button but keeps its space, so the title bar layout keeps its
		// spacing.
		mRight.setVisibility(View.INVISIBLE);
		mleft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApplicationSecurity.this.finish();
			}
		});
	}
}
