/*
 * Submits one of two forms. When the jylx extra is "sqyq" it sends a postponement request;
 * otherwise it sends a message addressed to a chosen department and person. Those choices arrive
 * through a broadcast with action "OnLineAdvActivity", registered in onCreate and unregistered in
 * onDestroy. The receiver fills the labels and stores bm, FYBM1 and oaid, which the submit handler
 * then sends along with the stored user's details. Either form goes to its own endpoint, and only
 * a failure gives the user feedback.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassification;
import com.soltenia.android.provincialhighcourt.charting.ContactListActivity;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 发送在线建议  或者申请延期开庭
 */
public class OnLineAdvActivity extends Activity implements android.view.View.OnClickListener{
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton leftButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRigButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView titleTextView;
	
	@ViewInject(R.id.online_select_fybm)
	private TextView selectFYBM;
	@ViewInject(R.id.online_select_fgxm)
	private TextView selectName;
	@ViewInject(R.id.online_select_zhuti)
	private EditText zhuti;
	@ViewInject(R.id.online_select_content)
	private EditText content;
	@ViewInject(R.id.online_falg_layout)
	private LinearLayout mLayout;
	@ViewInject(R.id.online_select_button)
	private Button mButton;
	
	@ViewInject(R.id.online_content_falg)
	private TextView falgView;
	
	/**
	 * Read from the launching intent: YqUpdata sends fybmString as fybm1, whereas UpData uses
	 * FYBM1 from the broadcast instead.
	 */
	private String fybmString;
	private String ah;
	private String ahdm;
	
	private LawyerInfoLogin usp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onlineadv_layout);
		ViewUtils.inject(this);
		initView();
		
		Intent intent = getIntent();
		fybmString = intent.getStringExtra("fybm");
		ah = intent.getStringExtra("ah");
		ahdm = intent.getStringExtra("ahdm");
		String jylx = intent.getStringExtra("jylx");
		// In "sqyq" mode the selection layout is hidden and oaid is set to "sqyq", which onClick
		// later reads to pick YqUpdata; otherwise only the title changes, taken from the "title"
		// extra.
		if("sqyq".equals(jylx)){
			
			mLayout.setVisibility(View.GONE);
			titleTextView.setText("申请延期开庭");
			falgView.setText("延期理由：");
			mButton.setText("提交申请");
			oaid = "sqyq";
		} else {
			
			
			titleTextView.setText(intent.getStringExtra("title"));
		
		}
		
		
		
		usp = new LawyerInfoLogin(this);
		// Registered after injection because the receiver writes into selectName and selectFYBM;
		// the matching unregister in onDestroy keeps the receiver from outliving the activity.
		IntentFilter dynamic_filter = new IntentFilter();
		dynamic_filter.addAction("OnLineAdvActivity"); //添加动态广播的Action
		registerReceiver(dynamicReceiver, dynamic_filter);// 注册自定义动态广播消息
	}

	private void initView() {
		leftButton.setOnClickListener(this);
		mRigButton.setVisibility(View.INVISIBLE);
		selectFYBM.setOnClickListener(this);
		
		selectName.setOnClickListener(this);
		mButton.setOnClickListener(this);
		
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(dynamicReceiver);
	}

	/**
	 * bm and FYBM1 are set only by a department broadcast; oaid holds either the mode marker
	 * "sqyq" or a userid from a person broadcast.
	 */
	private String bm;
	private String FYBM1;
	private String oaid;
	
	private BroadcastReceiver dynamicReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("OnLineAdvActivity")) {
					// An empty or missing "fybm" extra marks a person pick (name, userid), and any
					// non-empty fybm marks a department pick (fybm, bm, fybm1). For example,
					// extras {name, userid} update selectName and set oaid to userid.
					if(TextUtils.isEmpty(intent.getStringExtra("fybm"))){
						/** 选择法官 */
						selectName.setText(intent.getStringExtra("name"));
						oaid = 	intent.getStringExtra("userid");
					}else {
						/** 选择法院 */
						selectFYBM.setText( intent.getStringExtra("fybm"));
						bm = intent.getStringExtra("bm");
						FYBM1 = intent.getStringExtra("fybm1");
					}
					
				}
			}
	};
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.online_select_fybm:
			// Forwards the intent's fybm so the contact list starts from the same value.
			Intent selectBMFY = new Intent(this,ContactListActivity.class);
			selectBMFY.putExtra("fybm", fybmString);
			startActivity(selectBMFY);
			break;
			
			
			case R.id.online_select_fgxm:
				
				// A person can be picked only after a department broadcast has set FYBM1; until
				// then a toast asks for the department first.
				if(TextUtils.isEmpty(FYBM1)){
					Toast.makeText(this, "请选择法官部门", Toast.LENGTH_LONG).show();
				}else{
					Intent selectBMFG = new Intent(this,AddressBookclassification.class);
					selectBMFG.putExtra("bm", bm);
					selectBMFG.putExtra("FYBM1", FYBM1);
					selectBMFG.putExtra("title", "");
					startActivity(selectBMFG);
				}
				
				
				break;
				
			case R.id.online_select_button:
				
				// oaid is "sqyq" only after onCreate set it for postponement mode, so any other
				// value, null or a picked userid, routes to UpData.
				if("sqyq".equals(oaid)){//判断是申请延期
					
					YqUpdata();

				}else{
					UpData();
				}
				
		
			
			default:
				break;
		}
		
	}

	/**
	 * 提交延期信息
	 */
	private void YqUpdata() {
		
		// Sends the case fields from the intent, the stored user's name, getSjhm, getMail and
		// getZyzh, and the content text as yqktly. A success changes nothing on screen; a failure
		// shows a toast.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm1",fybmString);
		params.addBodyParameter("ah", ah);
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("ls_name", usp.getName());
		params.addBodyParameter("ls_lxdh", usp.getSjhm());
		params.addBodyParameter("ls_mail", usp.getMail());
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("yqktly",content.getText().toString());
		params.addBodyParameter("ls_zyzh", usp.getZyzh());
		
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/insertLsfwpt_yqkt", params, new OnHandleCallback() {
		
			@Override
			public void onSuccess(String Success) {
				
				
					
			}
			@Override
			public void onFailure(String msg) {
				Toast.makeText(OnLineAdvActivity.this, "提交失败，请检查网络后重试！", Toast.LENGTH_LONG).show();
			}
		});
		
		
	}

	/**
	 * 提交在线建议
	 */
	private void UpData() {
	
		// jyr_lx is fixed at "6" and jylx is read from the intent again. FYBM1 is sent twice, as
		// fybm1 and to_fg_fybm1, and to_fg_bmmc takes the department label's displayed text.
		// Fields are sent as they are, even when empty or null.
		RequestParams params = new RequestParams();
		
		params.addBodyParameter("jyr_lx", "6");
		params.addBodyParameter("jylx", getIntent().getStringExtra("jylx"));
		params.addBodyParameter("fybm1",FYBM1);
		params.addBodyParameter("ah", ah);
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("jyr_lxdh", usp.getSjhm());
		params.addBodyParameter("jyr_mail", usp.getMail());
		params.addBodyParameter("to_fg_fybm1", FYBM1);
		params.addBodyParameter("to_fg_name", selectName.getText().toString());
		params.addBodyParameter("jyr_zjhm", usp.getZyzh());
		params.addBodyParameter("to_fg_bmmc", selectFYBM.getText().toString());
		// Carries the userid from the last person broadcast, or null if none arrived.
		params.addBodyParameter("to_fg_userid", oaid);
		params.addBodyParameter("jyzt", zhuti.getText().toString());
		params.addBodyParameter("jynr", content.getText().toString());
		params.addBodyParameter("sign", HttpUtil.sign);
		
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/insertWsjy", params, new OnHandleCallback() {
		
			@Override
			public void onSuccess(String Success) {
				
				
					
			}
			@Override
			public void onFailure(String msg) {
				// Only failures are reported; the form stays filled, so the user can press submit
				// again.
				Toast.makeText(OnLineAdvActivity.this, "提交失败，请检查网络后重试！", Toast.LENGTH_LONG).show();
			}
		});
		
		
		
	}
	
}
