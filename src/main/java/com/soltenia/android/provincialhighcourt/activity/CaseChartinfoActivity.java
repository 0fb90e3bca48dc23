package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CaseChartinfoAdapter;
import com.soltenia.android.provincialhighcourt.bean.CaseChartdatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

/**
 * 统计数据列表：按 "fybm" 取统计文书（datadoc），点条目在网页里打开
 */
public class CaseChartinfoActivity extends Activity implements AdapterView.OnItemClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.Documenttemplate_listview)
	private ListView mListView;
	@ViewInject(R.id.case_refreshview)
	private PullToRefreshLayout pullToRefreshLayout;
	private List<CaseChartdatabean.CaseChartdata> list = new LinkedList<CaseChartdatabean.CaseChartdata>();
	private CaseChartinfoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.documenttemplate_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		mtitleTextView.setText(getIntent().getStringExtra("title"));
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter = new CaseChartinfoAdapter(this, list, R.layout.documenttemplate_item);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		// 列表一次取完，下拉、上拉都直接结束
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.loadmoreFinish(2);
			}
		});
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("fybm", getIntent().getStringExtra("fybm"));
		Helper.Post(HttpUtil.datadoc, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				CaseChartdatabean bean = Helper.jsonToBean(json, CaseChartdatabean.class);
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
		intent.putExtra("linkurl", list.get(position).h_link);
		intent.putExtra("title", list.get(position).h_title);
		startActivity(intent);
	}
}
