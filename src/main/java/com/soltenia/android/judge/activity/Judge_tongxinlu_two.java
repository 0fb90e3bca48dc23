/*
 * Lists the people of one department and opens a person's detail screen when a row is tapped.
 * initData wires the back button, reads the "bm" and "FYBM1" extras, posts them to a phone-list
 * endpoint and, on success, converts the data array into Tongxinlubumen beans shown through the
 * adapter. A tap hands that person's zybm and the same court code to Judge_tongxinlu_three.
 * initTest posts a fixed id to the same endpoint and ignores the reply.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.soltenia.android.judge.adapter.Judge_tongxinlu_two_adapter;
import com.soltenia.android.judge.entity.Tongxinlubumen;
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

public class Judge_tongxinlu_two extends Activity implements View.OnClickListener{

	@ViewInject(R.id.judge_tongxinlu_two_titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_tongxinlu_three_listview)
	private ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.judge_tongxinlu_three);
		ViewUtils.inject(this);
		initData();
	}

	public void initTest() {
		RequestParams params=new RequestParams();
		params.addBodyParameter("zybm", "1300B00081217187");
		params.addBodyParameter("sign","YOUR_API_SIGN");
		Helper.Post("http://203.0.113.20/Api/index.php/home/Common/phoneListInfo", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
			}
			@Override
			public void onFailure(String result) {
				
			}
		});	
	}

	/**
	 * initView runs first, so the back button works while the request is still pending.
	 */
	public void initData() {
		initView();
		Intent intent=getIntent();
		String bm=intent.getStringExtra("bm");
		String fybm1=intent.getStringExtra("FYBM1");
		RequestParams params=new RequestParams();
		params.addBodyParameter("FYBM1", fybm1);
		params.addBodyParameter("bm", bm);
		params.addBodyParameter("sign","YOUR_API_SIGN");
		Helper.Post("http://203.0.113.20/Api/index.php/home/Common/phoneListInfo", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					JSONArray data = jsonObject.getJSONArray("data");
					// jsonToBean takes JSON text, so the parsed array is turned back into a string
					// before mapping.
					Tongxinlubumen[] tongxinlubumen = Helper.jsonToBean(data.toString(), Tongxinlubumen[].class);
					// Final so the item listener can capture it; its order matches the adapter
					// rows, which showInfo relies on when indexing by position.
					final List<Tongxinlubumen> list=new ArrayList<Tongxinlubumen>();
					for(int i=0;i<tongxinlubumen.length;i++){
						list.add(tongxinlubumen[i]);
					}
					// Adapter and listener are set only on success; after a failure or a parse
					// error the list stays empty and taps do nothing.
					listView.setAdapter(new Judge_tongxinlu_two_adapter(Judge_tongxinlu_two.this,list));
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							showInfo(position,list);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String result) {
			}
		});
		
	}

	public void  initView(){
		back.setOnClickListener(this);
	}
	/**
	 * 点击显示明细
	 * @param position
	 * @param list
	 */
	public void showInfo(int position,List<Tongxinlubumen> list){
		Intent intent=new Intent(this, Judge_tongxinlu_three.class);
		intent.putExtra("zybm", list.get(position).getZybm());
		// The court code is forwarded unchanged from this screen's own extras so the detail screen
		// can apply its hidden-number rule.
		intent.putExtra("FYBM1", getIntent().getStringExtra("FYBM1"));
		startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_tongxinlu_two_titlebar_finish:
			Judge_tongxinlu_two.this.finish();
			break;
		}
	}
}
