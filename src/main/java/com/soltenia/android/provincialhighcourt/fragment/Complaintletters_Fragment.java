/*
 * Collects a complaint form and posts it through Helper.Post. onCreateView inflates and injects
 * the field views, onActivityCreated wires the submit button, and onClick checks that all four
 * fields are non-empty after trimming before sending them with the sign value and the fixed report
 * type. The response's state decides between closing the host activity and showing a retry
 * message.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉：姓名、电话、标题和内容，与院长信箱同一接口提交，类型为“投诉”
 */
public class Complaintletters_Fragment extends Fragment implements View.OnClickListener {

	@ViewInject(R.id.complaint_name)
	private EditText userName;
	@ViewInject(R.id.complaint_phone)
	private EditText mPhone;
	@ViewInject(R.id.complaint_title)
	private EditText mTitle;
	@ViewInject(R.id.complaint_content)
	private EditText mContent;
	@ViewInject(R.id.complaint_tijiao)
	private Button mTijiaoButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.complaintletters_layout, container, false);
		// Binds the @ViewInject fields to this view, so they stay null until this runs.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mTijiaoButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Whitespace-only input counts as empty because of the trim.
		if (TextUtils.isEmpty(userName.getText().toString().trim())
				|| TextUtils.isEmpty(mPhone.getText().toString().trim())
				|| TextUtils.isEmpty(mTitle.getText().toString().trim())
				|| TextUtils.isEmpty(mContent.getText().toString().trim())) {
			Toast.makeText(getActivity(), "请填写完整再提交！", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		// sign is taken from HttpUtil and sent alongside every field.
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("name", userName.getText().toString().trim());
		params.addBodyParameter("telorphone", mPhone.getText().toString().trim());
		params.addBodyParameter("title", mTitle.getText().toString().trim());
		params.addBodyParameter("content", mContent.getText().toString().trim());
		params.addBodyParameter("reporttype", "投诉");
		Helper.Post(HttpUtil.insertDh_yzxx, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				// The reply can arrive after the fragment has left its activity, when getActivity
				// returns null and no toast can be shown.
				if (getActivity() == null) {
					return;
				}
				try {
					// Only state "1" counts as success: {"state":"1"} closes the screen, while "0"
					// keeps the form for a retry.
					if ("1".equals(new JSONObject(json).getString("state"))) {
						Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_LONG).show();
						getActivity().finish();
					} else {
						Toast.makeText(getActivity(), "提交失败，请重试！", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					// Also reached when the reply is not JSON or lacks state, since getString
					// throws then.
					Toast.makeText(getActivity(), "提交失败，请重试！", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(String json) {
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "提交失败，请重试！", Toast.LENGTH_LONG).show();
			}
		});
	}
}
