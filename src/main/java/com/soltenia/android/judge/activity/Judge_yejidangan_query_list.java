/*
 * Reads the search word "wd" from the launching intent and posts it to the search endpoint as type
 * 2, page 1, page size 2000. The entries returned fill the list. Tapping an entry posts that
 * entry's zybm to a second endpoint. When that succeeds, the name, email and fybm1 from the
 * response's "data" object, plus the zybm and a temp of 1, are passed as extras to
 * Judge_Yejidangan_one. onCreate injects the views before init and searchContent run, because both
 * of them use the injected fields.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassAdapter;
import com.soltenia.android.provincialhighcourt.charting.PhonesecondDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_yejidangan_query_list extends Activity {

	private String wd;
	/**
	 * Shared by the adapter and the item click listener. Each successful search refills the same
	 * list object, so a tapped position indexes the entry that the adapter is showing at that row.
	 */
	private List<PhonesecondDatabean.PhonesecondData> list = new LinkedList<PhonesecondDatabean.PhonesecondData>();
	private AddressBookclassAdapter adapter;
	private Dialog dialog;
	@ViewInject(R.id.titlebar_finish) private ImageButton back;
	@ViewInject(R.id.titlebar_textview) private TextView text;
	@ViewInject(R.id.titlebar_seclent) private ImageButton sousuo;
	@ViewInject(R.id.judge_yejidangan_query_list) private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yejidangan_query_list);
		// Must follow setContentView so the @ViewInject fields can find their views in the
		// inflated layout.
		ViewUtils.inject(this);
		// Read once per creation. If the extra is absent, the value is null and is still sent as
		// the wd parameter.
		wd = getIntent().getStringExtra("wd");
		init();
		searchContent();
	}

	private void init() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("查找法官");
		sousuo.setVisibility(View.INVISIBLE);
	}

	private void searchContent() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("type", "2");
		params.addBodyParameter("wd", wd);
		// A single page of up to 2000 results is requested with curPage 1, and no further pages
		// are fetched.
		params.addBodyParameter("pageSize", "2000");
		params.addBodyParameter("curPage", 1 + "");
		Helper.Post(HttpUtil.searchUsernameString, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				// Both a clear and an addAll happen here, so a repeated success replaces the
				// entries rather than appending duplicates.
				PhonesecondDatabean bean = Helper.jsonToBean(json, PhonesecondDatabean.class);
				list.clear();
				list.addAll(bean.data);
				adapter = new AddressBookclassAdapter(Judge_yejidangan_query_list.this, list,
						R.layout.addressbookclass_item);
				listView.setAdapter(adapter);
				// The listener is set after the list is filled, so position 0 maps to bean.data's
				// first entry.
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						initData(list.get(position).zybm);
					}
				});
				adapter.notifyDataSetChanged();
			}

			// A failed search leaves the list and adapter as they were.
			@Override
			public void onFailure(String json) {

			}
		});
	}
	
	private void initData(String zybm) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("zybm", zybm);
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post("http://203.0.113.1/Api/index.php/home/Common/GetPhoneListInfo", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				JSONObject object;
				try {
					// If the response lacks "data" or any of the three keys, a JSONException is
					// thrown. It is caught and printed, and no detail screen opens.
					object = new JSONObject(json).getJSONObject("data");
					String email = object.getString("email");
					String name = object.getString("xm");
					String fybm1 = object.getString("fybm1");
					Intent intent = new Intent(Judge_yejidangan_query_list.this, Judge_Yejidangan_one.class);
					intent.putExtra("temp", 1);
					intent.putExtra("name", name);
					intent.putExtra("email", email);
					intent.putExtra("fybm1", fybm1);
					intent.putExtra("zybm", zybm);
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(String json) {
				// The null check keeps a failed detail request from throwing when no dialog has
				// been set.
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}

}
