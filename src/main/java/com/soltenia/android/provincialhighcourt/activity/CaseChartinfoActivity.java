/*
 * Shows a list of statistics documents for one court, fetched once from the datadoc endpoint with
 * the court code passed as fybm. A tapped row opens its link and title in Livebroadcast_Activity.
 * Layout, title bar and list wiring come from Documenttemplate_Activity.setUpPage, which registers
 * this activity as the row click listener.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CaseChartinfoAdapter;
import com.soltenia.android.provincialhighcourt.bean.CaseChartdatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.LinkedList;
import java.util.List;

/**
 * 统计数据列表：按 "fybm" 取统计文书（datadoc），点条目在网页里打开；页面和 Documenttemplate_Activity 共用
 */
public class CaseChartinfoActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * The adapter wraps this same list, so refilling it and calling notifyDataSetChanged updates
	 * the screen.
	 */
	private List<CaseChartdatabean.CaseChartdata> list = new LinkedList<CaseChartdatabean.CaseChartdata>();
	private CaseChartinfoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is built before setUpPage because setUpPage attaches it to the ListView.
		adapter = new CaseChartinfoAdapter(this, list, R.layout.documenttemplate_item);
		Documenttemplate_Activity.setUpPage(this, getIntent().getStringExtra("title"), adapter);
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("fybm", getIntent().getStringExtra("fybm"));
		Helper.Post(HttpUtil.datadoc, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				CaseChartdatabean bean = Helper.jsonToBean(json, CaseChartdatabean.class);
				// Clearing first means the response replaces any earlier rows instead of appending
				// to them.
				list.clear();
				list.addAll(bean.data);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(String json) {
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Livebroadcast_Activity.class);
		// Positions index list directly because the adapter shows list in the same order.
		intent.putExtra("linkurl", list.get(position).h_link);
		intent.putExtra("title", list.get(position).h_title);
		startActivity(intent);
	}
}
