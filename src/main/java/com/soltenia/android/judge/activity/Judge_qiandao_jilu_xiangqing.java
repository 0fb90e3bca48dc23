/*
 * Shows the detail list for one period, with the year and quarter taken from the intent extras set
 * by the calling screen. It sends two requests to the same endpoint, one after the other: first
 * with `lx` "2`, then with `lx` "1". Both append to `list`, and the adapter is set only after the
 * second request. The first request always hands over to the second, whether it succeeds, returns
 * malformed JSON or fails.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.CurrentVideoAdapter;
import com.soltenia.android.judge.entity.KaoQinQueqin;
import com.soltenia.android.judge.entity.KaoQinQueqinList;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_qiandao_jilu_xiangqing extends Activity implements View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_qiandao_jilu_xiangqing_listview)
	private ListView listView;
	/**
	 * Holds the results of both requests, with the `lx` "2" entries first and the `lx` "1" entries
	 * after them. Each entry is tagged with its `lx` value.
	 */
	private List<KaoQinQueqinList> list = new ArrayList<KaoQinQueqinList>();
	private UserSharedPreferences user;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_qiandao_jilu_xiangqing);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initData();

	}
	/**
	 * `init` uses the injected views, so it must run after `ViewUtils.inject`. `user` must be set
	 * before the request, because the request reads the name and code from it.
	 */
	private void initData() {
		init();
		user = new UserSharedPreferences(this);
		Intent intent = getIntent();
		// `getStringExtra` returns null for a missing key, so the period comes only from the
		// extras that `Judge_qiandao_jilu` puts into the intent.
		initdatadata(intent.getStringExtra("year"),intent.getStringExtra("jidu"));
	}

	private void init() {
		back.setOnClickListener(this);
		text.setText("缺勤详情");
		sousuo.setVisibility(View.INVISIBLE);
	}
	/**
	 * Fetches the `lx` "2" entries and wraps each one with that tag. The parameters are `final` so
	 * the callback can pass them on to `showData`.
	 */
	public void initdatadata(final String year, final String jidu) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("xm", user.getName());
		params.addBodyParameter("lx", "2");
		params.addBodyParameter("fybmurl", user.getfybm());
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		params.addBodyParameter("year", year);
		params.addBodyParameter("quarter", jidu);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/judgegetQqxq", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonobject = new JSONObject(json);
					JSONArray jsonArray = jsonobject.getJSONArray("data");
					KaoQinQueqin[] jsonToBean = Helper.jsonToBean(jsonArray.toString(), KaoQinQueqin[].class);
					for (int j = 0; j < jsonToBean.length; j++) {
						KaoQinQueqinList QueqinList = new KaoQinQueqinList();
						QueqinList.setKaoQinQueqin(jsonToBean[j]);
						QueqinList.setLx("2");
						list.add(QueqinList);
					}
					// Called on success, on a JSON error and on failure alike. This way the second
					// request is sent in every case, and any entries parsed before an error stay
					// in `list`.
					showData(year, jidu);
				} catch (JSONException e) {
					e.printStackTrace();
					showData(year, jidu);
				}
			}

			@Override
			public void onFailure(String json) {
				showData(year, jidu);

			}
		});
	}

	/**
	 * Fetches the `lx` "1" entries, appends them after the earlier ones, and then sets the adapter
	 * over the whole list.
	 */
	public void showData(String year, String jidu) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("xm", user.getName());
		params.addBodyParameter("lx", "1");
		params.addBodyParameter("fybmurl", user.getfybm());
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		params.addBodyParameter("year", year);
		params.addBodyParameter("quarter", jidu);

		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/judgegetQqxq", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonobject = new JSONObject(json);
					JSONArray jsonArray = jsonobject.getJSONArray("data");
					KaoQinQueqin[] jsonToBean = Helper.jsonToBean(jsonArray.toString(), KaoQinQueqin[].class);
					for (int j = 0; j < jsonToBean.length; j++) {
						KaoQinQueqinList QueqinList = new KaoQinQueqinList();
						QueqinList.setKaoQinQueqin(jsonToBean[j]);
						QueqinList.setLx("1");
						list.add(QueqinList);
					}
					// The adapter is created here only, with whatever `list` holds by then, so
					// both result sets show in one list.
					listView.setAdapter(new CurrentVideoAdapter(Judge_qiandao_jilu_xiangqing.this, list,
							R.layout.judge_qiandao_jilu_listview_item));
				} catch (JSONException e) {
					e.printStackTrace();
					listView.setAdapter(new CurrentVideoAdapter(Judge_qiandao_jilu_xiangqing.this, list,
							R.layout.judge_qiandao_jilu_listview_item));
				}
			}

			// No adapter is set on failure, so the list stays empty even if the first request
			// returned entries.
			@Override
			public void onFailure(String json) {

			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;

		default:
			break;
		}
	}
}
