/*
 * Shows an error-report form whose title comes from the "title" intent extra. Its error type is
 * chosen from a pop-up drop-down list built from the errortype string array. Tapping the type text
 * opens the pop-up, and onItemClick copies the chosen entry into that text. The submit button runs
 * Updatainfo, which checks the fields and posts them, while the back button closes the screen.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.AbstractSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.CustemSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.soltenia.android.provincialhighcourt.utils.SpannerInfoObject;
import com.soltenia.android.provincialhighcourt.utils.SpinerPopWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class Judge_jiucuo extends Activity implements View.OnClickListener,
		AbstractSpinerAdapter.IOnItemSelectListener {
	
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	
	@ViewInject(R.id.jiucuo_titlebar)
	private LinearLayout mLayout;
	
	@ViewInject(R.id.errorType_tv)
	private TextView ErrortypeTv;
	/**
	 * Both are built in initData. showSpinWindow and onClick rely on them, so initData must run
	 * before any tap on the type text.
	 */
	private SpinerPopWindow mSpinerPopWindow;
	private AbstractSpinerAdapter mAdapter;
	
	/**
	 * Holds one entry per errortype string, in array order. Positions handed to onItemClick index
	 * into this list.
	 */
	private List<SpannerInfoObject> nameList = new ArrayList<SpannerInfoObject>();
	
	@ViewInject(R.id.errorButton)
	private Button mButton;
	//提交的编辑信息
	@ViewInject(R.id.errorTitle)
	private EditText  titltEditText;
	@ViewInject(R.id.errorContent)
	private EditText  contentEditText;
	@ViewInject(R.id.errorPhone)
	private EditText  phone;
	@ViewInject(R.id.errorEmail)
	private EditText  email;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iwanttocorrect_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		mLayout.setVisibility(View.VISIBLE);
		// Runs before the button listeners are set, so the drop-down exists as soon as the screen
		// can react.
		initData();
		Intent intent=getIntent();
		String title=intent.getStringExtra("title");
		text.setText(title);
		// The search button is hidden, but it keeps its space in the title bar.
		sousuo.setVisibility(View.INVISIBLE);
		mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Updatainfo();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * 初始化下拉框数据
	 */
	private void initData() {
		// This is the only view with the activity itself as its click listener, so onClick below
		// always means "open the type list".
		ErrortypeTv.setOnClickListener(this);
		String[] names=getResources().getStringArray(R.array.errortype);
		
		// Clearing first keeps entries from doubling if initData runs again.
		nameList.clear();
		for (int i=0;i < names.length; i++) {
			SpannerInfoObject object = new SpannerInfoObject();
			object.data = names[i];
			nameList.add(object);
		}
		
		mAdapter = new CustemSpinerAdapter(this);
		
		
		mAdapter.refreshData(nameList, 0);
		
		mSpinerPopWindow = new SpinerPopWindow(this);
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(this);
		
	}
	
	/**
	 * 显示下拉框
	 */
	private void showSpinWindow() {
		// Matching the pop-up width to the type text makes the list line up under it.
		mSpinerPopWindow.setWidth(ErrortypeTv.getWidth());
		mSpinerPopWindow.showAsDropDown(ErrortypeTv);
	}
	
	/**
	 * 从下拉菜单中计算选中项刷新页面
	 */
	@Override
	public void onItemClick(int pos) {
		// Positions outside the list are ignored, and the text keeps its previous value.
		if (pos >= 0 && pos < nameList.size()){
			SpannerInfoObject value = nameList.get(pos);
			ErrortypeTv.setText(value.toString());
		}
	}

	
	@Override
	public void onClick(View v) {
		// Only the type text routes clicks here. The submit and back buttons use their own
		// anonymous listeners.
		showSpinWindow();
		
	}
	/**
	 * Checks the form and posts it. Error type and trimmed title are required, content may be
	 * blank, and exactly one of phone or email must be filled in.
	 */
	private void Updatainfo() {
		
		// The type text is checked untrimmed, and it is empty until a list entry has been picked.
		if(TextUtils.isEmpty(ErrortypeTv.getText().toString())||TextUtils.isEmpty(titltEditText.getText().toString().trim()))
		{
			Toast.makeText(this,"请填写完整在提交！", Toast.LENGTH_LONG).show();
		}else if((TextUtils.isEmpty(phone.getText().toString().trim())&&!TextUtils.isEmpty(email.getText().toString().trim()))||(TextUtils.isEmpty(email.getText().toString().trim())&&!TextUtils.isEmpty(phone.getText().toString().trim())))
		{
			// Reached only when exactly one of the trimmed phone and email values is non-empty.
			// For example, phone filled and email blank posts, with an empty email parameter.
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("type", ErrortypeTv.getText().toString());//类型
			params.addBodyParameter("Title", titltEditText.getText().toString().trim());//标题
			params.addBodyParameter("Content", contentEditText.getText().toString().trim());//内容
			params.addBodyParameter("phone", phone.getText().toString().trim()); //手机号
			params.addBodyParameter("email",email.getText().toString().trim());//邮箱
			// Both callbacks only show a toast. The form keeps its contents and the activity stays
			// open whether the post succeeds or fails.
			Helper.Post(HttpUtil.errorString, params, new OnHandleCallback() {
				
				@Override
				public void onSuccess(String json) {
					Toast.makeText(Judge_jiucuo.this,"提交成功", Toast.LENGTH_LONG).show();
				}
				
				@Override
				public void onFailure(String json) {
					Toast.makeText(Judge_jiucuo.this,"提交失败，请重试！", Toast.LENGTH_LONG).show();
				}
			});
		}else
		{
			// Reached when both phone and email are filled or both are blank.
			Toast.makeText(this,"联系电话与邮箱必填一项！", Toast.LENGTH_LONG).show();
		}
	}
}
