/*
 * Shows one court's contact details. The court name comes straight from the launching intent.
 * Address, postal code and two phone numbers are fetched by posting the sign and fybm values to
 * the court-info endpoint, and they are filled in when the reply arrives. The back button closes
 * the screen and the right title-bar button is hidden.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class Contactinformation extends Activity implements View.OnClickListener{
	@ViewInject(R.id.titlebar_textview)
	private TextView			mTextView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton			mLeftButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton			mRightButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactinformation_layout);
		ScreenUtils.setTransparentStatusBar(this);
		// Injection must follow setContentView, since it looks up the annotated ids in the
		// inflated layout. It must also come before every setText below, including those on the
		// fields declared further down.
		ViewUtils.inject(this);
		mTextView.setText("联系方式");
		Intent intent = getIntent();
		courtName.setText("单位名称："+intent.getStringExtra("courtName"));
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("fybm", intent.getStringExtra("fybm"));
		Helper.Post(HttpUtil.fayuaninfoString, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject bObject = new JSONObject(json);
					// The data member is read as a string and parsed again into its own object. A
					// missing key throws here or below, so every label after the failing one stays
					// unset and the exception is only printed.
					JSONObject je = new JSONObject(bObject.getString("data"));
					maddress.setText("地址："+je.getString("address"));
					code.setText("邮编："+je.getString("code"));
					tsdh.setText("投诉电话："+je.getString("tsdh"));
					xfdh.setText("信访电话："+je.getString("xfdh"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// Failures are ignored, leaving the four fetched labels untouched.
			@Override
			public void onFailure(String json) {
			}
		});
		mLeftButton.setOnClickListener(this);
		mRightButton.setVisibility(View.INVISIBLE);
	}
	@ViewInject(R.id.contactinfo_code)
	private TextView code;
	@ViewInject(R.id.contactinfo_courtname)
	private TextView courtName;
	@ViewInject(R.id.contactinfo_address)
	private TextView maddress;
	@ViewInject(R.id.contactinfo_xfdh)
	private TextView xfdh;
	@ViewInject(R.id.contactinfo_tsdh)
	private TextView tsdh;
	@Override
	public void onClick(View v) {
		finish();
	}
}
