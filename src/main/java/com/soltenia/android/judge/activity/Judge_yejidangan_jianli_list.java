/*
 * Shows a paged list of résumé entries for the code passed in as the "zybm" extra. initData posts
 * a request for page 1 with five items per page, replaces the shared list and builds a new adapter
 * on it. initDataOne, run by the bottom-load listener, works out the next page from the list size
 * and appends only entries whose getXh value is not yet present. Both requests report back through
 * the handler: message 1 stops the pull-to-refresh spinner and message 2 stops the bottom-load
 * indicator, and both refresh the adapter. The refresh and load listeners call these loaders from
 * new threads.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_jianli_adapter;
import com.soltenia.android.judge.entity.Judge_gerenjianli;
import com.soltenia.android.judge.helper.JudgeUtil;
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

//简历信息
public class Judge_yejidangan_jianli_list extends Activity {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;

	@ViewInject(R.id.judge_yejidangan_jianli_refreshlayout)
	private RefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.judge_yejidangan_jinali_listview)
	private ListView listView;

	/**
	 * The adapter holds this same list object, and both loaders change it in place. The list is
	 * never reassigned, so notifyDataSetChanged always reflects the current contents.
	 */
	private List<Judge_gerenjianli> list = new ArrayList<Judge_gerenjianli>();
	/**
	 * Null until the first successful initData.
	 */
	private Judge_jianli_adapter adapter;
	private String zybm;
	private UserSharedPreferences user;
	/**
	 * Assigned only in initDataOne.
	 */
	private int page = 0;

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity (the
	 * main thread), so handleMessage always runs there, whichever thread sent the message.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 ends a first load or a pull-to-refresh.
			if (msg.what == 1) {
				swipeRefreshLayout.setRefreshing(false);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			// Message 2 ends a bottom load.
			if (msg.what == 2) {
				swipeRefreshLayout.setLoading(false);
				adapter.notifyDataSetChanged();
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yejidangan_jianli_list);
		ViewUtils.inject(this);
		user = new UserSharedPreferences(Judge_yejidangan_jianli_list.this);
		Intent intent = getIntent();
		// Read before initData, which sends it as the "zybm" body parameter.
		zybm = intent.getStringExtra("zybm");
		initRefreshLayout();
		initData();
		init();
	}

	private void init() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("简历信息");
		sousuo.setVisibility(View.INVISIBLE);
	}

	private void initDataOne() {
		// Integer division. 5 items give page 2 and 10 give page 3, but 7 give page 2 again, so a
		// partly filled last page is fetched once more and the duplicate check below drops the
		// repeats.
		page = list.size() / 5 + 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("zybm", zybm);
		params.addBodyParameter("pageSize", "5");
		params.addBodyParameter("curPage", String.valueOf(page));
		params.addBodyParameter("sign", "gaoyuan");
		Helper.Post(JudgeUtil.gerenjianli, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					Judge_gerenjianli[] gerenjianli = Helper.jsonToBean(
							jsonArray.toString(), Judge_gerenjianli[].class);
					// A re-fetched page can only overlap the last five entries, so the scan starts
					// there. Example: 7 items start the scan at index 2, and fewer than 5 start it
					// at 0.
					int tempone = 0;
					if (list.size() >= 5) {
						tempone = list.size() - 5;
					}
					for (int j = 0; j < gerenjianli.length; j++) {
						// An item is appended only when the scan reaches the last index with no
						// match. Appended items join the scanned range, so a key repeated within
						// one response is added once. With an empty list the item is added
						// directly.
						if (list.isEmpty()) {
							list.add(gerenjianli[j]);
							continue;
						}
						for (int i = tempone; i < list.size(); i++) {
							if (list.get(i).getXh()
									.equals(gerenjianli[j].getXh())) {
								break;
							}
							if (i == list.size() - 1) {
								list.add(gerenjianli[j]);
							}
						}
					}
					// Message 2 is sent on success, on a parse error and on a request failure, so
					// the load indicator stops in each of these cases.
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

	private void initData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("zybm", zybm);
		params.addBodyParameter("pageSize", "5");
		// Always asks for page 1, so a pull-to-refresh drops any extra pages loaded before.
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "gaoyuan");
		Helper.Post(JudgeUtil.gerenjianli, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					Judge_gerenjianli[] gerenjianli = Helper.jsonToBean(
							jsonArray.toString(), Judge_gerenjianli[].class);
					// The list is cleared only after parsing succeeds, so a failed response leaves
					// the old entries in place.
					list.clear();
					for (int i = 0; i < gerenjianli.length; i++) {
						list.add(gerenjianli[i]);
					}

					// A new adapter is created and set on each successful load, which also scrolls
					// the ListView back to the top.
					adapter = new Judge_jianli_adapter(
							Judge_yejidangan_jianli_list.this, list,
							R.layout.judge_yejidangan_jianli_item);
					listView.setAdapter(adapter);
					handler.sendEmptyMessage(1);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}

			@Override
			public void onFailure(String json) {
				// Message 1 calls notifyDataSetChanged on the adapter only if it exists, which is
				// only after one successful load.
				handler.sendEmptyMessage(1);
			}
		});
	}

	private void initRefreshLayout() {
		// 子View
		swipeRefreshLayout.setChildView(listView);
		// 改变加载显示的大小
		swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		// true lets the spinner scale as it appears, and 200 is the pixel offset where it comes to
		// rest.
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		// 改变加载view的颜色
		swipeRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		// 顶部刷新的监听
		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// The refresh callback starts initData on a new thread, and its result
						// comes back through the handler.
						new Thread(new Runnable() {

							@Override
							public void run() {
								initData();
							}
						}).start();
					}
				});
		// 底部加载的监听
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// The bottom load runs initDataOne the same way; its message 2 clears the loading
				// state.
				new Thread(new Runnable() {

					@Override
					public void run() {
						initDataOne();
					}
				}).start();
			}
		});

	}
}
