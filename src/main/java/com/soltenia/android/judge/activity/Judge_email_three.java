/*
 * Shows one mail. The header fields come straight from the launching intent, while initContent
 * fetches the body and attachment names by message_id and folder. The fetched content and fujian
 * are kept in fields because the forward button passes them on to Judge_email_zhuanfafj. The reply
 * button passes the sender text to the composer as its "emailname". Both fields stay empty strings
 * until the fetch succeeds.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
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

/**
 * 邮件详情：列表传来发件人、收件人、主题等，正文和附件名（逗号分隔）按 message_id 取回；
 * 可回复（写邮件）或转发。
 */
public class Judge_email_three extends Activity implements View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_email_three_subject)
	private TextView subject;
	@ViewInject(R.id.judge_email_three_from)
	private TextView from;
	@ViewInject(R.id.judge_email_three_sjr)
	private TextView sjr;
	@ViewInject(R.id.judge_email_three_cc)
	private TextView cc;
	@ViewInject(R.id.judge_email_three_time)
	private TextView time;
	@ViewInject(R.id.judge_email_three_content)
	private TextView contentView;
	@ViewInject(R.id.judge_email_three_fujian)
	private ListView fujianList;
	@ViewInject(R.id.judge_email_three_huifu)
	private Button huifu;
	@ViewInject(R.id.judge_email_three_zhuanfa)
	private Button zhuanfa;
	private String messageId;
	/**
	 * The raw HTML body as returned. It is rendered through Html.fromHtml but forwarded unchanged.
	 */
	private String content = "";
	/**
	 * Comma-separated attachment names, where empty means none. It is passed whole to the forward
	 * screen.
	 */
	private String fujian = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_email_three);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		text.setText("邮件详情");
		Intent intent = getIntent();
		messageId = intent.getStringExtra("message_id");
		subject.setText(intent.getStringExtra("subject"));
		from.setText(intent.getStringExtra("from"));
		sjr.setText(intent.getStringExtra("sjr"));
		cc.setText(intent.getStringExtra("cc"));
		time.setText(intent.getStringExtra("time"));
		back.setOnClickListener(this);
		huifu.setOnClickListener(this);
		zhuanfa.setOnClickListener(this);
		// initContent runs after the listeners are set, so reply and forward already work during
		// the load. Forwarding before the load finishes passes empty content.
		initContent(intent.getStringExtra("folder"));
	}

	private void initContent(String folder) {
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		UserSharedPreferences usp = new UserSharedPreferences(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("fremail", usp.getUserName());
		params.addBodyParameter("frpass", getSharedPreferences("email", MODE_PRIVATE)
				.getString("emailpassword" + usp.getUserName(), ""));
		// type "info" asks for a single message, unlike the composer's "send". The same account
		// and password fields identify the mailbox.
		params.addBodyParameter("type", "info");
		params.addBodyParameter("folder", folder);
		params.addBodyParameter("message_id", messageId);
		Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				loadingDialog.dismiss();
				try {
					JSONObject object = new JSONObject(json);
					// optString returns an empty string for a missing key instead of throwing, so
					// only unparsable JSON reaches the catch.
					content = object.optString("content");
					fujian = object.optString("fujian");
					contentView.setText(Html.fromHtml(content));
					// With no attachments the list gets no adapter and shows nothing; otherwise
					// "a.doc,b.pdf" becomes two rows.
					if (!TextUtils.isEmpty(fujian)) {
						fujianList.setAdapter(new ArrayAdapter<String>(Judge_email_three.this,
								R.layout.documenttemplate_item, R.id.lawsuitbook_title, fujian.split(",")));
					}
				} catch (JSONException e) {
					// The dialog is dismissed before parsing, so a parse failure leaves the screen
					// with no body and no message.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				loadingDialog.dismiss();
				Toast.makeText(Judge_email_three.this, "加载失败！", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.judge_email_three_huifu:
			Intent reply = new Intent(this, Judge_email_four_fajian.class);
			// The sender text is passed as is. The composer takes the part inside angle brackets
			// as the address, or the whole text if there are no brackets.
			reply.putExtra("emailname", from.getText().toString());
			startActivity(reply);
			break;
		case R.id.judge_email_three_zhuanfa:
			Intent forward = new Intent(this, Judge_email_zhuanfafj.class);
			forward.putExtra("title", subject.getText().toString());
			forward.putExtra("content", content);
			forward.putExtra("messageid", messageId);
			forward.putExtra("fujianList", fujian);
			startActivity(forward);
			break;
		}
	}
}
