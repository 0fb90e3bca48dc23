/*
 * Shows the pictures of one court. onCreate reads the court code from the "fybm" extra and
 * requests that court's info; the fypic items from the reply's "data" object are appended to list,
 * which the Courtimage_Adapter set up in onCreate displays. The request starts before the adapter
 * is created, and its callback uses adapter, so adapter must be assigned before a reply is
 * handled.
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
import com.soltenia.android.provincialhighcourt.adapter.Courtimage_Adapter;
import com.soltenia.android.provincialhighcourt.bean.CourtImageviewbean;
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

public class Courtimage_Activity extends Activity {
	private Courtimage_Adapter adapter;
	private List<CourtImageviewbean.CourtImageview> list = new LinkedList<CourtImageviewbean.CourtImageview>();
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;// 左上角返回按钮
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;//标题的TextView
	@ViewInject(R.id.courtimage_listview)
	private ListView mListView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	/**
	 * Court code from the "fybm" extra, sent as the fybm request parameter; it is null when the
	 * extra is absent.
	 */
	private String fynumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courtimage_layout);
		ViewUtils.inject(Courtimage_Activity.this);
		ScreenUtils.setTransparentStatusBar(Courtimage_Activity.this);
		Intent intent=getIntent();
		fynumber = intent.getStringExtra("fybm");
		initView();
		initData();
		adapter = new Courtimage_Adapter(Courtimage_Activity.this, list,R.layout.courtimage_listview_item,"");
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	private void initView() {
		mTitleTextView.setText("法院图片");
		// Hides the right title-bar button, because this screen has no action for it.
		mRight.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Courtimage_Activity.this.finish();
			}
		});
	}

	/**
	 * 法院图片
	 */
	private void initData() {
		// Posts the court code and reads the reply's nested "data" value as a CourtImageviewbean,
		// then adds its fypic entries to list.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign",HttpUtil.sign);
		params.addBodyParameter("fybm",fynumber);
		Helper.Post(HttpUtil.fayuaninfoString, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					// A reply with no "data" key makes getString throw JSONException, which is
					// only logged, so the list stays empty.
					CourtImageviewbean bean = Helper.jsonToBean(object.getString("data"),CourtImageviewbean.class);
					list.addAll(bean.fypic);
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
