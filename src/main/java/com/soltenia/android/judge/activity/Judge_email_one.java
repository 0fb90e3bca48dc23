/*
 * Mailbox home screen: it shows the count passed in by the login screen and the user's
 * "name<address>" header, and routes taps to folder lists or the compose screen. Each folder row
 * starts Judge_email_two with a "temp" code (1 inbox, 2 drafts, 3 sent, 4 trash) and the folder
 * name the server expects; the title-bar button opens Judge_email_four_fajian.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_email_one extends Activity implements View.OnClickListener {
	@ViewInject(R.id.judge_email_one_layout)
	private LinearLayout layou;
	@ViewInject(R.id.judge_email_one_layout_caogao)
	private LinearLayout layou_caogao;
	@ViewInject(R.id.judge_email_one_layout_fajian)
	private LinearLayout layou_fajian;
	@ViewInject(R.id.judge_email_one_layout_laji)
	private LinearLayout layou_laji;
	@ViewInject(R.id.judge_email_one_titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_email_one_titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_email_one_title)
	private TextView title;
	@ViewInject(R.id.judge_email_one_num)
	private TextView num;
	@ViewInject(R.id.judge_email_one_titlebar_seclent)
	private ImageButton sousuo;
	/**
	 * Assigned in onCreate before init, because initView reads the name and address from it.
	 */
	private UserSharedPreferences usp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_email_one);
		ViewUtils.inject(this);
		usp = new UserSharedPreferences(this);
		init();
	}

	private void init() {
		ScreenUtils.setTransparentStatusBar(this);
		layou.setOnClickListener(this);
		initView();
		// Set by the login screen's "num" reply; if the extra is absent, string concatenation
		// turns null into the text "(null)".
		String numString = getIntent().getStringExtra("num");
		num.setText("(" + numString + ")");
		sousuo.setOnClickListener(this);
	}

	private void initView() {
		back.setOnClickListener(this);
		layou_caogao.setOnClickListener(this);
		layou_fajian.setOnClickListener(this);
		layou_laji.setOnClickListener(this);
		text.setText("电子邮箱");
		// For example, name "Judge" and user name "judge01" give the header "Judge<judge01>".
		title.setText(usp.getName() + "<" + usp.getUserName() + ">");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_email_one_titlebar_finish:
			// 二级页面返回键的实现
			finish();
			break;
		// Unlike the other email screens, this one keeps the title-bar right button visible and
		// uses it to open Judge_email_four_fajian.
		case R.id.judge_email_one_titlebar_seclent:
			Intent intent = new Intent(this, Judge_email_four_fajian.class);
			startActivity(intent);

			break;
		case R.id.judge_email_one_layout:

			Intent intentshoujian = new Intent(this, Judge_email_two.class);
			// temp picks the list title in Judge_email_two and, for code 3, swaps sender and
			// recipient when a message is opened; folder is sent unchanged as the server's folder
			// parameter.
			intentshoujian.putExtra("temp", 1);
			intentshoujian.putExtra("folder", "INBOX");
			startActivity(intentshoujian);
			break;
		case R.id.judge_email_one_layout_caogao:
			Intent intentcaogao = new Intent(this, Judge_email_two.class);
			intentcaogao.putExtra("temp", 2);
			intentcaogao.putExtra("folder", "Drafts");
			startActivity(intentcaogao);

			break;
		case R.id.judge_email_one_layout_fajian:

			Intent intentfajian = new Intent(this, Judge_email_two.class);
			intentfajian.putExtra("temp", 3);
			// The folder name contains a space and is passed as-is in the request body.
			intentfajian.putExtra("folder", "Sent Items");
			startActivity(intentfajian);

			break;
		case R.id.judge_email_one_layout_laji:

			Intent intentlaji = new Intent(this, Judge_email_two.class);
			intentlaji.putExtra("temp", 4);
			intentlaji.putExtra("folder", "Trash");
			startActivity(intentlaji);
			break;
		}
	}
}
