/*
 * Lets the user write a title and body and post them as a notice to the targets picked on a
 * previous screen. onCreate reads the extras id, courtname and pushid. pushid chooses both the
 * label above the form and which of four senders the send button runs. Each sender first checks
 * that both fields are non-empty. It then posts sign, title, content and the user's Oauid, plus
 * idString under a key that depends on the target. On a state of "1" it shows a blocking dialog
 * whose button closes the screen; otherwise it shows a retry toast. A missing or unknown pushid
 * shows no label and uses the fallback sender, which posts no id list.
 */
package com.soltenia.android.judge.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 发送通知
* */
public class SendNotification extends Activity implements OnClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeft;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.title_paizhao)
	private Button mSendbtn;
	@ViewInject(R.id.settextview_tv)
	private TextView mTextView;
	@ViewInject(R.id.titlebar_textview)
	private TextView titleTv;

	@ViewInject(R.id.notification_title)
	private EditText mTitle;
	@ViewInject(R.id.notification_content)
	private EditText mContent;
	private UserSharedPreferences usp;
	/**
	 * Comma-joined id list from the caller; it is null when the screen opens without extras.
	 */
	private String idString;
	/**
	 * Route code from the caller: "555", "222" and "000" each pick a sender, and anything else,
	 * including null, picks SendNotificationdata.
	 */
	private String pushid;
	private String courtname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendnotification_layouts);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		pushid = intent.getStringExtra("pushid");
		courtname = intent.getStringExtra("courtname");
		idString = intent.getStringExtra("id");
		// The equals calls are made on the literals, so a null pushid just skips every branch and
		// leaves the label unset.
		if ("555".equals(pushid)) {
			mTextView.setText("当前选择的法院：" + courtname);
		} else if ("222".equals(pushid)) {
			mTextView.setText("当前选择的人员：" + courtname);
		} else if ("000".equals(pushid)) {
			mTextView.setText("当前选择的部门：" + courtname);
		}
		initView();
		// initView doesn't read usp; only the send methods do, and they run on later clicks, after
		// this line has executed.
		usp = new UserSharedPreferences(this);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("static-access")
	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		titleTv.setText("发送通知");
		mSendbtn.setText("发送");
		mSendbtn.setVisibility(mSendbtn.VISIBLE);
		mLeft.setOnClickListener(this);
		mRight.setVisibility(mRight.GONE);
		mSendbtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.title_paizhao:
			// Uses the same code-to-branch mapping as onCreate, so the label shown matches the
			// request that is sent.
			if ("555".equals(pushid)) {
				SendCourtNamenotion();
			} else if ("222".equals(pushid)) {
				SendPeoplepush();
			} else if ("000".equals(pushid)) {
				SendDepartment();
			} else {
				SendNotificationdata();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends to the chosen departments, with idString posted as fgbmjson; both title and content
	 * are trimmed before sending.
	 */
	private void SendDepartment() {
		// The check uses the untrimmed text, so a field holding only spaces passes and is then
		// sent trimmed to an empty string.
		if (!TextUtils.isEmpty(mTitle.getText().toString())
				&& !TextUtils.isEmpty(mContent.getText().toString())) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("content", mContent.getText().toString()
					.trim());
			params.addBodyParameter("title", mTitle.getText().toString().trim());
			params.addBodyParameter("fg_userid", usp.getOauid());
			params.addBodyParameter("fgbmjson", idString);
			Helper.Post("http://203.0.113.10/Api/index.php/home/judge/fgBmMsg", params,
					new OnHandleCallback() {
						@Override
						public void onSuccess(String json) {
							try {
								JSONObject jsonobj = new JSONObject(json);
								// Only a state equal to the string "1" counts as success; any
								// other value shows the failure toast.
								if ("1".equals(jsonobj.getString("state"))) {
									final PromptDialog promptDialog = new PromptDialog(
											SendNotification.this);
									// The dialog is not cancelable, so it can only be closed by
									// its button, which dismisses it and finishes this activity.
									promptDialog.setCancelable(false);
									promptDialog.show();
									promptDialog.setContent("消息发送成功！");
									promptDialog
											.setButtonOnClick(new OnClickListener() {

												@Override
												public void onClick(View v) {
													promptDialog.dismiss();
													finish();
												}
											});
								} else {
									Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								// A reply that isn't JSON or lacks a state key ends here with a
								// stack trace and no message to the user.
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String json) {
							// A failed request gets the same retry toast as a reply whose state is
							// not "1".
							Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
						}
					});
		} else {
			Toast.makeText(SendNotification.this, "请输入完整再发送！",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Fallback sender, used when pushid matches none of the codes; it posts only sign, title,
	 * content and fg_userid, with no id list.
	 */
	private void SendNotificationdata() {
		if (!TextUtils.isEmpty(mTitle.getText().toString())
				&& !TextUtils.isEmpty(mContent.getText().toString())) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("content", mContent.getText().toString()
					.trim());
			params.addBodyParameter("title", mTitle.getText().toString().trim());
			params.addBodyParameter("fg_userid", usp.getOauid());
			Helper.Post("http://203.0.113.10/Api/index.php/home/judge/allProvinceNotice", params,
					new OnHandleCallback() {
						@Override
						public void onSuccess(String json) {
							try {
								JSONObject jsonobj = new JSONObject(json);
								if ("1".equals(jsonobj.getString("state"))) {
									final PromptDialog promptDialog = new PromptDialog(
											SendNotification.this);
									promptDialog.setCancelable(false);
									promptDialog.show();
									promptDialog.setContent("消息发送成功！");
									promptDialog
											.setButtonOnClick(new OnClickListener() {

												@Override
												public void onClick(View v) {
													promptDialog.dismiss();
													finish();
												}
											});
								} else {
									Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String json) {
							Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
						}
					});
		} else {
			// Shown when either field is empty; no request is made.
			Toast.makeText(SendNotification.this, "请输入完整再发送！",
					Toast.LENGTH_LONG).show();
		}
	}

	// 法院名字推送
	private void SendCourtNamenotion() {
		// Sends to the chosen courts, with idString posted as fylistjson. Here the title is
		// trimmed but the content is sent as typed.
		if (!TextUtils.isEmpty(mTitle.getText().toString())
				&& !TextUtils.isEmpty(mContent.getText().toString())) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("title", mTitle.getText().toString().trim());
			params.addBodyParameter("content", mContent.getText().toString());
			params.addBodyParameter("fg_userid", usp.getOauid());
			params.addBodyParameter("fylistjson", idString);
			params.addBodyParameter("sign", HttpUtil.sign);
			Helper.Post("http://203.0.113.10/Api/index.php/home/judge/courtMsg", params,
					new OnHandleCallback() {
						@Override
						public void onSuccess(String json) {
							try {
								JSONObject jsonobj = new JSONObject(json);
								if ("1".equals(jsonobj.getString("state"))) {
									final PromptDialog promptDialog = new PromptDialog(
											SendNotification.this);
									promptDialog.setCancelable(false);
									promptDialog.show();
									promptDialog.setContent("消息发送成功！");
									promptDialog
											.setButtonOnClick(new OnClickListener() {

												@Override
												public void onClick(View v) {
													promptDialog.dismiss();
													finish();
												}
											});
								} else {
									Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String json) {
							Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
						}
					});
		} else {
			Toast.makeText(SendNotification.this, "请输入完整再发送！",
					Toast.LENGTH_LONG).show();
		}
	}

	// 人员推送
	private void SendPeoplepush() {
		// Sends to the chosen people, with idString posted as fgappidjson. The log line prints the
		// id list and the user's Oauid before posting.
		if (!TextUtils.isEmpty(mTitle.getText().toString())
				&& !TextUtils.isEmpty(mContent.getText().toString())) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("title", mTitle.getText().toString().trim());
			params.addBodyParameter("content", mContent.getText().toString());
			params.addBodyParameter("fg_userid", usp.getOauid());
			params.addBodyParameter("fgappidjson", idString);
			params.addBodyParameter("sign", HttpUtil.sign);
			Log.i("APPID", idString+"--"+usp.getOauid());
			Helper.Post("http://203.0.113.10/Api/index.php/home/judge/peopleMsg", params,
					new OnHandleCallback() {
						@Override
						public void onSuccess(String json) {
							// Logs the raw reply before it is parsed for state.
							Log.i("Resout", json);
							try {
								JSONObject jsonobj = new JSONObject(json);
								if ("1".equals(jsonobj.getString("state"))) {
									final PromptDialog promptDialog = new PromptDialog(
											SendNotification.this);
									promptDialog.setCancelable(false);
									promptDialog.show();
									promptDialog.setContent("消息发送成功！");
									promptDialog
											.setButtonOnClick(new OnClickListener() {

												@Override
												public void onClick(View v) {
													promptDialog.dismiss();
													finish();
												}
											});
								} else {
									Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String json) {
							Toast.makeText(SendNotification.this,"发送失败！请重试…", Toast.LENGTH_LONG).show();
						}
					});
		} else {
			Toast.makeText(SendNotification.this, "请输入完整再发送！",
					Toast.LENGTH_LONG).show();
		}
	}
}
