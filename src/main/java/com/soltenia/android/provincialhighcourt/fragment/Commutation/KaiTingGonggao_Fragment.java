/*
 * Shows a list of hearing notices from the GetExecuteInformationList endpoint and opens
 * SeeCaseinfo_Activity for a tapped one. The first load covers the list with a rotating icon and
 * requests the range from startIndex to endIndex, replacing the list on success. A pull up asks
 * for the next 15 after endIndex and appends them, moving endIndex forward only on success. Pull
 * down just ends the gesture. Both load paths notify the adapter that initViews sets.
 */
package com.soltenia.android.provincialhighcourt.fragment.Commutation;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseinfo_Activity;
import com.soltenia.android.provincialhighcourt.adapter.KaiTingGonggaoAdapter;
import com.soltenia.android.provincialhighcourt.bean.KaitingGonggaobean;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KaiTingGonggao_Fragment extends LazyFragments implements AdapterView.OnItemClickListener {

	public RotateAnimation refreshingAnimation;
	public KaiTingGonggaoAdapter adapter;
	@ViewInject(R.id.judg_listview)
	public ListView mListView;
	@ViewInject(R.id.judg_beingload)
	public LinearLayout beingloadedLayout;
	@ViewInject(R.id.beingloaded_icon_imageview)
	public ImageView refreshingView;// 刷新图片
	@ViewInject(R.id.beingloaded_icon_textview)
	public TextView statetTextView;
	@ViewInject(R.id.judges_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	/**
	 * Shared by reference with the adapter. The first load replaces its contents and each load
	 * more appends to it.
	 */
	public List<KaitingGonggaobean.KaitingGonggao> list = new LinkedList<>();
	/**
	 * Passed when a gesture ends well; every failure path passes 1 instead.
	 */
	private int SUCCEED = 0;
	/**
	 * The first page spans startIndex 0 to endIndex 20. After that, endIndex marks the last index
	 * asked for so far.
	 */
	private int startIndex = 0;
	private int endIndex = 20;

	@Override
	public int getLayout() {
		return R.layout.judgmentdoc_listview;
	}

	@Override
	public void initViews(View view) {
		ViewUtils.inject(this, view);
		// The pull listener is set before the adapter exists. It only reads adapter when a load
		// more succeeds, after initViews has finished.
		moreData();
		adapter = new KaiTingGonggaoAdapter(getActivity(), list, R.layout.layout_children);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void loadData() {
		ainimal();
		initData();
	}

	private void moreData() {
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// No reload is made: the refresh gesture ends at once as a success.
				pullToRefreshLayout.refreshFinish(SUCCEED);
			}

			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				RequestParams params = new RequestParams();
				params.addBodyParameter("sign", HttpUtil.sign);
				// The next page starts one past the last index asked for. After the first page
				// this gives startIndex 21 and endIndex 35, then 36 and 50.
				params.addBodyParameter("startIndex", String.valueOf(endIndex + 1));
				// endIndex advances only once the response is appended, so a pull that fails asks
				// for the same 15 again.
				final int nextEndIndex = endIndex + 15;
				params.addBodyParameter("endIndex", String.valueOf(nextEndIndex));
				Helper.Post(HttpUtil.GetExecuteInformationList, params, new OnHandleCallback() {

					@Override
					public void onSuccess(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							String resultstring = jsonObject.getString("state");
							// State "0" ends the gesture with 1 and shows the server's "info", and
							// endIndex is not moved.
							if ("0".equals(resultstring)) {
								pullToRefreshLayout.loadmoreFinish(1);
								ToastUtils.TextToast(getActivity(), jsonObject.getString("info"),
										ToastUtils.LENGTH_LONG);
							} else {
								KaitingGonggaobean bean = Helper.jsonToBean(result, KaitingGonggaobean.class);
								// New rows are appended, not replaced, so positions already shown
								// keep their indexes.
								list.addAll(bean.objectdata);
								endIndex = nextEndIndex;
								adapter.notifyDataSetChanged();
								pullToRefreshLayout.loadmoreFinish(SUCCEED);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							pullToRefreshLayout.loadmoreFinish(1);
							// Unreadable JSON is handled like a network failure: the gesture ends
							// with 1 and a toast is shown.
							ToastUtils.TextToast(getActivity(), "加载失败！", 1);
						}
					}

					@Override
					public void onFailure(String result) {
						pullToRefreshLayout.loadmoreFinish(1);
						ToastUtils.TextToast(getActivity(), "加载失败！", 1);
					}
				});

			}

		});

	}

	/**
	 * json解析
	 */
	private void initData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		// endIndex is read at call time, so after successful load mores this range covers every
		// page fetched so far.
		params.addBodyParameter("startIndex", String.valueOf(startIndex));
		params.addBodyParameter("endIndex", String.valueOf(endIndex));
		Helper.Post(HttpUtil.GetExecuteInformationList, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String resultstring = jsonObject.getString("state");
					// On state "0" the server's "info" is shown both on the overlay and as a
					// toast, and the overlay stays up.
					if ("0".equals(resultstring)) {
						refreshingView.clearAnimation();
						refreshingView.setImageResource(R.drawable.refresh_failed);
						statetTextView.setText(jsonObject.getString("info"));
						ToastUtils.TextToast(getActivity(), jsonObject.getString("info"), ToastUtils.LENGTH_LONG);
					} else {
						KaitingGonggaobean bean = Helper.jsonToBean(result, KaitingGonggaobean.class);
						// The list is cleared first, so this load replaces anything appended
						// before it.
						list.clear();
						list.addAll(bean.objectdata);
						adapter.notifyDataSetChanged();
						refreshingView.clearAnimation();
						refreshingView.setVisibility(View.GONE);
						beingloadedLayout.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					refreshingView.clearAnimation();
					refreshingView.setImageResource(R.drawable.refresh_failed);
					statetTextView.setText("加载失败！！！");
				}
			}

			@Override
			public void onFailure(String result) {
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.refresh_failed);
				statetTextView.setText("加载失败！！！");

			}
		});
	}

	/**
	 * Makes the overlay visible again and starts a fresh rotating animation with a linear
	 * interpolator on each first load.
	 */
	private void ainimal() {
		beingloadedLayout.setVisibility(View.VISIBLE);
		beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		refreshingView.startAnimation(refreshingAnimation);
		refreshingView.setImageResource(R.drawable.refreshing);
		statetTextView.setText("正在加载……");
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), SeeCaseinfo_Activity.class);
		// arg2 indexes list directly. The notice's id is passed with the detail endpoint URL, a
		// fixed title and a fixed "falg" value.
		intent.putExtra("id", list.get(arg2).NoticeId);
		intent.putExtra("url", HttpUtil.GetExecuteInformationInfo);
		intent.putExtra("title", "公告详情");
		intent.putExtra("falg", "123");
		startActivity(intent);
	}

}
