/*
 * Offers four ways to address a notice and opens the matching screen for each. The stored login
 * permission hides options: "002" hides the first two buttons, and "004" or "005" hide only the
 * first. The first button asks for confirmation, then opens SendNotification with no extras, so
 * that screen takes its fallback route. The other three buttons open their selection screens
 * directly.
 */
package com.soltenia.android.judge.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

@SuppressLint("NewApi")
@SuppressWarnings("static-access")
public class SendNotificationActivity extends Activity implements
		OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.notification_one)
	private Button one;
	@ViewInject(R.id.notification_two)
	private Button two;
	@ViewInject(R.id.notification_three)
	private Button three;
	@ViewInject(R.id.notification_four)
	private Button four;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton rightButton;
	private UserSharedPreferences usp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendnotifition_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
	}

	private void initView() {
		usp = new UserSharedPreferences(this);
		title.setText("发送通知");
		back.setOnClickListener(this);
		// INVISIBLE keeps the right button's space in the title bar, unlike the GONE used on other
		// screens.
		rightButton.setVisibility(rightButton.INVISIBLE);
		one.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		// Any permission value other than those three leaves all four buttons visible.
		if ("002".equals(usp.getloginQuan())) {
			one.setVisibility(one.GONE);
			two.setVisibility(two.GONE);
		}else if ("004".equals(usp.getloginQuan()) || "005".equals(usp.getloginQuan())) {
			one.setVisibility(one.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		// 全部法院
		case R.id.notification_one:
			final PromptDialog promptDialog = new PromptDialog(
					SendNotificationActivity.this);
			promptDialog.setCancelable(false);
			promptDialog.show();
			promptDialog.setContent("是否给全省法院工作人员发送通知");
			// The no handler only closes the dialog; the yes handler closes it and moves on.
			promptDialog.setVisishifou();
			promptDialog.fouButton(new OnClickListener() {

				@Override
				public void onClick(View v) {

					promptDialog.dismiss();
				}
			});

			promptDialog.shiButton(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog is dismissed before SendNotification starts, and the intent
					// carries no extras.
					promptDialog.dismiss();
					startActivity(new Intent(SendNotificationActivity.this,
							SendNotification.class));

				}
			});

			break;
		// 法院名称
		case R.id.notification_two:
			startActivity(new Intent(SendNotificationActivity.this,
					SendNotifCountName.class));
			break;
		// 法院部门
		case R.id.notification_three:
			startActivity(new Intent(SendNotificationActivity.this,
					SendDepartmentActivity.class));
			break;
		// 发送人员
		case R.id.notification_four:
			startActivity(new Intent(SendNotificationActivity.this,
					SendPeopleNotionActivity.class));
			break;
		default:
			break;
		}
	}
}
