/*
 * Multi-select department picker for sending a notification. Pages of 20 departments come from
 * allBmList, filtered by the user's permission and court codes from UserSharedPreferences and by
 * an optional keyword entered through the keyboard search action. Pull-up appends the next page.
 * Selection is kept in arrayList, a list of maps parallel to list, each with "flag" set to "true"
 * or "false"; tapping a row flips its flag. The confirm button gathers the selected rows and opens
 * SendNotification with their codes and display names.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.SelectNotionTwoAdapter;
import com.soltenia.android.judge.entity.SendDepartmentbean;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SendDepartmentActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.judge_yuyue_foodlist_refreshlayout)
	private PullToRefreshLayoutOne refreshLayout;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton rightButton;

	@ViewInject(R.id.judge_yuyue_foodlist_listview)
	private ListView mListView;
	@ViewInject(R.id.search_notifition)
	private EditText mEditText;
	@ViewInject(R.id.title_paizhao)
	private Button myinfo;
	private SelectNotionTwoAdapter adapter;

	/**
	 * list and arrayList must stay the same length and order; every load adds one "false" flag map
	 * per department row.
	 */
	private List<SendDepartmentbean.SendDepartment> list = new LinkedList<SendDepartmentbean.SendDepartment>();
	private int page = 1;
	private UserSharedPreferences user;
	private ArrayList<HashMap<String, String>> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.judge_yuyue_foodlist);

		ViewUtils.inject(this);
		user = new UserSharedPreferences(this);
		arrayList = new ArrayList<HashMap<String, String>>();
		initView();
		// First page with an empty keyword; a keyboard search later calls this again with the
		// trimmed text.
		initData("");

		initMore();

		mEditText.setVisibility(View.VISIBLE);

		adapter = new SelectNotionTwoAdapter(this, list, arrayList);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		mListView.setOnItemClickListener(this);

		mEditText
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							InputMethodManager imm = (InputMethodManager) mEditText
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
							initData(mEditText.getText().toString().trim());
							return true;
						}
						return false;
					}
				});
	}

	private void initMore() {
		refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				// Pull-down does not reload; it ends the refresh at once with code 0.
				pullToRefreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(
					final PullToRefreshLayoutOne pullToRefreshLayout) {
				// Moves to the next page before the request and moves back in onFailure, so a
				// failed pull-up retries the same page.
				page = page + 1;
				RequestParams params = new RequestParams();
				params.addBodyParameter("sign", HttpUtil.sign);
				params.addBodyParameter("qx", user.getloginQuan());
				params.addBodyParameter("wd", mEditText.getText().toString());
				params.addBodyParameter("fybm", user.getfybm());
				// Sends the first four characters of fybm as fybm1, so fybm must have at least
				// four characters or substring throws.
				params.addBodyParameter("fybm1", user.getfybm().substring(0, 4));
				params.addBodyParameter("pageSize", "20");
				params.addBodyParameter("curPage", String.valueOf(page));
				Helper.Post("http://203.0.113.10/Api/index.php/home/judge/allBmList", params, new OnHandleCallback() {
					
					@Override
					public void onSuccess(String json) {
						Log.i("Josn", json);
						// 0 ends the load-more indicator as success and 1 (in onFailure) as
						// failure.
						pullToRefreshLayout.loadmoreFinish(0);
						SendDepartmentbean paseJson = Helper.jsonToBean(json, SendDepartmentbean.class);
						list.addAll(paseJson.data);
						for (int i = 0; i < paseJson.data.size(); i++) {
							HashMap<String, String> hashMap = new HashMap<String, String>();
							hashMap.put("flag", "false");
							arrayList.add(hashMap);
						}
						adapter.notifyDataSetChanged();
					}
					
					@Override
					public void onFailure(String json) {
						pullToRefreshLayout.loadmoreFinish(1);
						page = page - 1;
					}
				});
			}
		});
	}

	private void initData(String str) {
		page = 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("qx", user.getloginQuan());
		params.addBodyParameter("wd", str);
		params.addBodyParameter("fybm", user.getfybm());
		params.addBodyParameter("fybm1", user.getfybm().substring(0, 4));
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", String.valueOf(page));
		Helper.Post("http://203.0.113.10/Api/index.php/home/judge/allBmList", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				Log.i("Josn", json);
				SendDepartmentbean paseJson = Helper.jsonToBean(json, SendDepartmentbean.class);
				// Both lists are cleared together, so a new query also drops all earlier
				// selections.
				list.clear();
				arrayList.clear();
				list.addAll(paseJson.data);
				for (int i = 0; i < paseJson.data.size(); i++) {
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put("flag", "false");
					arrayList.add(hashMap);
				}
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onFailure(String json) {
				Toast.makeText(SendDepartmentActivity.this, "加载失败",
						Toast.LENGTH_SHORT).show();
				
			}
		});
	}

	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		back.setOnClickListener(this);
		title.setText("选择部门");

		rightButton.setVisibility(View.GONE);
		myinfo.setText("确定");
		myinfo.setOnClickListener(this);
		myinfo.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.title_paizhao:
			StringBuffer buff = new StringBuffer();
			StringBuffer buff1 = new StringBuffer();
			// Walks list by index and reads the flag at the same index in arrayList, which relies
			// on the two lists being aligned.
			for (int i = 0; i < list.size(); i++) {
				if (arrayList.get(i).get("flag").equals("true")) {
					buff.append(list.get(i).fy_bm + ",");
					buff1.append(list.get(i).jc + "--" + list.get(i).bm_mc + "；");
				}
			}

			// An empty code buffer means no row is selected.
			if (TextUtils.isEmpty(buff.toString())) {
				Toast.makeText(SendDepartmentActivity.this, "请选择发送对象",
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(this, SendNotification.class);
				// Cuts the trailing separator; e.g. selected codes "A1" and "B2" build "A1,B2,"
				// and send "A1,B2". The names buffer loses its final "；" the same way.
				intent.putExtra(
						"id",
						buff.toString().substring(0,
								buff.toString().length() - 1));
				intent.putExtra(
						"courtname",
						buff1.toString().substring(0,
								buff1.toString().length() - 1));
				intent.putExtra("pushid", "000");

				startActivity(intent);
			}

			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Flips the row's flag between "false" and "true" and redraws so the adapter shows the new
		// state.
		if (arrayList.get(position).get("flag").equals("false")) {
			arrayList.get(position).put("flag", "true");
		} else {
			arrayList.get(position).put("flag", "false");
		}
		adapter.notifyDataSetChanged();
	}

}
