/*
 * Composes a mail and posts it to the mail service. Recipients build up through addShoujian in two
 * parallel comma-joined strings: display titles for the recipient field and bare addresses for the
 * request. Recipients can come from the "emailname" extra, from the contact picker (request 4), or
 * both. Attachments chosen in the document picker (request 5) are resolved to file paths, and
 * sendEmail posts each one as its own file part.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.upload.Judge_UriUtils;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 写邮件：收件人可由 "emailname"（姓名<邮箱>）带入，或从通讯录添加；可添加附件。
 */
public class Judge_email_four_fajian extends Activity implements View.OnClickListener {
	@ViewInject(R.id.judge_email_four_back)
	private ImageButton back;
	@ViewInject(R.id.judge_email_four_fasong)
	private Button fasong;
	@ViewInject(R.id.judge_email_four_tianjia)
	private Button tianjia;
	@ViewInject(R.id.judge_email_four_titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_email_four_zhuti)
	private EditText zhuti;
	@ViewInject(R.id.judge_email_four_shoujian)
	private EditText shoujianren;
	@ViewInject(R.id.judge_email_four_content)
	private EditText content;
	@ViewInject(R.id.fujian_listview)
	private ListView mListView;
	@ViewInject(R.id.add_imageview_linear)
	private LinearLayout tianjiaLinear;

	/**
	 * Comma-joined bare addresses sent as tousers. It stays null until the first recipient is
	 * added, which is what sendEmail checks.
	 */
	private String stringTomail;
	/**
	 * Comma-joined display titles shown in the recipient field, kept in the same order as
	 * stringTomail.
	 */
	private String stringTotitle;
	/**
	 * Local file paths in the order they were picked; index i becomes request field "file" + i.
	 */
	private List<String> fujian = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_email_four_fajian);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		text.setText("写邮件");
		String emailname = getIntent().getStringExtra("emailname");
		if (!TextUtils.isEmpty(emailname)) {
			addShoujian(emailname);
		}
		back.setOnClickListener(this);
		fasong.setOnClickListener(this);
		tianjia.setOnClickListener(this);
		tianjiaLinear.setOnClickListener(this);
	}

	// 加一个收件人：title 形如 姓名<邮箱>，邮箱取尖括号里的部分
	private void addShoujian(String title) {
		int start = title.indexOf('<');
		int end = title.indexOf('>');
		String email = start >= 0 && end > start ? title.substring(start + 1, end) : title;
		stringTotitle = TextUtils.isEmpty(stringTotitle) ? title : stringTotitle + "," + title;
		stringTomail = TextUtils.isEmpty(stringTomail) ? email : stringTomail + "," + email;
		// The field is overwritten with the full title list, so text typed into it by hand is
		// replaced and is never part of the request.
		shoujianren.setText(stringTotitle);
	}

	private void sendEmail() {
		// Only the address list is checked; subject and content may be empty.
		if (TextUtils.isEmpty(stringTomail)) {
			Toast.makeText(this, "请选择收件人", Toast.LENGTH_LONG).show();
			return;
		}
		final LoadingDialog loading = new LoadingDialog(this);
		// The dialog cannot be cancelled, so it stays up until one of the callbacks dismisses it.
		loading.setCancelable(false);
		loading.show();
		loading.setMessage("正在发送，请稍后…");
		UserSharedPreferences usp = new UserSharedPreferences(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("fremail", usp.getUserName());
		// Read from the "email" preferences under "emailpassword" plus the user name. It is an
		// empty string if nothing was stored.
		params.addBodyParameter("frpass", getSharedPreferences("email", MODE_PRIVATE).getString("emailpassword" + usp.getUserName(), ""));
		params.addBodyParameter("tousers", stringTomail);
		params.addBodyParameter("username", usp.getName());
		params.addBodyParameter("subject", zhuti.getText().toString());
		params.addBodyParameter("content", content.getText().toString());
		params.addBodyParameter("type", "send");
		for (int i = 0; i < fujian.size(); i++) {
			// One multipart field per attachment, named file0, file1 and so on.
			params.addBodyParameter("file" + i, new File(fujian.get(i)));
		}
		Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				// On success the composer closes. On failure it stays open with recipients and
				// attachments intact, so sending can be retried.
				loading.dismiss();
				Toast.makeText(Judge_email_four_fajian.this, "发送成功！", Toast.LENGTH_LONG).show();
				finish();
			}

			@Override
			public void onFailure(String json) {
				loading.dismiss();
				Toast.makeText(Judge_email_four_fajian.this, "发送失败！", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_email_four_back:
			finish();
			break;
		case R.id.judge_email_four_fasong:
			sendEmail();
			break;
		case R.id.judge_email_four_tianjia:
			// Request 4 is handled in onActivityResult only when the picker returns result code 1
			// with "name" and "email" extras.
			startActivityForResult(new Intent(this, SearchUsernameActivityOne.class), 4);
			break;
		case R.id.add_imageview_linear:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(intent, 5);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4 && resultCode == 1) {
			// The picked contact is rebuilt in name<email> form so addShoujian parses it the same
			// way as the "emailname" extra.
			addShoujian(data.getStringExtra("name") + "<" + data.getStringExtra("email") + ">");
		} else if (requestCode == 5 && resultCode == RESULT_OK) {
			String path = Judge_UriUtils.getPath(this, data.getData());
			// A Uri that Judge_UriUtils cannot map to a path is rejected, because sending needs a
			// File.
			if (path == null) {
				Toast.makeText(this, "无法读取该文件", Toast.LENGTH_SHORT).show();
				return;
			}
			fujian.add(path);
			// The whole name list is rebuilt from fujian on each pick and shows only the text
			// after the last slash, so "/x/y/a.pdf" shows as "a.pdf".
			List<String> names = new ArrayList<String>();
			for (String p : fujian) {
				names.add(p.substring(p.lastIndexOf('/') + 1));
			}
			mListView.setVisibility(View.VISIBLE);
			mListView.setAdapter(new ArrayAdapter<String>(this, R.layout.documenttemplate_item, R.id.lawsuitbook_title, names));
		}
	}
}
