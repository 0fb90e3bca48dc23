/*
 * Fetches exposure records from the GetCreditList endpoint and shows them in a ListView, with a
 * rotating icon while loading. onActivityCreated starts the spinner, empties the shared static
 * list, sends the first page request, sets up the pull-to-refresh handlers and binds an adapter
 * over that list. The static initData runs a filtered search through the same static list, adapter
 * and view fields, so it needs a fragment that has already been created and injected. A successful
 * reply hides the loading layout. A state of "0" or a failed request shows the failure icon and a
 * message instead.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.PersonalexposureAdapter;
import com.soltenia.android.provincialhighcourt.bean.Exposureinfobean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyExposureFragment extends Fragment {

	@ViewInject(R.id.LawsuitFragment_listview)
	private ListView mListView;
	@ViewInject(R.id.execut_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	/**
	 * Status codes passed to refreshFinish and loadmoreFinish; this class only ever passes
	 * SUCCEED.
	 */
	public static int SUCCEED = 0;
	public static int FAIL = 1;

	/**
	 * Shared by every instance and by the static initData. The adapter wraps this same list
	 * object, so rows added or cleared here appear after notifyDataSetChanged.
	 */
	private static List<Exposureinfobean.Exposureinfo> list = new LinkedList<>();
	public static PersonalexposureAdapter adapter;

	@ViewInject(R.id.beingloading_layout)
	private static LinearLayout beingloadedLayout;

	@ViewInject(R.id.beingloaded_icon_textview)
	private static TextView statetTextView;
	@ViewInject(R.id.beingloaded_icon_imageview)
	private static ImageView refreshingView;
	private RotateAnimation refreshingAnimation;

	/**
	 * Offset of the next page in initDatainfo; each new fragment instance starts at 0 and each
	 * call advances it by 15.
	 */
	private int pagerSize = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lawsuit_fragment, container,
				false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 开始旋转
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
				getActivity(), R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		// The spinner keeps turning until a reply arrives; each callback below clears it.
		refreshingView.startAnimation(refreshingAnimation);

		list.clear(); // the list is static: a reopened table starts empty, not with the last one's rows
		// The request's callbacks call adapter.notifyDataSetChanged, and adapter is only assigned
		// below, so they rely on the reply being handled after this method returns.
		initDatainfo();
		initMore();
		adapter = new PersonalexposureAdapter(getActivity(), list);
		mListView.setAdapter(adapter);

	}

	private void initDatainfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);

		// Only the court filter has a value; the name, number, case and date filters are sent
		// empty.
		params.addBodyParameter("reallyName", "");
		params.addBodyParameter("credentialsNumber", "");
		params.addBodyParameter("AH", "");
		params.addBodyParameter("ZXFY", "杭州市中级人民法院");
		params.addBodyParameter("StartLARQ", "");
		params.addBodyParameter("EndLARQ", "");

		// Example: the first call sends startIndex 0 and endIndex 15 and leaves pagerSize at 15,
		// so another call would ask for 15 to 30.
		params.addBodyParameter("startIndex", String.valueOf(pagerSize));
		pagerSize += 15;
		params.addBodyParameter("endIndex", String.valueOf(pagerSize));

		params.addBodyParameter("type", "2");

		Helper.Post(HttpUtil.GetCreditList, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					// A state of "0" is a failed reply: the spinner stops, the failure icon and
					// the server's info text are shown, and the loading layout stays visible.
					if ("0".equals(object.getString("state"))) {
						refreshingView.clearAnimation();
						refreshingView.setImageResource(R.drawable.refresh_failed);
						statetTextView.setText(object.getString("info"));
					} else {
						Exposureinfobean bean = Helper.jsonToBean(json,
								Exposureinfobean.class);
						// Appends rather than replaces, so successive pages build up in the shared
						// list.
						list.addAll(bean.objectdata);
						adapter.notifyDataSetChanged();

						refreshingView.clearAnimation();
						refreshingView.setVisibility(View.GONE);
						// Hiding the whole loading layout uncovers the list.
						beingloadedLayout.setVisibility(View.GONE);
					}

				} catch (JSONException e) {
					// A malformed reply is only logged, and the loading indicator is left as it
					// was.
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(String json) {
				// A failed request gets the same failure display as state "0", but with a fixed
				// message.
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.refresh_failed);
				statetTextView.setText("加载失败！！！");
			}

		});

	}

	/**
	 * Static search used from outside this fragment. It always asks for the window from startIndex
	 * 1 to endIndex 12 and never touches pagerSize.
	 */
	public static void initData(String Name, String Number, String AH,
			String zxfy, String startTime, String overTime) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);

		params.addBodyParameter("reallyName", Name);
		params.addBodyParameter("credentialsNumber", Number);
		params.addBodyParameter("AH", AH);
		params.addBodyParameter("ZXFY", zxfy);
		params.addBodyParameter("StartLARQ", startTime);
		params.addBodyParameter("EndLARQ", overTime);

		params.addBodyParameter("startIndex", "1");
		params.addBodyParameter("endIndex", "12");

		params.addBodyParameter("type", "2");

		Helper.Post(HttpUtil.GetCreditList, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					if ("0".equals(object.getString("state"))) {
						// Shown again here because an earlier success may have hidden it.
						beingloadedLayout.setVisibility(View.VISIBLE);
						refreshingView.clearAnimation();
						refreshingView.setImageResource(
								R.drawable.refresh_failed);
						statetTextView.setText(object.getString("info"));
					} else {
						Exposureinfobean bean = Helper.jsonToBean(json,
								Exposureinfobean.class);
						// A search replaces the current rows instead of appending to them.
						list.clear();
						list.addAll(bean.objectdata);
						list.size();
						beingloadedLayout.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(String json) {
				beingloadedLayout.setVisibility(View.VISIBLE);
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.refresh_failed);
				statetTextView.setText("加载失败！！！");
			}

		});

	}

	private void initMore() {
		pullToRefreshLayout
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
						// Both pull gestures finish at once with SUCCEED and send no request.
						pullToRefreshLayout.refreshFinish(SUCCEED);
					}

					@Override
					public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
						pullToRefreshLayout
								.loadmoreFinish(CompanyExposureFragment.SUCCEED);
					}

				});
	}

}
