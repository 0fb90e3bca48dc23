/*
 * Shows a paged list of cases related to one party, looked up either by personal ID number or by
 * enterprise credit code, depending on the "temp" intent extra. onCreate injects the views, then
 * initTitle picks the endpoint and the identifier, initRefresh wires pull-down to initData and
 * pull-up to initDataOne, and initData(null) loads the first page. Both loaders post the same
 * identifier under "dsr_zjh" with 10 rows per page, and they share list, adapter and page.
 * initTitle must run before any load because it sets url, temp and sfz or qybh.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_zhixing_guanlian_adapter;
import com.soltenia.android.judge.entity.Judge_zhixing_guanlian_entity;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：Judge_zhixing_guanlian.java
 * 功能：关联案件列表
 */
public class Judge_zhixing_guanlian extends Activity{
	/**
	 * Backing list handed to the adapter: initData clears and refills it, and initDataOne appends
	 * to it.
	 */
	private List<Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean> list = new ArrayList<Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean>();
	private Judge_zhixing_guanlian_adapter adapter;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_zhixing_guanlian_refreshlayout)
	private PullToRefreshLayoutOne refreshlayout;
	@ViewInject(R.id.judge_zhixing_guanlian_listview)
	private ListView listView;
	/**
	 * Last page loaded. It is reset to 1 on a refresh response, raised before each load-more and
	 * lowered again if that load fails, so the same page is asked for next time.
	 */
	private int page = 1;//页码
	private String url;//全局URL
	private String sfz;//身份证
	private String qybh;//统一社会信用代码
	
	/**
	 * Read in initTitle. It selects both the endpoint and which identifier is sent. Any value
	 * other than 1 or 2 leaves url null and sends no identifier.
	 */
	private int temp = 1;//哪个界面过了来的 1.代表：身份证   2.代表：社会信用代码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_guanlian);
		ViewUtils.inject(this);
		initTitle();//标题栏设置
		initRefresh();//下拉刷新
		// Null means there is no refresh layout to notify, so the first load finishes without a
		// refresh-state callback.
		initData(null);//初始化数据
	}
	/*
	 * 标题栏设置
	 * */
	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("关联案件");
		sousuo.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();
		// Defaults to 1, the personal-ID lookup, when the extra is absent.
		temp = intent.getIntExtra("temp", 1);
		if (temp == 1) {
			url = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxglajByDsr_sfz";
			sfz = intent.getStringExtra("sfz");
		}else if (temp == 2) {
			url = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxglajByDsr_qybh";
			qybh = intent.getStringExtra("qybh");
		}
	}
	/*
	 * 下拉刷新
	 * */
	private void initRefresh() {
		refreshlayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
			
			@Override
			public void onRefresh(final PullToRefreshLayoutOne pullToRefreshLayout) {
				initData(pullToRefreshLayout);
			}
			
			@Override
			public void onLoadMore(final PullToRefreshLayoutOne pullToRefreshLayout) {
				initDataOne(pullToRefreshLayout);
			}
		});
	}
	/*
	 * 初始化：下拉刷新
	 * */
	private void initData(final PullToRefreshLayoutOne pullToRefresh) {
		// A refresh always asks for curPage 1 and replaces the whole list.
		RequestParams params = new RequestParams();
		if (temp == 1) {
			params.addBodyParameter("dsr_zjh", sfz);
		}else if (temp == 2) {
			params.addBodyParameter("dsr_zjh", qybh);
		}
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		Helper.Post(url, params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					// Reset only once a response arrives. A failed refresh keeps the previous page
					// count.
					page = 1;
					JSONObject object = new JSONObject(json);
					String string = object.getString("state");
					// State "0" shows the toast, but parsing still continues, so the list is
					// replaced with whatever the response's data field holds.
					if ("0".equals(string)) {
						Toast.makeText(Judge_zhixing_guanlian.this, "无关联案件！", Toast.LENGTH_SHORT).show();
					}
					Judge_zhixing_guanlian_entity  entity = Helper.jsonToBean(object.toString(), Judge_zhixing_guanlian_entity.class);
					list.clear();
					list.addAll(entity.data);
					// A new adapter is built on every refresh. initDataOne calls
					// notifyDataSetChanged on it, so load-more needs an earlier successful
					// refresh.
					adapter = new Judge_zhixing_guanlian_adapter(list, Judge_zhixing_guanlian.this);
					listView.setAdapter(adapter);
					if (pullToRefresh != null) {
						// 0 ends the refresh as success. The JSON-error and request-failure paths
						// pass 1.
						pullToRefresh.refreshFinish(0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(1);
					}
				}
			}
			
			@Override
			public void onFailure(String json) {
				if (pullToRefresh != null) {
					pullToRefresh.refreshFinish(1);
				}
			}
		});
	}
	/*
	 * 初始化：上拉加载
	 * */
	private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
		// Raised before the request, e.g. after page 1 the request sends curPage "2". If it fails,
		// page returns to 1.
		page = page + 1;
		RequestParams params = new RequestParams();
		if (temp == 1) {
			params.addBodyParameter("dsr_zjh", sfz);
		}else if (temp == 2) {
			params.addBodyParameter("dsr_zjh", qybh);
		}
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", page+"");
		Helper.Post(url, params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					Judge_zhixing_guanlian_entity  entity = Helper.jsonToBean(object.toString(), Judge_zhixing_guanlian_entity.class);
					list.addAll(entity.data);
					adapter.notifyDataSetChanged();
					// pullToRefresh is never null here, because initDataOne is only called from
					// onLoadMore.
					pullToRefresh.loadmoreFinish(0);
				} catch (JSONException e) {
					e.printStackTrace();
					// Undoes the raise made before the request, so a parse error doesn't skip a
					// page.
					page = page - 1;
					pullToRefresh.loadmoreFinish(1);
				}
			}
			
			@Override
			public void onFailure(String json) {
				// 请求失败时页码回退，下次加载同一页
				page = page - 1;
				pullToRefresh.loadmoreFinish(1);
			}
		});
	}
}
