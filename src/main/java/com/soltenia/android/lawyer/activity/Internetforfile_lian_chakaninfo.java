/*
 * Shows the details of one filing application. It reads an "id" from the launching Intent and
 * posts it with the sign. The reply's "data" object is mapped to
 * Internetforfile_lian_chakaninfo_entity, and its Lsfwpt_lasq content is shown in the list through
 * the matching adapter. The title is fixed and the right title button is hidden.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.adapter.Internetforfile_lian_chakaninfo_adapter;
import com.soltenia.android.lawyer.entity.Internetforfile_lian_chakaninfo_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

//查看立案申请信息
public class Internetforfile_lian_chakaninfo extends Activity {
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.internetforfile_lian_chakaninfo_listview)
	private ListView listView;
	private String id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforfile_lian_chakaninfo_list);
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		initTitle();
		// Read before initDataUtil because that request posts it; it is null when the caller
		// supplied no extra.
		id=getIntent().getStringExtra("id");
		initDataUtil();
	}

	private void initTitle() {
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title.setText("立案申请信息");
		// INVISIBLE keeps the button's space so the title layout does not shift.
		sousuo.setVisibility(View.INVISIBLE);
	}
	
	private void initDataUtil() {
		RequestParams Params = new RequestParams();
		Params.addBodyParameter("id", id);
		Params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getLsfwpt_lasqById", Params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject1=new JSONObject(json);
					// getJSONObject throws when "data" is absent or not an object; the catch then
					// shows a toast and the list stays empty.
					JSONObject jsonObject =jsonObject1.getJSONObject("data");
					Internetforfile_lian_chakaninfo_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Internetforfile_lian_chakaninfo_entity.class);
					// The adapter gets the row layout resource, and each load replaces any
					// previous adapter.
					listView.setAdapter(new Internetforfile_lian_chakaninfo_adapter(Internetforfile_lian_chakaninfo.this, jsonToBean.Lsfwpt_lasq, R.layout.internetforfile_lian_chakaninfo));
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Internetforfile_lian_chakaninfo.this, "数据加载失败", Toast.LENGTH_SHORT).show();
				}
				
			}
			
			@Override
			public void onFailure(String json) {
				
			}
		});
	}
}
