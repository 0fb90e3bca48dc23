/*
 * Collects an online appointment request for a court hearing. The case number, court, courtroom,
 * hearing date and judge id come in as Intent extras and are shown read-only, while the user types
 * name, phone, time, ID number, content and an SMS verification code. The code button posts phone
 * and name to the verification-code endpoint once both are non-empty. The submit button calls
 * initData, which requires only the code field and posts every field with the shared sign. A reply
 * that parses has its "info" text toasted, and then the screen closes.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the code and submit buttons; the title-bar back button gets its own listener
 * in initView.
 */
public class Onlinebookinginfo_Activity extends Activity implements
		View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.selectionID_tv)
	private TextView selectionId;
	@ViewInject(R.id.onlinebook_occupation_tv)
	private TextView mOccupation_tv;
	@ViewInject(R.id.onlinebook_sexTextview)
	private TextView sextextView;
	@ViewInject(R.id.documenttype_textview)
	private TextView documenttype;

	/**
	 * Despite their names these are TextViews filled once from the Intent in initView; their text
	 * is sent back unchanged in initData.
	 */
	@ViewInject(R.id.online_anhao)
	private TextView anhaoEditText;
	@ViewInject(R.id.online_fayuan)
	private TextView FYEditText;
	@ViewInject(R.id.online_fating)
	private TextView FTEditText;
	@ViewInject(R.id.online_ktdata)
	private TextView KTDataEditText;
	@ViewInject(R.id.online_uesrname)
	private EditText nameEditText;// 预约人姓名
	@ViewInject(R.id.online_phone)
	private EditText phoneEditText;// 手机号
	@ViewInject(R.id.online_time)
	private EditText timeEditText;// 时间
	@ViewInject(R.id.online_zhengjh)
	private EditText ZJHEditText;// 证件号
	@ViewInject(R.id.online_content)
	private EditText contentEditText;// 内容
	@ViewInject(R.id.online_updata_button)
	private Button mButton;// 提交数据
	@ViewInject(R.id.getonline_messagebtn)
	private Button getMessageButton;// 验证码
	@ViewInject(R.id.online_message)
	private EditText mMessagEditText;// 验证码
	/**
	 * 法官id
	 */
	private String fg_userid;// 这一个参数只要在initview中赋值，后面所有操作都有他的存在，所以赋值为全成员变量

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onlinebookinginfo_layout);
		ViewUtils.inject(this);
		// initView must come after ViewUtils.inject, because the annotated view fields are null
		// until injection fills them.
		initView();
		
	}

	/**
	 * The only client-side check before submitting is a non-empty verification code; name, phone
	 * and the other fields may go out empty.
	 */
	private void initData() {
		// 正在向网络请求数据
		if (TextUtils.isEmpty(mMessagEditText.getText().toString().trim())) {
			ToastUtils.TextToast(Onlinebookinginfo_Activity.this, "请输入验证码", 1);
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("ah", anhaoEditText.getText().toString()
					.trim());
			params.addBodyParameter("fy", FYEditText.getText().toString().trim());
			params.addBodyParameter("ft", FTEditText.getText().toString().trim());
			params.addBodyParameter("ktrq", KTDataEditText.getText().toString()
					.trim());
			params.addBodyParameter("name", nameEditText.getText().toString()
					.trim());
			params.addBodyParameter("phone", phoneEditText.getText().toString()
					.trim());
			params.addBodyParameter("time", timeEditText.getText().toString()
					.trim());
			params.addBodyParameter("content", contentEditText.getText()
					.toString().trim());
			params.addBodyParameter("zjh", ZJHEditText.getText().toString()
					.trim());
			params.addBodyParameter("fg_userid", fg_userid);
			params.addBodyParameter("yzm", mMessagEditText.getText().toString()
					.trim());

			// Both callbacks run later; the method returns right after posting, so the screen
			// stays open until onSuccess calls finish.
			Helper.Post(HttpUtil.onLineyuyueString, params,
					new OnHandleCallback() {
						@Override
						public void onSuccess(String json) {

							try {
								// The reply must be JSON with an "info" key; bad JSON or a missing
								// key throws JSONException, which leads to the catch below instead
								// of closing the screen.
								JSONObject object = new JSONObject(json);
								ToastUtils
										.TextToast(
												Onlinebookinginfo_Activity.this,
												object.getString("info"),
												ToastUtils.LENGTH_LONG);
								// The screen closes only after the server's message is toasted,
								// and only when that message could be read.
								finish();
							} catch (JSONException e) {
								e.printStackTrace();
								// If the reply cannot be read, the screen stays open and the user
								// is told to check the result later, because the booking may have
								// gone through.
								ToastUtils.TextToast(Onlinebookinginfo_Activity.this,
										"预约结果未知，请稍后确认", ToastUtils.LENGTH_LONG);
							}

						}

						@Override
						public void onFailure(String json) {
						}
					});

		}
	}

	private void initView() {
		mTitleTextView.setText("网上预约");
		mRightButton.setVisibility(View.INVISIBLE);

		Intent intent = getIntent();

		anhaoEditText.setText(intent.getStringExtra("ah"));
		FYEditText.setText(intent.getStringExtra("fy"));
		FTEditText.setText(intent.getStringExtra("ft"));
		KTDataEditText.setText(intent.getStringExtra("time"));
		// Kept in a field rather than a view, because initData reads it later to send as
		// "fg_userid".
		fg_userid = intent.getStringExtra("fg_userid");
		selectionId.setOnClickListener(this);
		mOccupation_tv.setOnClickListener(this);
		sextextView.setOnClickListener(this);
		documenttype.setOnClickListener(this);
		mButton.setOnClickListener(this);
		getMessageButton.setOnClickListener(this);
		finishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getonline_messagebtn:
			// Phone is checked before name, so when both are empty only the phone prompt appears.
			if (TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
				// 手机号为空
				ToastUtils.TextToast(Onlinebookinginfo_Activity.this, "请输入手机号",
						1);
			} else if (TextUtils.isEmpty(nameEditText.getText().toString()
					.trim())) {
				// 姓名为空
				ToastUtils.TextToast(Onlinebookinginfo_Activity.this, "请输入姓名",
						1);
			} else {
				RequestParams params = new RequestParams();
				params.addBodyParameter("sign", HttpUtil.sign);
				params.addBodyParameter("jssjhm", phoneEditText.getText()
						.toString().trim());
				params.addBodyParameter("jsry", nameEditText.getText()
						.toString().trim());
				// The success toast is shown for any reply that reaches onSuccess; the body is not
				// parsed.
				Helper.Post(HttpUtil.getMsgyzm, params, new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {
						ToastUtils.TextToast(Onlinebookinginfo_Activity.this,
								"发送成功，请及时查收", 1);
					}

					@Override
					public void onFailure(String json) {
					}
				});
			}
			break;
		case R.id.online_updata_button:
			initData();
			break;
		}

	}
}
