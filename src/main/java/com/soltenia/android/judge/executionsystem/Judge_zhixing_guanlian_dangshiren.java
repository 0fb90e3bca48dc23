/*
 * Lists the parties of one case. initData copies sabh, sanh, fybm, ah and temp from the intent,
 * then initMan posts sabh, sanh and fybm for a single page of up to 100 rows. On success the list
 * is replaced and a new adapter is built with the rows plus the case values, which this activity
 * passes on without using them itself. A failed request or a JSON error leaves the list empty and
 * shows no message.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_zhixing_guanlian_dangshi_adapter_one;
import com.soltenia.android.judge.entity.Judge_zhixing_Dangshiren;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：Judge_zhixing_guanlian_dangshiren.java
 * 功能：关联案件详情下，当事人列表
 */
public class Judge_zhixing_guanlian_dangshiren extends Activity {
	private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list = new ArrayList<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean>();
	private Judge_zhixing_guanlian_dangshi_adapter_one adapter;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_zhixing_guanlian_dangshiren_listview)
	private ListView listView;
	
	private String sabh;
	private String sanh;
	private String fybm;//所在法院法院编码
	/**
	 * Not sent in the request. It is only forwarded to the adapter.
	 */
	private String ah;//案号
	
	/**
	 * Defaults to 1 when the extra is absent. It is forwarded to the adapter unchanged.
	 */
	private int temp = 1;//哪个界面过了来的 1.个人界面进入 2.公司界面进入
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_guanlian_dangshiren);
		ViewUtils.inject(this);
		initTitle();//标题栏设置
		// Must come after ViewUtils.inject, because the success callback writes to listView.
		initData();//初始化数据
	}
	/*
	 * 标题栏设置
	 * */
	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("当事人列表");
		sousuo.setVisibility(View.INVISIBLE);
	}
	/*
	 * 初始化数据
	 * */
	private void initData() {
		Intent intent = getIntent();
		sabh = intent.getStringExtra("sabh");
		sanh = intent.getStringExtra("sanh");
		fybm = intent.getStringExtra("fybm");
		ah = intent.getStringExtra("ah");
		temp = intent.getIntExtra("temp", 1);
		initMan();
	}
	
	/*
	 * 根据案件获取当事人
	 * */
	private void initMan(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("sign", "gaoyuan");
		// Only curPage 1 is requested and there is no load-more, so at most 100 parties are ever
		// shown.
		params.addBodyParameter("pageSize", "100");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxajdsr", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					Judge_zhixing_Dangshiren entity = Helper.jsonToBean(object.toString(), Judge_zhixing_Dangshiren.class);
					// Clearing first keeps a repeated call from duplicating rows.
					list.clear();
					list.addAll(entity.data);
					// The adapter gets temp, sabh, sanh, fybm and ah along with the rows, since
					// this activity keeps no other use for them.
					adapter = new Judge_zhixing_guanlian_dangshi_adapter_one(list, Judge_zhixing_guanlian_dangshiren.this, temp, sabh, sanh, fybm, ah);
					listView.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// Left empty: on failure the list keeps its current contents and the user gets no
			// feedback.
			@Override
			public void onFailure(String json) {
				
			}
		});
	}
}
