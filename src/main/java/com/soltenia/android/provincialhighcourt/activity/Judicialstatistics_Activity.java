/*
 * Shows the judicial statistics screen by reusing the court announcement layout. It retitles that
 * layout, hides the right title button, shows the region button with a fixed city label, and makes
 * the back button close the activity.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Documenttemplate_Adapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judicialstatistics_Activity extends Activity {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;

	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;

	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;

	@ViewInject(R.id.title_xialabutton)
	private Button titleButton;

	@ViewInject(R.id.courtan_listview)
	private ListView mListView;

	private Documenttemplate_Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courtannouncement_layout);
		// Injection has to run before initView, because initView dereferences the annotated view
		// fields.
		ViewUtils.inject(this);
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {

		mTitleTextView.setText("司法统计数据");
		// GONE takes the right button out of the layout entirely, and the region button below is
		// made visible instead.
		mRightButton.setVisibility(View.GONE);
		titleButton.setVisibility(View.VISIBLE);
		titleButton.setText("杭州");
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


}
