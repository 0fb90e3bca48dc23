/*
 * Shows the current user's leave applications in a pull-to-refresh list, posting the user name
 * with a page size of 10 to the server. A pull refresh reloads page one and replaces the shared
 * list. Loading more asks for the next page and appends only entries whose number is not already
 * in the last page held. Both paths end by sending a message to the handler, which stops the
 * matching spinner and refreshes the adapter. Tapping a row opens the detail screen with that
 * entry.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltenia.android.judge.activity.Judge_qingjiaxiangqing;
import com.soltenia.android.judge.adapter.Judge_shenqing_qingjia_one_adapter;
import com.soltenia.android.judge.entity.QingJiaEntity;
import com.soltenia.android.judge.helper.RefreshLayout;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_shenqing_qingjia extends Fragment {

	@ViewInject(R.id.judge_shenqing_yongche_one_listview)
	private ListView listView;
	@ViewInject(R.id.judge_shenqing_yongche_one_refreshlayout)
	private RefreshLayout swipeRefreshLayout;
	/**
	 * Stays null until the first page-one response succeeds, so every notify call checks for null
	 * first.
	 */
	private Judge_shenqing_qingjia_one_adapter adapter;
	private int temp = 10;

	/**
	 * The one list that the adapter, the click listener and both loaders share: init replaces its
	 * contents and initView appends to it.
	 */
	private List<QingJiaEntity> list = new ArrayList<>();

	private UserSharedPreferences user;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.judge_shenqing_yongche_one, container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Must be set before init runs, because both request builders read the user name from it.
		user = new UserSharedPreferences(getActivity());
		initUtil();
		init();
	}

	private void initUtil() {
		swipeRefreshLayout.setChildView(listView);
		swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light, android.R.color.holo_green_light);
		// A pull refresh runs init on a new thread; the list spinner is turned off later through
		// handler message 1.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				new Thread(new Runnable() {

					@Override
					public void run() {

						init();
					}
				}).start();

			}
		});
		// Scrolling to the end runs initView on a new thread; its spinner is turned off through
		// handler message 2.
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

			@Override
			public void onLoad() {

				new Thread(new Runnable() {

					@Override
					public void run() {

						initView();
					}
				}).start();

			}
		});

	}

	private void initView() {
		// The next page comes from how many items are held, with 10 per page: 25 items give
		// 25/10+1 = page 3, and 20 items also give page 3.
		int page = list.size() / 10 + 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("bsc010", user.getName());
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(page));
		params.addBodyParameter("sign", "gaoyuan");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getRzskh_qj", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {

				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					QingJiaEntity jsonToBean[] = Helper.jsonToBean(jsonArray.toString(), QingJiaEntity[].class);

					// Only the last 10 held items are checked for duplicates: with 25 items the
					// check starts at index 15, and with fewer than 10 it starts at 0.
					int lastPageStart = 0;
					if (list.size() >= 10) {
						lastPageStart = list.size() - 10;
					}
					// Append only entries whose number is not already among the last page
					for (int j = 0; j < jsonToBean.length; j++) {
						// With an empty list the start index 0 equals the size, so the item is
						// added without any scan.
						if (lastPageStart >= list.size()) {
							list.add(jsonToBean[j]);
							continue;
						}
						// The list grows inside this loop, so items added from this same response
						// are also compared against later ones, and reaching the last index
						// without a match adds the item.
						for (int i = lastPageStart; i < list.size(); i++) {
							if (!TextUtils.isEmpty(list.get(i).getXh())
									&& list.get(i).getXh().equals(jsonToBean[j].getXh())) {
								break;
							}
							if (i == list.size() - 1) {
								list.add(jsonToBean[j]);
								break;
							}
						}
					}
					// Sent on success, on bad JSON and on failure alike, so the load-more spinner
					// always stops.
					handler.sendEmptyMessage(2);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}

			@Override
			public void onFailure(String json) {
				handler.sendEmptyMessage(2);
			}
		});
	}

	private void init() {

		RequestParams params = new RequestParams();
		params.addBodyParameter("bsc010", user.getName());
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "gaoyuan");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getRzskh_qj", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {

				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					QingJiaEntity jsonToBean[] = Helper.jsonToBean(jsonArray.toString(), QingJiaEntity[].class);
					// Cleared only after parsing succeeds, so a bad response keeps the old rows.
					list.clear();
					for (int i = 0; i < jsonToBean.length; i++) {
						list.add(jsonToBean[i]);
					}
					// A new adapter is built on each successful refresh; the click listener reads
					// the list field, so positions match the rows shown.
					adapter = new Judge_shenqing_qingjia_one_adapter(getActivity(), list,
							R.layout.judge_shenqing_yongche_one_item);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

							showInfo(list, position);

						}
					});
					handler.sendEmptyMessage(1);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}

			}

			@Override
			public void onFailure(String json) {
				handler.sendEmptyMessage(1);
			}
		});

	}

	/**
	 * Message 1 ends a pull refresh and message 2 ends a load-more; both redraw the list once the
	 * adapter exists.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			if (msg.what == 1) {
				swipeRefreshLayout.setRefreshing(false);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			if (msg.what == 2) {
				swipeRefreshLayout.setLoading(false);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * Passes the chosen entry to the detail activity under the key "entity", so the entity must be
	 * something an Intent extra can hold.
	 */
	public void showInfo(List<QingJiaEntity> list, int postion) {
		Intent intent = new Intent(getActivity(), Judge_qingjiaxiangqing.class);
		intent.putExtra("entity", list.get(postion));
		startActivity(intent);
	}

}
