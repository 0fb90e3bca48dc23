/*
 * Collects a mailbox password, checks it with the mail server and, if it is accepted, opens the
 * mailbox home screen with the message count the server returns. onClick rejects an empty field
 * and shows a loading dialog, then requestEmailNum posts a "login" request. When the reply's state
 * is "1", the password is saved per user and a second "num" request is sent with the same
 * password. That reply closes the dialog, starts Judge_email_one with the count and finishes this
 * screen, so the two requests always run in that order.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_email_Login extends Activity implements View.OnClickListener {
	/**
	 * Created anew on each login click; the callbacks dismiss it, so a request is only ever
	 * started after it exists.
	 */
	private LoadingDialog loadingDialog;

	@ViewInject(R.id.judge_email_login_button)
	private Button button;
	@ViewInject(R.id.judge_email_login_edit)
	private EditText edit;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	/**
	 * Its user name is both the mail address sent to the server and the suffix of the stored
	 * password key.
	 */
	private UserSharedPreferences user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.judge_email_login);
		ViewUtils.inject(this);
		init();
	}

	/**
	 * Runs after ViewUtils.inject in onCreate because each view it touches is filled by that
	 * injection; INVISIBLE hides the search button but keeps its space in the title bar.
	 */
	private void init() {
		ScreenUtils.setTransparentStatusBar(this);
		button.setOnClickListener(this);
		back.setOnClickListener(this);
		text.setText("输入密码查看邮件");
		sousuo.setVisibility(View.INVISIBLE);
		user = new UserSharedPreferences(this);
	}

	/**
	 * The key is "emailpassword" plus the user name in the "email" file, so each account keeps its
	 * own entry; Judge_email_two reads this same key for its list requests. commit writes
	 * synchronously, so the value is stored before the next screen starts.
	 */
	public void setShared(String pass) {
		SharedPreferences settings = getSharedPreferences("email", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("emailpassword" + user.getUserName(), pass);
		editor.commit();
	}

	/**
	 * One callback serves both steps: type "login" checks the password and type "num" fetches the
	 * count, with the login branch calling back in with "num".
	 */
	private void requestEmailNum(final String type, final String password) {
		final RequestParams params = new RequestParams();
		params.addBodyParameter("fremail", user.getUserName());
		params.addBodyParameter("frpass", password);
		params.addBodyParameter("type", type);
		Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String string) {
						try {
							JSONObject jsonObject = new JSONObject(string);
							// Only states "1" and "0" are handled; any other state leaves the
							// dialog showing and shows no message.
							if ("login".equals(type)) {
								String state = jsonObject.getString("state");
								String info = jsonObject.getString("info");
								if ("1".equals(state)) {
									// 密码正确存入SharedPreferences
									setShared(password);
									// For example, a reply with state "1" stores the typed
									// password and immediately posts type "num" with it.
									requestEmailNum("num", password);
								} else if ("0".equals(state)) {
									if (loadingDialog.isShowing()) {
										loadingDialog.dismiss();
									}
									Toast.makeText(Judge_email_Login.this,
											info, Toast.LENGTH_LONG).show();
								}
							}
							// Reached only for the second request, since type is fixed for each
							// call.
							if ("num".equals(type)) {
								if (loadingDialog.isShowing()) {
									loadingDialog.dismiss();
								}
								String num = jsonObject.getString("num");
								Intent intent = new Intent(
										Judge_email_Login.this,
										Judge_email_one.class);
								intent.putExtra("num", num);
								startActivity(intent);
								// Finishing removes the login screen, so back from the mailbox
								// does not return to it.
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (loadingDialog != null && loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
							Toast.makeText(Judge_email_Login.this, "登录失败！",
									Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(String string) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						Toast.makeText(Judge_email_Login.this, "登录失败！",
								Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.judge_email_login_button:
			// The dialog is shown before the emptiness check, so for an empty field it is
			// dismissed again at once.
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			loadingDialog.setMessage("正在登录…");
			if (TextUtils.isEmpty(edit.getText().toString())) {
				loadingDialog.dismiss();
				Toast.makeText(this, "密码不能为空！", Toast.LENGTH_LONG).show();
			} else {
				requestEmailNum("login", edit.getText().toString());
			}
			break;
		}
	}
}
