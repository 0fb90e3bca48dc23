/*
 * Shows a paged list of case-fund records for the case code passed in as the "ahdm" extra, ten
 * records per page, with pull-to-refresh and load-more. initData fetches page 1 and replaces the
 * list behind a new adapter. initDataOne fetches the next page and appends records whose xh is not
 * already on the last page. When the refresh layout starts them, both run on new background
 * threads. Results reach the UI through the handler: message 1 ends refreshing, message 2 ends
 * loading, and both redraw the adapter. Tapping a row opens Judge_ankuanguanli_three with the case
 * code and that row's xh.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_ankuanguanli_adapter;
import com.soltenia.android.judge.entity.Judge_ankuanguanli;
import com.soltenia.android.judge.helper.RefreshLayout;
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

/**
 * 案款管理一级页面
 */
public class Judge_ankuanguanli_one extends Activity implements
		OnClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	@ViewInject(R.id.judge_ankuanguanli_refreshlayout)
	private RefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.judge_ankuanguanli_listview)
	private ListView listView;

	/**
	 * Shared by the adapter and both loaders: initData clears and refills it, and initDataOne
	 * appends to it.
	 */
	private List<Judge_ankuanguanli> list = new ArrayList<Judge_ankuanguanli>();

	private Judge_ankuanguanli_adapter adapter;
	private String ahdm;

	// 创建一个绑定UI的Handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 刷新
			if (msg.what == 1) {
				swipeRefreshLayout.setRefreshing(false);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			// 加载更多
			if (msg.what == 2) {
				swipeRefreshLayout.setLoading(false);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_ankuanguanli);
		ViewUtils.inject(this);
		initRefreshLayout();
		// initView must run before initData, because it reads the ahdm extra that the request
		// sends.
		initView();
		initData();
	}

	private void initView() {
		back.setOnClickListener(this);
		text.setText("案款管理");
		sousuo.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();
		ahdm = intent.getStringExtra("ahdm");
	}

	private void initRefreshLayout() {
		swipeRefreshLayout.setChildView(listView);
		swipeRefreshLayout
				.setSize(SwipeRefreshLayout.LARGE);
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		swipeRefreshLayout
				.setColorSchemeResources(android.R.color.holo_blue_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout
				.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Each pull starts a new thread that reloads page 1.
				new Thread(new Runnable() {

					@Override
					public void run() {

						initData();
					}
				}).start();
			}
		});
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

			@Override
			public void onLoad() {
				new Thread(new Runnable() {

					@Override
					public void run() {

						initDataOne();
					}
				}).start();
			}
		});
	}

	private void initDataOne() {
		// The page number comes from the loaded count. For example, 25 items give 25/10+1 = 3, and
		// 20 items also give 3, so a partly filled last page is requested again and the duplicate
		// check below filters out what repeats.
		int i = list.size() / 10 + 1;
		// 加载下一页数据
		RequestParams params = new RequestParams();
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", i + "");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getFkxxByFg", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String msg) {
				try {
					JSONObject json = new JSONObject(msg);
					if ("true".equals(json.getString("success"))) {
						JSONArray jsonArray = json.getJSONArray("data");
						Judge_ankuanguanli[] beans = Helper.jsonToBean(
								jsonArray.toString(),
								Judge_ankuanguanli[].class);
						// a marks the start of the last ten entries. With 25 items, a is 15, so
						// each new bean is compared with indices 15 to 24.
						int a = 0;
						if (list.size() >= 10) {
							a = list.size() - 10;
						}
						// 与最后一页比较序号，防止数据重复
						for (int j = 0; j < beans.length; j++) {
							for (int k = a; k < list.size(); k++) {
								if (list.get(k).getXh().equals(beans[j].getXh())) {
									break;
								}
								// A bean is appended only when the scan reaches the last index
								// without a match on xh. The list grows as beans are added, so
								// later beans are also compared with earlier additions from the
								// same page.
								if (k == list.size() - 1) {
									list.add(beans[j]);
								}
							}
						}
						handler.sendEmptyMessage(2);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String msg) {
				// A failed request still sends 2, so the load-more indicator stops.
				handler.sendEmptyMessage(2);
			}
		});
	}

	private void initData() {
		// 初始化加载数据
		RequestParams params = new RequestParams();
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getFkxxByFg", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String msg) {
				try {
					JSONObject json = new JSONObject(msg);
					String total = json.getString("totalRows");
					// A totalRows of "0" only shows a toast; the success check below still runs.
					if ("0".equals(total)) {
						Toast.makeText(Judge_ankuanguanli_one.this, "无数据！",
								Toast.LENGTH_SHORT).show();
					}
					if ("true".equals(json.getString("success"))) {
						JSONArray jsonArray = json.getJSONArray("data");
						Judge_ankuanguanli[] beans = Helper.jsonToBean(
								jsonArray.toString(),
								Judge_ankuanguanli[].class);
						list.clear();
						for (int i = 0; i < beans.length; i++) {
							list.add(beans[i]);
						}
						// A new adapter is created on every refresh, over the same list object.
						adapter = new Judge_ankuanguanli_adapter(
								Judge_ankuanguanli_one.this, list,
								R.layout.judge_ankuanguanli_item);
						listView.setAdapter(adapter);
						// 设置listView的子项点击监听
						listView.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								showInfo(list.get(position));

							}
						});
						handler.sendEmptyMessage(1);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String msg) {
				// A failed request still sends 1, so the refresh spinner is cleared.
				handler.sendEmptyMessage(1);
			}
		});
	}

	private void showInfo(Judge_ankuanguanli judge_ankuanguanli) {
		Intent intent = new Intent(this, Judge_ankuanguanli_three.class);
		// These are the two extras that Judge_ankuanguanli_three reads in its initView.
		intent.putExtra("ahdm", ahdm);
		intent.putExtra("xh", judge_ankuanguanli.getXh());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		}
	}

}
