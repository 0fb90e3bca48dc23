/*
 * Shows an about screen whose version text comes from the installed package's versionName with
 * "Version " in front, and whose title-bar back button closes the screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Aboutus_Activity extends Activity {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mImageButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mImageButton2;
	@ViewInject(R.id.appversiontv)
	private TextView version ;
	private String versionnumber;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_layout);
		ViewUtils.inject(this);
		initView();
	}
	
	/**
	 * view初始化
	 */
	private void initView(){
		// The label reads "Version " plus the version name, or "Version " plus the fallback text
		// when the package lookup fails.
		versionnumber = getversion();
		version.setText("Version "+versionnumber);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("关于我们");
		mImageButton2.setVisibility(View.INVISIBLE);
		mImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Aboutus_Activity.this.finish();
			}
		});
		
	}
	/**
	 * 获取当前客户端版本信息
	 */
	private String getversion(){
		String versionName = null;
		try {
			PackageManager pm = getPackageManager();
			// Flags 0 asks for the basic package info only, which is enough to read versionName.
			PackageInfo packageInfo = pm.getPackageInfo(
					getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// On any lookup exception the stack trace is printed and a fixed placeholder text is
			// shown in place of a version.
			versionName = "示例应用";
		}
		return versionName;
	}
}
