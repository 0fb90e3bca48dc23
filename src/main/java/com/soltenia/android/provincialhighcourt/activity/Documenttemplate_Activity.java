package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

/**
 * 文书模板：诉状书模板列表（Lawsuitbook）。代表委员的工作报告（"dis" 为 "npc"）也用这一页，
 * 按 "type"（0 高级法院，1 中级法院，2 基层法院）列出报告。点条目在网页里打开。
 */
public class Documenttemplate_Activity extends Activity implements AdapterView.OnItemClickListener {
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
	private boolean npc;
	private List<LawsuitBookbean.LawsuitBook> books = new LinkedList<LawsuitBookbean.LawsuitBook>();
	private List<WorksBaogaoBean.WorksBaogao> reports = new LinkedList<WorksBaogaoBean.WorksBaogao>();
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.documenttemplate_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		npc = "npc".equals(getIntent().getStringExtra("dis"));
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		String url;
		if (npc) {
			mtitleTextView.setText("工作报告");
			params.addBodyParameter("type", getIntent().getStringExtra("type"));
			url = "http://203.0.113.10/Api/index.php/home/mpeople/workreport";
			adapter = new WorksBaogaoAdapter(this, reports, R.layout.documenttemplate_item);
		} else {
			mtitleTextView.setText("文书模板");
			url = HttpUtil.Lawsuitbook;
			adapter = new CommonAdapter<LawsuitBookbean.LawsuitBook>(this, books, R.layout.documenttemplate_item) {
				@Override
				public void getViewItem(ViewHolder holder, LawsuitBookbean.LawsuitBook item) {
					holder.setText(R.id.lawsuitbook_title, item.h_title);
				}
			};
		}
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
		intent.putExtra("linkurl", npc ? reports.get(position).url : books.get(position).h_link);
		intent.putExtra("title", npc ? reports.get(position).title : books.get(position).h_title);
		startActivity(intent);
	}
}
