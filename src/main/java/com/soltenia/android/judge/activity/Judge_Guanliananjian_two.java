/*
 * Shows related cases for the case code passed in the "ahdm" intent extra. init wires the title
 * bar and then requests the first page of up to 100 entries. A successful reply binds its data
 * array to the list adapter. An empty array or a failed request shows a one-button "no data"
 * prompt.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_guanliananjian_dangshirenliebiao;
import com.soltenia.android.judge.entity.guanliananjian_dangshirenliebiao;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_Guanliananjian_two extends Activity implements View.OnClickListener {
	@ViewInject(R.id.judge_guanliananjian_two_listView)
	private ListView listView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	private PromptDialog promptDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_guanlian_two);
		ViewUtils.inject(this);
		init();
	}

	public void init() {
		initView();
		// getStringExtra returns null when the extra is absent, and that null is still sent as the
		// parameter.
		String ahdm=getIntent().getStringExtra("ahdm");
		RequestParams params=new RequestParams();
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "100");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.1/Api/index.php/home/Common/getGlajxxByahdm", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject j = new JSONObject(json);
					JSONArray array = j.getJSONArray("data");

					guanliananjian_dangshirenliebiao[] data = Helper.jsonToBean(array.toString(),
							guanliananjian_dangshirenliebiao[].class);
					// The adapter is still set after the prompt, so an empty array also leaves the
					// list blank.
					if (data.length == 0) {
						noData();
					}
					listView.setAdapter(new Judge_guanliananjian_dangshirenliebiao(Judge_Guanliananjian_two.this, data));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				noData();
			}
		});
	}

	/**
	 * 暂无数据的提示
	 */
	private void noData() {
		// A fresh dialog is built on each call and its content is set after show. Its single
		// button simply dismisses it.
		promptDialog=new PromptDialog(Judge_Guanliananjian_two.this);
		promptDialog.show();
		promptDialog.setContent("暂无数据");
		promptDialog.setButtonOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				promptDialog.dismiss();
			}
		});
	}

	private void initView() {
		back.setOnClickListener(this);
		text.setText("案件详情");
		sousuo.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; any other id is ignored.
		switch (v.getId()) {
		case R.id.titlebar_finish: {
			finish();
		}
			break;
		default:
			break;
		}
	}
}
