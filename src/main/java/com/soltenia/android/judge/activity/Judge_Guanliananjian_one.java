/*
 * Shows the signed-in user's case list from the server, with pull-down refresh and pull-up paging.
 * Pull-down refresh reloads everything through initview, and pull-up paging through initviewOne
 * requests the next page of ten and appends rows not already among the last ten. Both paths share
 * list and adapter, and they report back through loadingDialog and the refresh layout. onCreate
 * shows the dialog before initview runs so that the request callback can dismiss it. The query
 * button opens Judge_Guanliananjian_two only while the radio button is checked.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_guanliananjian_adapter;
import com.soltenia.android.judge.entity.Judge_wodeanjian;
import com.soltenia.android.judge.helper.LoadingDialog;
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

public class Judge_Guanliananjian_one extends Activity implements
		View.OnClickListener {

	@ViewInject(R.id.judge_guanlian_one_listview)
	private ListView listView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_guanlian_radio_button)
	private RadioButton radioButton;
	@ViewInject(R.id.judge_guanlian_woyaochaxun_button)
	private Button chaxun;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_guanliananjian_liebiao_refreshlayout)
	private RefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	/**
	 * Mirrors the radio button; starting false means the query button is blocked until the user
	 * checks it.
	 */
	private boolean isChecked = false;
	private Judge_guanliananjian_adapter adapter;
	/**
	 * Backing list shared by the adapter and both request paths; initview replaces its contents
	 * and initviewOne only appends to it.
	 */
	private List<Judge_wodeanjian> list = new ArrayList<Judge_wodeanjian>();
	private UserSharedPreferences usp;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_guanlian_three);
		ViewUtils.inject(this);
		usp = new UserSharedPreferences(Judge_Guanliananjian_one.this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		inittitle();
		initRefresh();
		initview();
		init();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog is cancelled first so it is not left showing on a window that is
			// finishing.
			if (loadingDialog.isShowing()) {
				loadingDialog.cancel();
			}
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Builds an indeterminate, cancelable dialog but does not show it; the caller must call show.
	 */
	public ProgressDialog getProgressDialog(String msg) {
		ProgressDialog pDialog = new ProgressDialog(this);
		pDialog.setIndeterminate(true);
		pDialog.setMessage(msg);
		pDialog.setCancelable(true);
		return pDialog;
	}

	private void initRefresh() {
		swipeRefreshLayout.setChildView(listView);
		// 设置下拉圆圈的大小
		swipeRefreshLayout.setSize(0);
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		// 设置下拉圆圈上的颜色
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);

		// 设置上拉加载监听器
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

			@Override
			public void onLoad() {
				// Runs off the main thread; dialog changes are routed through handler, which was
				// created on the main thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						initviewOne();
					}
				}).start();
			}
		});

		// 给下拉刷新控件设置监听器
		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						new Thread(new Runnable() {
							@Override
							public void run() {
								initview();
							}
						}).start();
					}
				});
	}

	private void initview() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", "gaoyuan");
		// Only the first four characters of the stored fybm are sent, so that value must have at
		// least four characters or substring throws.
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("fybm",usp.getfybm().substring(0,4));
		Helper.Post("http://203.0.113.1/Api/index.php/home/Judge/getAjxxByFg",
				params, new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						try {
							JSONObject j = new JSONObject(json);
							JSONArray array = j.getJSONArray("data");
							// An empty result keeps the current rows and only shows a toast.
							if (array.length() == 0) {
								Toast.makeText(Judge_Guanliananjian_one.this,
										"暂无数据", Toast.LENGTH_LONG).show();
							} else {
								Judge_wodeanjian[] bean = Helper.jsonToBean(
										array.toString(),
										Judge_wodeanjian[].class);
								// Clearing before adding makes a refresh replace the list rather
								// than extend it.
								list.clear();
								for (int x = 0; x < bean.length; x++) {
									list.add(bean[x]);
								}
								// A new adapter is created on each successful load and bound to
								// the same list object that initviewOne later appends to.
								adapter = new Judge_guanliananjian_adapter(
										Judge_Guanliananjian_one.this, list);
								listView.setAdapter(adapter);
								listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
									}
								});
								adapter.notifyDataSetChanged();
							}
							// The spinner is stopped on success, on a JSON error and on failure
							// alike.
							if (swipeRefreshLayout.isRefreshing()) {
								swipeRefreshLayout.setRefreshing(false);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							swipeRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					public void onFailure(String json) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						if (swipeRefreshLayout.isRefreshing()) {
							swipeRefreshLayout.setRefreshing(false);
						}
						Toast.makeText(Judge_Guanliananjian_one.this, "加载失败！",
								Toast.LENGTH_LONG).show();
					}
				});
	}

	private void initviewOne() {
		// The page number comes from the row count, e.g. 25 rows gives 25/10+1 = 3, and 20 rows
		// also gives page 3.
		int temp = list.size() / 10 + 1;
		// Message 1 makes the handler show the loading dialog on the main thread.
		handler.sendEmptyMessage(1);
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("fybm",usp.getfybm().substring(0,4));
		params.addBodyParameter("curPage", String.valueOf(temp));
		Helper.Post("http://203.0.113.1/Api/index.php/home/Judge/getAjxxByFg",
				params, new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {
						try {
							JSONObject j = new JSONObject(json);
							JSONArray array = j.getJSONArray("data");
							Judge_wodeanjian[] bean = Helper.jsonToBean(
									array.toString(), Judge_wodeanjian[].class);
							// Duplicates are looked for only in the last ten rows, e.g. with 23
							// rows indices 13 to 22, or in the whole list when it has fewer than
							// ten.
							int temp = 0;
							if (list.size() >= 10) {
								temp = list.size() - 10;
							}
							// 只追加最近一页中不存在的条目
							for (int x = 0; x < bean.length; x++) {
								for (int y = temp; y < list.size(); y++) {
									if (list.get(y).getXh()
											.equals(bean[x].getXh())) {
										break;
									} else {
										// A bean is appended only after the scan reaches the last
										// index without a matching getXh. With an empty list the
										// inner loop never runs, so nothing is appended.
										if (y == list.size() - 1) {
											list.add(bean[x]);
										}
									}
								}
							}
							adapter.notifyDataSetChanged();
							swipeRefreshLayout.setLoading(false);
							// Message 2 cancels the loading dialog, and every outcome path sends
							// it.
							handler.sendEmptyMessage(2);
						} catch (JSONException e) {
							e.printStackTrace();
							swipeRefreshLayout.setLoading(false);
							handler.sendEmptyMessage(2);
						}
					}

					@Override
					public void onFailure(String json) {
						swipeRefreshLayout.setLoading(false);
						handler.sendEmptyMessage(2);
					}
				});
	}

	/**
	 * 标题
	 */
	private void inittitle() {
		text.setText("关联案件");
		sousuo.setVisibility(View.INVISIBLE);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void init() {
		radioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// The outer field is qualified because the parameter of the same name
							// shadows it.
							Judge_Guanliananjian_one.this.isChecked = true;
							radioButton.setChecked(true);
						} else {
							Judge_Guanliananjian_one.this.isChecked = false;
							radioButton.setChecked(false);
						}
					}
				});
	}

	public void initData() {
		chaxun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without the agreement check only a toast is shown and no screen is opened.
				if (isChecked) {
					// No extra is put on this intent, so the next screen reads a null ahdm.
					Intent intent = new Intent(Judge_Guanliananjian_one.this,
							Judge_Guanliananjian_two.class);
					startActivity(intent);
				} else {
					Toast toast = Toast.makeText(Judge_Guanliananjian_one.this,
							"请阅读查询使用说明后单击我已阅读并同意！", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
	}
	/**
	 * Created while the activity is constructed on the main thread, so messages sent from the
	 * paging thread are handled there. what 1 shows the dialog and what 2 cancels it.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				loadingDialog.show();
			}
			if (msg.what == 2) {
				loadingDialog.cancel();
			}
			super.handleMessage(msg);
		}
	};
}
