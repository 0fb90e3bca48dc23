/*
 * Lists the judges of one court. onCreate reads the court code "fybm" and the title from the
 * intent and posts a signed request with that code. The success callback parses the nested "data"
 * object into FaguaninfoDatabean and appends its fgxx entries to the list that backs the adapter.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.FaguanData_Adapter;
import com.soltenia.android.provincialhighcourt.bean.FaguaninfoDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FaguanInfo_Layout extends Activity {
	
	@ViewInject(R.id.faguaninfo_listview)
	private ListView mListView;
	
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	
	private FaguanData_Adapter adapter;
	
	private String fynumber;
	
	private List<FaguaninfoDatabean.FaguaninfoData> list=new LinkedList< FaguaninfoDatabean.FaguaninfoData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faguan_info_listlayout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		Intent intent = getIntent();
		// Must be read before initData, which sends fynumber as the fybm parameter; getStringExtra
		// returns null if the extra is missing.
		fynumber=intent.getStringExtra("fybm");
		mtitleTextView.setText(intent.getStringExtra("title"));
		initView();
		// The request is sent before the adapter exists; the success callback notifies adapter,
		// which is assigned just below.
		initData();
		adapter = new FaguanData_Adapter(this, list, R.layout.faguaninfo_item);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	private void initView(){
		// INVISIBLE hides the right title-bar button but keeps its space in the title bar.
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FaguanInfo_Layout.this.finish();
			}
		});	
	}
	private void initData(){
		RequestParams params=new RequestParams();

		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("fybm", fynumber);
		Helper.Post(HttpUtil.fayuaninfoString, params, new OnHandleCallback() {		
			@Override
			public void onSuccess(String json) {
				JSONObject object;
				try {
					object = new JSONObject(json);
					JSONObject ob = new JSONObject(object.getString("data"));
					// The "data" value is read as a string and parsed into the bean. A missing or
					// malformed field throws JSONException, which is printed and leaves the list
					// as it was.
					FaguaninfoDatabean bean=Helper.jsonToBean(object.getString("data"), FaguaninfoDatabean.class);
					list.addAll(bean.fgxx);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String json) {				
			}
		});
	}

}
