/*
 * Submits user feedback. The button calls setData, which builds a signed request tagged with the
 * sender's role and number, checks the phone field, and posts the content and phone. Whether the
 * sender is a court user or a lawyer depends on the login flag in UserSharedPreferences. initView
 * creates that store and the lawyer login helper, and setData reads them.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class Feedback_Activity extends Activity {
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mleft;
	@ViewInject(R.id.fankui_content)
	private EditText content;
	@ViewInject(R.id.fankui_phone)
	private EditText phone;
	@ViewInject(R.id.fankui_button)
	private Button mButton;
	private UserSharedPreferences usp;
	private LawyerInfoLogin user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedbacks_layouts);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
		mButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				setData();	
			}
		});
	}
	
	private void setData() {
		RequestParams params=new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		// A login flag of 0 counts as a court account and sends its ZYBM; any other value counts
		// as a lawyer and sends the lawyer's number.
		if(0==usp.getLoginfalg()){
			params.addBodyParameter("state", "5"); //5 代表法院人员  6代表律师账号 
			params.addBodyParameter("snum", usp.getZYBM());
		} else {
			params.addBodyParameter("state", "6"); //5 代表法院人员  6代表律师账号 
			params.addBodyParameter("snum", user.getZyzh());
		}
	
		// The trimmed text must pass either the mobile check or the fixed-line check, but the
		// untrimmed text is what gets sent. If neither check passes, nothing is posted and a toast
		// asks for a valid number.
		if(ScreenUtils.checkPhone(phone.getText().toString().trim())||
				ScreenUtils.isFixedPhone(phone.getText().toString().trim())){
			params.addBodyParameter("content", content.getText().toString());
			params.addBodyParameter("phone", phone.getText().toString());
			Helper.Post("http://203.0.113.10/Api/index.php/home/common/addsuggest", params, new OnHandleCallback() {
				
				@Override
				public void onSuccess(String json) {
					System.out.println(json);
					try {
						JSONObject js = new JSONObject(json);
						// Only a state of the string "1" counts as success: the server's info
						// message is shown and the screen closes. Any other state, a JSON error or
						// a failed request shows the same retry toast and keeps the input.
						if("1".equals(js.getString("state"))){
							Toast.makeText(Feedback_Activity.this,js.getString("info"), Toast.LENGTH_LONG).show();
							Feedback_Activity.this.finish();
						} else {
							Toast.makeText(Feedback_Activity.this,"提交失败，请重试！", Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						Toast.makeText(Feedback_Activity.this,"提交失败，请重试！", Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(String json) {
					Toast.makeText(Feedback_Activity.this,"提交失败，请重试！", Toast.LENGTH_LONG).show();
				}
			});
		} else {
			Toast.makeText(Feedback_Activity.this,"请输入正确的手机号或固定号！", Toast.LENGTH_LONG).show();
		}
	}

	private void initView() {
		mTitleTextView.setText("意见反馈");
		user = new LawyerInfoLogin(this);
		usp=new UserSharedPreferences(this);
		mRight.setVisibility(View.INVISIBLE);
		mleft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Feedback_Activity.this.finish();
			}
		});
	}
}
