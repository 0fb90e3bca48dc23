/*
 * Shows a file-reading application form and injects its text fields and button. When onClick gets
 * the submit button's id, it calls initData. initData reads four string extras from the launching
 * Intent and copies each into the body of a local RequestParams under the same key.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_shenqingyuejuan_one extends Activity implements View.OnClickListener
{

	@ViewInject(R.id.judge_shenqingyuejuan_one_sqly)
	private TextView sqly;
	@ViewInject(R.id.judge_shenqingyuejuan_one_sqr_name)
	private TextView sqr_name;
	@ViewInject(R.id.judge_shenqingyuejuan_one_sqr_lxdh)
	private TextView sqr_lxdh;
	@ViewInject(R.id.judge_shenqingyuejuan_one_sqr_zjhm)
	private TextView sqr_zjhm;
	@ViewInject(R.id.judge_shenqingyuejuan_one_sqr_mail)
	private TextView sqr_mail;
	@ViewInject(R.id.judge_shenqingyuejuan_one_tijiao)
	private Button tijiao;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_shenqingyuejuan_one);
		ViewUtils.inject(this);
	}

	/**
	 * 从上一个界面获取到值，并组装请求参数
	 * 
	 */
	private void initData()
	{
		// getStringExtra yields null for any extra the caller did not set, and that value is
		// passed on as it is.
		Intent intent = getIntent();
		String fymc = intent.getStringExtra("fymc");
		// The extra key fybm1 is read into fybm and added again under fybm1.
		String fybm = intent.getStringExtra("fybm1");
		String ah = intent.getStringExtra("ah");
		String ahdm = intent.getStringExtra("ahdm");
		RequestParams params = new RequestParams();
		params.addBodyParameter("fymc", fymc);
		params.addBodyParameter("fybm1", fybm);
		params.addBodyParameter("ah", ah);
		params.addBodyParameter("ahdm", ahdm);
	}

	@Override
	public void onClick(View v)
	{
		// Only the submit button's id is handled; clicks from any other view do nothing.
		switch (v.getId())
		{
			case R.id.judge_shenqingyuejuan_one_tijiao:
				initData();
				break;
		}
	}
}
