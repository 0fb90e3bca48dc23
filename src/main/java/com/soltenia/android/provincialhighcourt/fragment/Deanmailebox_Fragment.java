/*
 * Collects a message (name, phone, email, title, content and a public or not-public choice),
 * checks a locally drawn image code, and posts the message to the insertDh_yzxx endpoint.
 * onActivityCreated calls initData first, which builds the dropdown lists from string arrays and
 * sets up the choice dropdown. It then calls initView, which sets up the submit and image
 * listeners, shows a code image and stores the code in realCode. onClick routes taps to three
 * places: the choice text opens its dropdown, the image draws a new code, and the submit button
 * runs SendData. SendData posts only when all five text fields are filled and the typed code
 * matches realCode. A state of "1" in the reply closes the host activity.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.AbstractSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.Code;
import com.soltenia.android.provincialhighcourt.utils.CustemSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.SpannerInfoObject;
import com.soltenia.android.provincialhighcourt.utils.SpinerPopWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Deanmailebox_Fragment extends Fragment implements
		View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {

	private SpinerPopWindow mSpinerPopWindow;
	private AbstractSpinerAdapter mAdapter;

	/**
	 * Dropdown for the public or not-public choice; a pick writes its text into Whetherpublictv,
	 * which SendData sends as isspread.
	 */
	private SpinerPopWindow mWhetherpublicPopwin;
	@ViewInject(R.id.Whetherpublictv)
	private TextView Whetherpublictv;

	@ViewInject(R.id.dean_tijiao)
	private Button mTijiaoButton;
	@ViewInject(R.id.iv_showCode)
	private ImageView iv_showCode;
	@ViewInject(R.id.dean_username)
	private EditText userName;
	@ViewInject(R.id.dean_phone)
	private EditText mPhone;
	@ViewInject(R.id.dean_email)
	private EditText mEmail;
	@ViewInject(R.id.dean_title)
	private EditText mTitle;
	@ViewInject(R.id.dean_content)
	private EditText mContent;
	@ViewInject(R.id.edit_yanzhengma)
	private EditText yanEditText;

	private AbstractSpinerAdapter whepublicAdapter;
	private List<SpannerInfoObject> nameList = new ArrayList<SpannerInfoObject>();
	private List<SpannerInfoObject> whepublicList = new ArrayList<SpannerInfoObject>();

	/**
	 * Code last drawn into iv_showCode; SendData compares the typed entry against it.
	 */
	private String realCode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.deanmailbox_layout, container,
				false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		initView();
	}

	private void initView() {

		mTijiaoButton.setOnClickListener(this);

		iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
		// Read straight after createBitmap so that it goes with the image now on screen; tapping
		// the image repeats both steps.
		realCode = Code.getInstance().getCode();
		
		iv_showCode.setOnClickListener(this);

	}

	private void initData() {
		Whetherpublictv.setOnClickListener(this);
		String[] whetherpublic = getResources().getStringArray(
				R.array.Whetherpublicstring);
		// Cleared first so that a second call to onActivityCreated does not add the array entries
		// twice.
		whepublicList.clear();
		for (int i = 0; i < whetherpublic.length; i++) {
			SpannerInfoObject object = new SpannerInfoObject();
			object.data = whetherpublic[i];
			whepublicList.add(object);
		}

		String[] names = getResources().getStringArray(R.array.name);
		nameList.clear();
		for (int i = 0; i < names.length; i++) {
			SpannerInfoObject object = new SpannerInfoObject();
			object.data = names[i];
			nameList.add(object);
		}
		mAdapter = new CustemSpinerAdapter(getActivity());
		mAdapter.refreshData(nameList, 0);
		mSpinerPopWindow = new SpinerPopWindow(getActivity());
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(this);

		whepublicAdapter = new CustemSpinerAdapter(getActivity());
		whepublicAdapter.refreshData(whepublicList, 0);
		mWhetherpublicPopwin = new SpinerPopWindow(getActivity());
		mWhetherpublicPopwin.setAdatper(whepublicAdapter);
		mWhetherpublicPopwin
				.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

					@Override
					public void onItemClick(int pos) {
						// Positions outside the list are ignored, so the text only changes on a
						// valid pick.
						if ((pos >= 0) && (pos < whepublicList.size())) {
							SpannerInfoObject value = whepublicList
									.get(pos);
							Whetherpublictv.setText(value.toString());
						}
					}
				});
	}

	private void showSpinWindowWhether() {
		// The popup gets the text view's current width so the dropdown lines up under it.
		mWhetherpublicPopwin.setWidth(Whetherpublictv.getWidth());
		mWhetherpublicPopwin.showAsDropDown(Whetherpublictv);
	}

	/**
	 * Listener for the name dropdown, set in initData; positions outside nameList are ignored.
	 */
	@Override
	public void onItemClick(int pos) {
		if ((pos >= 0) && (pos < nameList.size())) {
			SpannerInfoObject value = nameList.get(pos);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Whetherpublictv:
			showSpinWindowWhether();
			break;
		case R.id.iv_showCode:
			iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
			realCode = Code.getInstance().getCode();
			break;
		case R.id.dean_tijiao:
			SendData();
			break;
		default:
			break;
		}

	}

	private void SendData() {
		// The code entry is not trimmed, so stray spaces make it fail the comparison.
		String phoneCode = yanEditText.getText().toString();

		// Emptiness is checked on the trimmed text, matching what is sent. The verification field
		// is not in this check, but an empty entry fails the comparison below.
		if (TextUtils.isEmpty(userName.getText().toString().trim())
				|| TextUtils.isEmpty(mPhone.getText().toString().trim())
				|| TextUtils.isEmpty(mEmail.getText().toString().trim())
				|| TextUtils.isEmpty(mTitle.getText().toString().trim())
				|| TextUtils.isEmpty(mContent.getText().toString().trim())) {
			Toast.makeText(getActivity(), "请填写完整再提交！", Toast.LENGTH_SHORT).show();
			return;
		}

		
		// The comparison ignores case, so an entry of "ab3k" matches a realCode of "AB3K".
		// realCode is set in initView before any click can reach here.
		if (phoneCode.equalsIgnoreCase(realCode)) {
			// This toast is shown before the request is sent, so it only confirms the code, not
			// delivery.
			Toast.makeText(getActivity(), "验证码正确", Toast.LENGTH_SHORT).show();
			
			// 发送数据
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("name", userName.getText().toString().trim());
			params.addBodyParameter("telorphone", mPhone.getText().toString().trim());
			params.addBodyParameter("email", mEmail.getText().toString().trim());
			params.addBodyParameter("title", mTitle.getText().toString().trim());
			params.addBodyParameter("content", mContent.getText().toString().trim());
			// Sends whatever the text view shows, either the last pick or the layout's initial
			// text.
			params.addBodyParameter("isspread", Whetherpublictv.getText().toString());
			// The remaining fields are fixed values sent with every message, whatever the user
			// entered.
			params.addBodyParameter("attach", "");
			params.addBodyParameter("reporttype", "求助");
			params.addBodyParameter("gender", "男");
			params.addBodyParameter("corp", "浙江省高院内测试部");
			params.addBodyParameter("address", "浙江高院");
			
			Helper.Post(HttpUtil.insertDh_yzxx, params, new OnHandleCallback() {
				@Override
				public void onSuccess(String json) {
					// The reply can arrive after the fragment has left its activity. Returning
					// here avoids a Toast with a null context and a finish call on null.
					if (getActivity() == null) {
						return;
					}
					// Only a state of "1" is a success; the host activity then closes. The form
					// itself is never cleared.
					try {
						if ("1".equals(new JSONObject(json).getString("state"))) {
							Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_LONG).show();
							getActivity().finish();
						} else {
							Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						// A reply that is not valid JSON or has no state counts as a failure and
						// gets the same message.
						Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(String json) {
					if (getActivity() == null) {
						return;
					}
					// After a failed request the form and realCode stay unchanged, so the user can
					// tap submit again without retyping.
					Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
				}
			});
			
		} else {
			// No request is sent and realCode is not redrawn, so the same image is still valid for
			// another try.
			Toast.makeText(getActivity(), "验证码错误", Toast.LENGTH_SHORT).show();
			return;
		}
	}

}
