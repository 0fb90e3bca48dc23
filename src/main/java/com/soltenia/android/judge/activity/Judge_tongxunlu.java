/*
 * Top-level contact directory: fetches the departments for a fixed court code, shows their names
 * and opens the department screen on tap. init posts the request, and on success each array
 * entry's "mc" value is appended to names in array order. List position i therefore matches array
 * index i, which showInfo uses to read that entry's fybm1 and bm. initView sets the title and back
 * button after the request has been sent.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_Tongxunlu_adapter;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_tongxunlu extends Activity implements View.OnClickListener{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.judge_tongxunlu_one_listview)
	private ListView listView;
	/**
	 * Row labels; appended to in the success callback and never cleared.
	 */
	private List<String> names=new ArrayList<String>();
	private JSONObject object;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.judge_tongxunlu_one);
		ViewUtils.inject(this);
		initData();
	}

	public void initData() {
		init();
		initView();
	}

	public void init(){
		RequestParams params=new RequestParams();
		params.addBodyParameter("FYBM1", "1300");
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.20/Api/index.php/home/Common/phoneList", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					object = new JSONObject(result);
					// Final so the item listener can capture the same array the names were read
					// from.
					final JSONArray jsonArray = object.getJSONArray("data");
					for(int i=0;i<jsonArray.length();i++){
						names.add(jsonArray.getJSONObject(i).getString("mc"));
					}
					listView.setAdapter(new Judge_Tongxunlu_adapter(Judge_tongxunlu.this,names));
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							showInfo(position,jsonArray);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse failure no adapter is set, so the list stays empty even if some
					// names were already added.
					Toast.makeText(Judge_tongxunlu.this, "数据解析失败", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFailure(String result) {
			}
		});
	}

	/**
	 * 点击item 显示详细信息
	 * @param position
	 */
	public void showInfo(int position,JSONArray jsonArray) {
		Intent intent=new Intent(Judge_tongxunlu.this,Judge_tongxinlu_two.class);
		try {
			// If either key is missing, the exception is logged and the next screen still starts
			// with only the extras set before the failure.
			intent.putExtra("FYBM1", jsonArray.getJSONObject(position).getString("fybm1"));
			intent.putExtra("bm", jsonArray.getJSONObject(position).getString("bm"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		startActivity(intent);
	}
	public void initView() {
		title.setText("通信录");
		back.setOnClickListener(this);
		sousuo.setVisibility(View.INVISIBLE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			Judge_tongxunlu.this.finish();
			break;
		}
	}
}
