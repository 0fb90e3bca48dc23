/*
 * Shows three approval lists for the current user on one screen: vehicle requests, leave requests
 * and appointments, each filled by its own POST request. When the view is ready, all three load
 * their first page with a null refresh layout, so no pull spinner is finished on that first load.
 * Each successful load replaces its list, sets a new adapter and hides the list's header view when
 * the list is empty. The page counter is shared: any first-page success resets it to 1, and the
 * appointment loader for later pages moves it forward and moves it back if the request fails. Only
 * the vehicle request shows a loading dialog.
 */
package com.soltenia.android.judge.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_Shenhe_qingjia_adapter;
import com.soltenia.android.judge.adapter.Judge_Yongchejilu_adapter;
import com.soltenia.android.judge.adapter.Judge_shenqing_wodeshenpi_adapter;
import com.soltenia.android.judge.entity.Judge_Shenhe_Qingjia;
import com.soltenia.android.judge.entity.Judge_yongchejilu_entity;
import com.soltenia.android.judge.entity.MyShenPi;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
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

public class Judge_shenqing_wodeshenpi extends Fragment implements View.OnClickListener {
	@ViewInject(R.id.judge_shenqing_wodeshenpi_listview_one)
	private ListView listView_one;
	@ViewInject(R.id.judge_shenqing_wodeshenpi_listview_two)
	private ListView listView_two;

	@ViewInject(R.id.judge_shenqing_wodeshenpi_listview_three)
	private ListView listView_three;

	@ViewInject(R.id.judge_shenqing_wodeshenpi_listview_textone)
	private TextView textview_one;
	@ViewInject(R.id.judge_shenqing_wodeshenpi_listview_texttwo)
	private LinearLayout textview_two;
	@ViewInject(R.id.judge_shenqing_wodeshenpi_listview_textthree)
	private LinearLayout textview_three;

	/**
	 * Each adapter is replaced on every successful first-page load, so outside code should not
	 * keep a reference to one.
	 */
	private Judge_shenqing_wodeshenpi_adapter adapterYuYue;
	private Judge_Shenhe_qingjia_adapter adapterQingjia;
	private Judge_Yongchejilu_adapter adapterYongChe;

	private List<MyShenPi> listYuYue = new ArrayList<>();
	private List<Judge_Shenhe_Qingjia.Judge_Shenhe_Qingjia_bean> listQingjia = new ArrayList<>();
	private List<Judge_yongchejilu_entity.Judge_yongchejilu_entity_bean> listYongChe = new ArrayList<>();

	/**
	 * Reset to 1 by each first-page success; initDataYuYueOne raises it before asking for the next
	 * page.
	 */
	private int page = 1;
	private int tempNum = 1;
	private LoadingDialog loadingDialog;
	private UserSharedPreferences user;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.judge_sheniqng_wodeshenpi,
				container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		user = new UserSharedPreferences(getActivity());

		// The three requests run at the same time and may finish in any order, since each one
		// fills only its own list and view.
		initDataQingJia(null);
		initDataYongChe(null);
		initDataYuYue(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Loads up to 100 vehicle requests with status "1" for the user's oauid, and blocks touches
	 * outside a loading dialog until the response comes.
	 */
	private void initDataYongChe(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("apply", user.getOauid());
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("pageSize", "100");
		params.addBodyParameter("applyStatus", "1");
		// A new dialog is made on every call, and the callbacks close whichever dialog the field
		// holds when they run.
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在加载中…");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getspClsq", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					page = 1;
					JSONObject jsonObject = new JSONObject(json);
					Judge_yongchejilu_entity jsonToBean = Helper.jsonToBean(
							jsonObject.toString(),
							Judge_yongchejilu_entity.class);

					// The whole parsed object is mapped to the entity class, and its data list
					// replaces the old rows.
					listYongChe.clear();
					listYongChe.addAll(jsonToBean.data);
					adapterYongChe = new Judge_Yongchejilu_adapter(
							listYongChe, getActivity(),user.getOauid());
					listView_two.setAdapter(adapterYongChe);
					// A refresh layout gets 0 on success and 1 on failure; a null layout means the
					// call came from the first load.
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(0);
					}
					// The header is only ever hidden here, never shown again, so once a load comes
					// back empty the header stays gone for the life of this view.
					if (listYongChe.size() == 0) {
						textview_two.setVisibility(View.GONE);
					}
					loadingDialog.dismiss();
				} catch (JSONException e) {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				// The dialog is closed on failure as well, so a failed request does not leave the
				// screen blocked.
				loadingDialog.dismiss();
				if (pullToRefresh != null)
					pullToRefresh.refreshFinish(1);
			}
		});
	}

	/**
	 * Loads up to 100 leave requests, sending the user name as aad099; on bad JSON or on failure a
	 * refresh layout is finished with 1.
	 */
	private void initDataQingJia(final PullToRefreshLayoutOne refreshLayout) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("bsc010", "");
		params.addBodyParameter("aad099", user.getName());
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "100");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getRzskh_pqj", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					page = 1;
					JSONObject jsonObject = new JSONObject(json);
					Judge_Shenhe_Qingjia jsonToBean = Helper.jsonToBean(
							jsonObject.toString(), Judge_Shenhe_Qingjia.class);

					listQingjia.clear();
					listQingjia.addAll(jsonToBean.data);

					adapterQingjia = new Judge_Shenhe_qingjia_adapter(
							listQingjia, getActivity());
					listView_one.setAdapter(adapterQingjia);
					if (refreshLayout != null)
						refreshLayout
								.refreshFinish(0);

					if (listQingjia.size() == 0) {
						textview_one.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (refreshLayout != null)
						refreshLayout.refreshFinish(1);
				}
			}

			@Override
			public void onFailure(String json) {
				if (refreshLayout != null)
					refreshLayout.refreshFinish(1);

			}
		});

	}

	/**
	 * Loads the first 100 appointments for the user's oauid; on bad JSON the old list has already
	 * been cleared, but the adapter is not rebuilt.
	 */
	private void initDataYuYue(final PullToRefreshLayoutOne refreshLayout) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("fg_userid", user.getOauid());
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "100");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getFgYypt", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {

				try {
					page = 1;
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					listYuYue.clear();
					MyShenPi jsonToBean[] = Helper.jsonToBean(
							jsonArray.toString(), MyShenPi[].class);
					for (int i = 0; i < jsonToBean.length; i++) {
						listYuYue.add(jsonToBean[i]);
					}

					adapterYuYue = new Judge_shenqing_wodeshenpi_adapter(
							getActivity(), listYuYue);
					listView_three.setAdapter(adapterYuYue);
					// The adapter is built on the list just filled, so this refresh does no more
					// than the new adapter already does.
					adapterYuYue.notifyDataSetChanged();

					if (refreshLayout != null) {
						refreshLayout
								.refreshFinish(0);
					}
					if (listYuYue.size() == 0) {
						textview_three.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {

				if (refreshLayout != null) {
					refreshLayout.refreshFinish(1);
				}
			}
		});
	}

	/**
	 * Appends the next page of 20 appointments to the same list; the refresh layout must not be
	 * null, because both callbacks call loadmoreFinish on it without a check.
	 */
	private void initDataYuYueOne(final PullToRefreshLayoutOne refreshLayout) {
		page = page + 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("fg_userid", user.getOauid());
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", String.valueOf(page));
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getFgYypt", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					MyShenPi jsonToBean[] = Helper.jsonToBean(
							jsonArray.toString(), MyShenPi[].class);
					for (int i = 0; i < jsonToBean.length; i++) {
						listYuYue.add(jsonToBean[i]);
					}

					// The adapter may still be null if the first-page load has not succeeded yet,
					// and the items are then only added to the list.
					if (adapterYuYue != null)
						adapterYuYue.notifyDataSetChanged();
					refreshLayout.loadmoreFinish(0);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				// Moves the page back, so the next load-more asks for the same page again instead
				// of skipping it.
				page = page - 1;
				refreshLayout.loadmoreFinish(1);
			}
		});

	}

}
