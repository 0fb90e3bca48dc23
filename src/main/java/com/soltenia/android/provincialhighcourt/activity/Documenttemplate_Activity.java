/*
 * Shows one of two lists, each fetched once, chosen by the dis extra: lawsuit templates by
 * default, or work reports filtered by the type extra when dis is npc. onCreate picks the
 * endpoint, backing list and adapter for the mode, builds the page with setUpPage, then posts the
 * request and fills the matching list on success. A tapped row opens its link and title in
 * Livebroadcast_Activity. setUpPage is also used by CaseChartinfoActivity, so changes to it affect
 * both screens.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.membernpc.adapter.WorksBaogaoAdapter;
import com.soltenia.android.membernpc.bean.WorksBaogaoBean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.LawsuitBookbean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.http.RequestParams;

import java.util.LinkedList;
import java.util.List;

/**
 * 文书模板：诉状书模板列表（Lawsuitbook）。代表委员的工作报告（"dis" 为 "npc"）也用这一页，
 * 按 "type"（0 高级法院，1 中级法院，2 基层法院）列出报告。点条目在网页里打开。
 */
public class Documenttemplate_Activity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Read once in onCreate; it decides which list, adapter and fields every later step uses.
	 */
	private boolean npc;
	/**
	 * Only one of books and reports is ever filled, chosen by npc; the other stays empty.
	 */
	private List<LawsuitBookbean.LawsuitBook> books = new LinkedList<LawsuitBookbean.LawsuitBook>();
	private List<WorksBaogaoBean.WorksBaogao> reports = new LinkedList<WorksBaogaoBean.WorksBaogao>();
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calling equals on the literal means a missing dis extra does not throw; it simply
		// selects template mode.
		npc = "npc".equals(getIntent().getStringExtra("dis"));
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		String url;
		if (npc) {
			// Only report mode sends type; the template request carries just sign.
			params.addBodyParameter("type", getIntent().getStringExtra("type"));
			url = "http://203.0.113.10/Api/index.php/home/mpeople/workreport";
			adapter = new WorksBaogaoAdapter(this, reports, R.layout.documenttemplate_item);
		} else {
			url = HttpUtil.Lawsuitbook;
			// The anonymous CommonAdapter binds each template's title into the shared item layout.
			adapter = new CommonAdapter<LawsuitBookbean.LawsuitBook>(this, books, R.layout.documenttemplate_item) {
				@Override
				public void getViewItem(ViewHolder holder, LawsuitBookbean.LawsuitBook item) {
					holder.setText(R.id.lawsuitbook_title, item.h_title);
				}
			};
		}
		// setUpPage runs before the request so the adapter is already attached when the results
		// arrive.
		setUpPage(this, npc ? "工作报告" : "文书模板", adapter);
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				if (npc) {
					reports.clear();
					reports.addAll(Helper.jsonToBean(json, WorksBaogaoBean.class).data);
				} else {
					books.clear();
					books.addAll(Helper.jsonToBean(json, LawsuitBookbean.class).data);
				}
				// The adapter built for the current mode wraps the list just refilled, so this one
				// notify covers both modes.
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
		// npc picks which list the position indexes, matching the adapter chosen in onCreate.
		intent.putExtra("linkurl", npc ? reports.get(position).url : books.get(position).h_link);
		intent.putExtra("title", npc ? reports.get(position).title : books.get(position).h_title);
		startActivity(intent);
	}

	/**
	 * documenttemplate_layout 的页（本页和统计数据 CaseChartinfoActivity）共用：标题栏，一次取完的列表，点条目交给页面自己
	 */
	static <A extends Activity & AdapterView.OnItemClickListener> void setUpPage(final A activity, String title, BaseAdapter adapter) {
		// The type bound on A lets the same object act as the Activity and serve as the ListView's
		// row click listener below.
		activity.setContentView(R.layout.documenttemplate_layout);
		ScreenUtils.setTransparentStatusBar(activity);
		((TextView) activity.findViewById(R.id.titlebar_textview)).setText(title);
		// INVISIBLE hides the right title-bar button but keeps its space, so the title stays where
		// it is.
		activity.findViewById(R.id.titlebar_seclent).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.titlebar_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		ListView listView = (ListView) activity.findViewById(R.id.Documenttemplate_listview);
		listView.setAdapter(adapter);
		// Row taps go to the calling activity's own onItemClick.
		listView.setOnItemClickListener(activity);
		// 列表一次取完，下拉、上拉都直接结束
		((PullToRefreshLayout) activity.findViewById(R.id.case_refreshview)).setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.loadmoreFinish(2);
			}
		});
	}
}
