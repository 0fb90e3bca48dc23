/*
 * Shows one contact's detail card and offers actions on it: SMS, phone call, in-app chat, email
 * and a full-size photo. onCreate injects the views, initView routes every button to this
 * activity's onClick, and initData posts the "zybm" extra to a contact-info endpoint and fills the
 * card from the response's data object. It also caches the name, server id and email for later
 * clicks. The SMS and call actions read the number from the displayed text, so they depend on the
 * request having filled it in. When the court code extra and a flag in MyApplication match fixed
 * values, the mobile number is replaced by a placeholder.
 */
package com.soltenia.android.judge.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassification;
import com.soltenia.android.provincialhighcourt.charting.ContactListActivity;
import com.soltenia.android.provincialhighcourt.charting.MyChatActivity;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_tongxinlu_three extends Activity implements View.OnClickListener{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_tongxunlu_geren_faduanxin)
	private ImageButton faduanxin;
	@ViewInject(R.id.judge_tongxunlu_geren_dadianhua)
	private ImageButton dadianhua;
	@ViewInject(R.id.judge_tongxinlu_geren_fayuanxinxi)
	private TextView fayuanxinxi;
	@ViewInject(R.id.judge_tongxinlu_geren_gerenxinxi)
	private TextView gerenxinxi;
	@ViewInject(R.id.judge_tongxinlu_geren_name)
	private TextView name;
	@ViewInject(R.id.judge_tongxinlu_geren_touxiang)
	private CircleImageView touxiang;
	@ViewInject(R.id.bangong_phone)
	private TextView bangognTextView;
	@ViewInject(R.id.sendmessage_email)
	private Button sendEmail;
	@ViewInject(R.id.short_phone)
	private TextView shortPhone;
	@ViewInject(R.id.sendmessage_button)
	private Button SendmessageHx;
	/**
	 * Contact id from the "zybm" extra; it is the request key and is also passed as the chat user
	 * id.
	 */
	private String extra ;
	private String nameString;
	/**
	 * Contact id as returned by the server, used to build the photo address; null until the
	 * request succeeds.
	 */
	private String zybm;
	/**
	 * Court code from the "FYBM1" extra, compared with a fixed value to decide whether the mobile
	 * number is hidden.
	 */
	private String fybm1;
	/**
	 * Set only from the response; until then the email screen would receive "null" inside the
	 * recipient text.
	 */
	private String email;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.judge_tongxunlu_two);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
		initData();
	}

	private void initData() {
		Intent intent= getIntent();
		extra = intent.getStringExtra("zybm");
		fybm1=intent.getStringExtra("FYBM1");
		RequestParams params=new RequestParams();
		params.addBodyParameter("zybm",extra);
		params.addBodyParameter("sign", HttpUtil.sign);
		// onFailure does nothing, so after a failed request the card keeps its layout defaults and
		// the cached fields stay null.
		Helper.Post("http://203.0.113.20/Api/index.php/home/Common/GetPhoneListInfo", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					// A missing key throws JSONException and stops filling at that point, so views
					// and fields after it stay unset.
					JSONObject data = new JSONObject(result).getJSONObject("data");
					ImageLoader instance = ImageLoader.getInstance();
					instance.displayImage(data.getString("pic"), touxiang, DisplayImageOptionsUtil.getOptions());
					name.setText(data.getString("xm"));
					nameString=data.getString("xm");
					zybm = data.getString("zybm");
					fayuanxinxi.setText(data.getString("fymc")+"，"+data.getString("bm_mc"));
					// Both values must match: fybm1 "1300B00" with showphone "1300b" shows the
					// placeholder; any other pair shows the yddh mobile number.
					if("1300B00".equals(fybm1)&&"1300b".equals(MyApplication.showphone)){
						gerenxinxi.setText("无");
					}else{
						gerenxinxi.setText(data.getString("yddh"));
					}
					shortPhone.setText(data.getString("fgxn"));
					bangognTextView.setText(data.getString("fgdh"));
					email = data.getString("email");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String result) {
				
			}
		});
	}

	public void initView() {
		sousuo.setVisibility(View.INVISIBLE);
		back.setOnClickListener(this);
		faduanxin.setOnClickListener(this);
		dadianhua.setOnClickListener(this);
		SendmessageHx.setOnClickListener(this);
		touxiang.setOnClickListener(this);
		sendEmail.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Every listener set in initView lands here; the branch is picked by the clicked view's
		// id.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			Judge_tongxinlu_three.this.finish();
			break;
		case R.id.judge_tongxinlu_geren_touxiang:
			Intent intent11=new Intent();
			intent11.setClass(Judge_tongxinlu_three.this, PhotoHeardActivity.class);
			// Uses the server-side zybm, so a tap before the request succeeds builds an address
			// containing "null".
			intent11.putExtra("img", "http://203.0.113.20/Api/photos/" +zybm+".jpg");
			startActivity(intent11);
			break;
		case R.id.judge_tongxunlu_geren_faduanxin://短信
			// The displayed number must pass checkPhone, and the hidden-number case is refused
			// with the same toast as an invalid number.
			if(ScreenUtils.checkPhone(gerenxinxi.getText().toString())){
			if("1300B00".equals(fybm1)&&"1300b".equals(MyApplication.showphone)){
				Toast.makeText(Judge_tongxinlu_three.this,"未发现手机号，无法发送！",Toast.LENGTH_LONG).show();
			}else{
				Intent intent1 = new Intent();
				intent1.setAction(Intent.ACTION_SENDTO);
				intent1.setData(Uri.parse("smsto:" + gerenxinxi.getText().toString()));
				startActivity(intent1);
			}
			}else{
				Toast.makeText(Judge_tongxinlu_three.this,"未发现手机号，无法发送！",Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.judge_tongxunlu_geren_dadianhua://打电话
			// Without CALL_PHONE granted, this tap only asks for it with request code 11 and ends
			// there.
			if (ContextCompat.checkSelfPermission(Judge_tongxinlu_three.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
	            ActivityCompat.requestPermissions(Judge_tongxinlu_three.this,new String[]{Manifest.permission.CALL_PHONE},11); } else {
			AlertDialog.Builder builder = new AlertDialog.Builder(Judge_tongxinlu_three.this);
			builder.setTitle("是否拨打"+nameString+"电话");
			builder.setIcon(R.drawable.dadianhua);
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The number is checked only after confirmation, so the dialog appears even
					// when no valid number is shown.
					if(ScreenUtils.checkPhone(gerenxinxi.getText().toString())){
					Intent intent = new Intent();
					// ACTION_CALL places the call directly instead of opening the dialer, which is
					// why the permission check above is needed.
					intent.setAction(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + gerenxinxi.getText().toString()));
					startActivity(intent);
					}else{
						Toast.makeText(Judge_tongxinlu_three.this,"未发现手机号，无法拨打！",Toast.LENGTH_LONG).show();
					}
				} });
			builder.setNegativeButton("否", null);
			builder.show();
	        }
			break;
		case R.id.sendmessage_button:
			// Finishes the contact list screen through its static instance before opening the
			// chat, so it is no longer in the back stack.
			if (ContactListActivity.instance != null) {
				ContactListActivity.instance.finish();
			}

			Intent intent = new Intent();
			intent.setClass(Judge_tongxinlu_three.this, MyChatActivity.class);
			intent.putExtra("userId", extra);
			intent.putExtra("chatType", "1");
			startActivity(intent);
			break;
		case R.id.sendmessage_email:
			if (ContactListActivity.instance != null) {
				ContactListActivity.instance.finish();
			}
			// Both list screens are finished, when present, before the compose screen opens.
			if (AddressBookclassification.addfication != null) {
				AddressBookclassification.addfication.finish();
			}
			Intent intent2 = new Intent();
			intent2.setClass(Judge_tongxinlu_three.this, Judge_email_four_fajian.class);
			// Recipient is formatted as name<email>; for example name "A" and email "a@b" give
			// "A<a@b>".
			intent2.putExtra("emailname", nameString+"<"+email+">");
			startActivity(intent2);
			break;
		}
	}
}
