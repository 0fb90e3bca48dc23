/*
 * Shows a judge information list under a fixed title, with the right title-bar button hidden and
 * the back button closing the screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Judgeinformation_Adapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * @Description: 法官信息
 * 
 */
public class Judgeinformation_Activity extends Activity {
	@ViewInject(R.id.judgeinformation_listview)
	private ListView mListView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	
	private Judgeinformation_Adapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judgeinformation_layout);
		// ViewUtils.inject fills the annotated fields from the layout just set, so it must come
		// before initView and the adapter setup use them.
		ViewUtils.inject(this);
		initView();
		// The adapter gets only the context; no data is passed to it from this activity.
		adapter = new Judgeinformation_Adapter(this);
		mListView.setAdapter(adapter);
	}
	private void initView() {
		mTitleTextView.setText("法官信息");
		mRight.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Judgeinformation_Activity.this.finish();
			}
		});
	}
}
