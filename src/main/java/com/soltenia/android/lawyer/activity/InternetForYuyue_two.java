/*
 * Shows a prefilled form for requesting an appointment with a judge and posts it to the server.
 * Case, court, judge and department values come from the launching Intent, and the applicant's
 * phone, mail, ID number and name come from LawyerInfoLogin. Tapping the date field opens a
 * TimePickerView that writes the chosen day back as yyyy-MM-dd. The submit button calls setInfo,
 * which sends the stored Intent values plus the current text of the editable fields while a
 * loading dialog is shown. The screen closes only when the server replies with res "true" and mode
 * "1".
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.pickerview.TimePickerView;
import com.soltenia.android.judge.pickerview.TimePickerView.OnTimeSelectListener;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

//发布预约
public class InternetForYuyue_two extends Activity {
	/**
	 * Built in initPvOne and shown by the date field's click listener, so it exists before any tap
	 * can reach it.
	 */
	private TimePickerView pvTimeTwo;
	@ViewInject(R.id.internetforyuyue_anhao_edittext)
	private EditText anhao;
	@ViewInject(R.id.internetforyuyue_fayuan_edittext)
	private EditText fayuan;
	@ViewInject(R.id.internetforyuyue_faguanname_fg_name)
	private EditText faguanname;
	@ViewInject(R.id.internetforyuyue_phonenum_edittext)
	private EditText phonenum;
	@ViewInject(R.id.internetforyuyue_youxiang_edittext)
	private EditText youxiang;
	@ViewInject(R.id.internetforyuyue_cardid_edittext)
	private EditText cardid;
	@ViewInject(R.id.internetforyuyue_name_edittext)
	private EditText name;
	@ViewInject(R.id.internetforyuyue_faguabumen_fg_bm)
	private EditText faguanbumen;
	@ViewInject(R.id.internetforyuyue_yuyue_time)
	private EditText time_Edittext;
	@ViewInject(R.id.internetforyuyue_liuyan_edittext)
	private EditText liuyan;
	@ViewInject(R.id.internetforyuyue_zhuti_edittext)
	private EditText zhuti;
	@ViewInject(R.id.internetforyuyue_tijiao_button)
	private Button tijiao;
	/**
	 * Filled from the Intent in initView; setInfo posts these fields rather than the text of the
	 * matching EditTexts, so edits to the case, court, judge or department boxes are not sent.
	 */
	private String ah;
	private String fybm1;
	private String ahdm;
	private String fg_userid;
	private String fg_name;
	private String fymc;
	private String bm;
	private String bm_mc;
	@ViewInject(R.id.internetforyuyue_fayuan_titlebar_finish)
	private ImageButton finish;
	private LoadingDialog loadingDialog;
	private LawyerInfoLogin lawyerInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforyuyue_two);
		// Must run before initView and initOnclick, which dereference the annotated view fields
		// that inject fills.
		ViewUtils.inject(this);
		lawyerInfo=new LawyerInfoLogin(this);
		initView();
		initOnclick();
		initPvOne();
	}

	public void initView() {
		Intent intent = getIntent();
		// getStringExtra returns null for any key the caller did not supply, and that null is then
		// posted as is.
		ah = intent.getStringExtra("ah");
		fybm1 = intent.getStringExtra("fybm1");
		ahdm = intent.getStringExtra("ahdm");
		fg_userid = intent.getStringExtra("fg_userid");
		fg_name = intent.getStringExtra("name");
		fymc = intent.getStringExtra("fymc");
		bm = intent.getStringExtra("bm");
		bm_mc = intent.getStringExtra("bm_mc");
		anhao.setText(ah);
		fayuan.setText(fymc);
		faguanname.setText(fg_name);
		// The applicant's details stay editable; setInfo posts their current text, not these
		// initial values.
		phonenum.setText(lawyerInfo.getSjhm());
		youxiang.setText(lawyerInfo.getMail());
		cardid.setText(lawyerInfo.getSfzh());
		name.setText(lawyerInfo.getName());
		faguanbumen.setText(bm_mc);
	}

	/**
	 * Each call builds its own formatter, and month and day are zero-padded with no time part
	 * kept; this string is what setInfo posts as yysj.
	 */
	private String getDate(Date date) {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		return format.format(date);
	}

	private void initPvOne() {
		// 时间选择器
		pvTimeTwo = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		pvTimeTwo.setTime(new Date());
		pvTimeTwo.setCyclic(false);
		pvTimeTwo.setCancelable(true);
		// 时间选择后回调
		pvTimeTwo.setOnTimeSelectListener(new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				time_Edittext.setText(getDate(date));
			}
		});
	}

	public void initOnclick() {
		time_Edittext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pvTimeTwo.show();
			}
		});

		tijiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setInfo();
			}
		});
		finish.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Nothing is validated first, so an empty subject, date or message is posted as an empty
	 * string.
	 */
	public void setInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("yyzt", zhuti.getText().toString());
		params.addBodyParameter("ah", ah);
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("to_fg_fybm1", fybm1);
		params.addBodyParameter("to_fg_bm", bm);
		params.addBodyParameter("yysj", time_Edittext.getText().toString());
		// A fixed value sent on every submission, independent of the form.
		params.addBodyParameter("yyr_lx", "6");
		params.addBodyParameter("to_fg_userid", fg_userid);
		params.addBodyParameter("yyr_lxdh", phonenum.getText().toString());
		params.addBodyParameter("yyr_mail", youxiang.getText().toString());
		params.addBodyParameter("yyly", liuyan.getText().toString());
		params.addBodyParameter("to_fg_name", fg_name);
		params.addBodyParameter("to_fg_bmmc", bm_mc);
		params.addBodyParameter("yyr_zjhm", cardid.getText().toString());
		params.addBodyParameter("yyr_name", name.getText().toString());
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		// A new dialog is created on each submit; disabling outside-touch cancel keeps it open
		// until a callback dismisses it.
		loadingDialog = new LoadingDialog(InternetForYuyue_two.this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在提交预约…");
		Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/insertYyfg",
				params, new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {
								// Dismissed first so every outcome below, including a parse error,
								// closes the dialog.
								loadingDialog.dismiss();
								try {
									JSONObject jsonStr = new JSONObject(
											json);
									// A missing key makes getString throw JSONException, which
									// shows the failure toast. For example,
									// {"res":"true","mode":"1"} succeeds, while
									// {"res":"true","mode":"0"} fails.
									String res = jsonStr.getString("res");
									String mode = jsonStr.getString("mode");
									if (res.equals("true") && mode.equals("1")) {
										Toast.makeText(InternetForYuyue_two.this,
												"提交预约成功！", Toast.LENGTH_SHORT).show();
										// Closes only on success; on failure the filled form stays
										// open so the user can submit again.
										finish();
									} else {
										Toast.makeText(InternetForYuyue_two.this,
												"提交预约失败了,请稍后再试！", Toast.LENGTH_SHORT)
												.show();
									}
								} catch (JSONException e) {
									e.printStackTrace();
									Toast.makeText(InternetForYuyue_two.this,
											"提交预约失败了,请稍后再试！", Toast.LENGTH_SHORT)
											.show();
								}
					}

					@Override
					public void onFailure(String json) {
						// A transport-level failure gets its own network message, distinct from
						// the toast for a rejected submission.
						loadingDialog.dismiss();
						Toast.makeText(InternetForYuyue_two.this,
								"暂时无法提交,请检查网络后再试!", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
