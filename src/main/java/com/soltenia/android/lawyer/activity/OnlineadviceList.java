/*
 * Shows a paged list of case records fetched by POST from the "url" intent extra, and the "type"
 * extra chooses the title, the request parameters and where a tapped row leads. onCreate wires the
 * views, starts the first load (SQZXInitData for "sqzx", initData otherwise) and registers the
 * pull-up load-more listener. It then builds an OnlineAdvAdapter over the shared list that every
 * network callback fills. The first load replaces the list contents, and each load-more appends
 * the next 15-row page. Tapping a row opens a form screen when its status or state is "0", and
 * Externalagency_Activity otherwise.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.lawyer.adapter.OnlineAdvAdapter;
import com.soltenia.android.lawyer.entity.Onlineadvicebean;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Externalagency_Activity;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class OnlineadviceList extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.court_linear)
	private LinearLayout mLayout;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.courtan_listview)
	private ListView mListView;
	@ViewInject(R.id.courtan_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	/**
	 * Backing list shared by the adapter and all callbacks: first-load callbacks clear and refill
	 * it, load-more callbacks append to it, and onItemClick reads rows from it by position.
	 */
	private List<Onlineadvicebean.Onlineadvice> list = new LinkedList<Onlineadvicebean.Onlineadvice>();
	private OnlineAdvAdapter adapter;
	private String typeString;
	/**
	 * 1-based page sent as curPage. It goes up before each load-more request and back down if that
	 * request fails, so a retry asks for the same page: after page 1 a pull sends 2, a failure
	 * returns it to 1, and the next pull sends 2 again.
	 */
	private int curPage = 1;
	private LawyerInfoLogin usp;
	/**
	 * Result codes handed to refreshFinish and loadmoreFinish; ALL is passed when a page comes
	 * back empty.
	 */
	public static int SUCCEED = 0;
	public static int FAIL = 1;
	private static int ALL = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courtannouncement_layout);
		ScreenUtils.setTransparentStatusBar(this);
		// Injection has to run before initView, because initView uses the annotated view fields.
		ViewUtils.inject(this);
		initView();
		Intent intent = getIntent();
		typeString = intent.getStringExtra("type");
		if ("sqyq".equals(typeString)) {
			mTitleTextView.setText("申请延期");
			initData(typeString, intent.getStringExtra("url"));
			initMoreData(typeString, intent.getStringExtra("url"));
			adapter = new OnlineAdvAdapter(OnlineadviceList.this, list, "sqyq");
			mListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else if ("sqzx".equals(typeString)) {
			System.out.println(typeString);
			mTitleTextView.setText("申请执行");
			SQZXInitData(intent.getStringExtra("url"));
			initMoreData(typeString, intent.getStringExtra("url"));
			adapter = new OnlineAdvAdapter(OnlineadviceList.this, list, typeString);
			mListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			// Any type other than "1" or "2", including a missing extra, gets the third title here
			// and the third form title in onItemClick.
			if ("1".equals(typeString)) {
				mTitleTextView.setText("投诉");
			} else if ("2".equals(typeString)) {
				mTitleTextView.setText("评价");
			} else {
				mTitleTextView.setText("建议");
			}
			initData(typeString, intent.getStringExtra("url"));
			initMoreData(typeString, intent.getStringExtra("url"));
			adapter = new OnlineAdvAdapter(OnlineadviceList.this, list, typeString);
			mListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	private LoadingDialog loadingDialog;

	/**
	 * Loads the "sqzx" list in a single request without pageSize, curPage or type parameters. The
	 * loading dialog stays up until either callback dismisses it.
	 */
	private void SQZXInitData(String url) {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		RequestParams params = new RequestParams();
		// usp is created in initView, so this method may only run after initView.
		params.addBodyParameter("ls_zyzh", usp.getZyzh());
		params.addBodyParameter("ahdm", "");
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(url, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				Onlineadvicebean bean = Helper.jsonToBean(json, Onlineadvicebean.class);
				// Clearing before addAll makes a reload replace the rows instead of duplicating
				// them. An empty result shows a toast and leaves the list empty.
				list.clear();
				list.addAll(bean.data);
				if (list.size() == 0) {
					ToastUtils.TextToast(OnlineadviceList.this, "暂无数据", ToastUtils.LENGTH_LONG);
				}
				adapter.notifyDataSetChanged();
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}

			@Override
			public void onFailure(String json) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
		});
	}

	private void initView() {
		usp = new LawyerInfoLogin(OnlineadviceList.this);
		finishButton.setOnClickListener(this);
		mRightButton.setVisibility(View.INVISIBLE);
		mLayout.setVisibility(View.GONE);
		mListView.setOnItemClickListener(this);
		// A color-0 drawable is fully transparent, so pressed rows get no highlight.
		mListView.setSelector(new ColorDrawable(0));
	}

	/**
	 * Requests page curPage (1 on the first call) of 15 rows for the given type and replaces the
	 * list with the result.
	 */
	private void initData(final String type, final String url) {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("ls_zyzh", usp.getZyzh());
		params.addBodyParameter("ahdm", "");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("curPage", String.valueOf(curPage));
		params.addBodyParameter("type", type);
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				Onlineadvicebean bean = Helper.jsonToBean(json, Onlineadvicebean.class);
				list.clear();
				list.addAll(bean.data);
				if (list.size() == 0) {
					ToastUtils.TextToast(OnlineadviceList.this, "暂无数据", ToastUtils.LENGTH_LONG);
				}
				adapter.notifyDataSetChanged();
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}

			@Override
			public void onFailure(String json) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Only registers the listener; nothing is fetched until the user pulls. A pull-down refresh
	 * reports SUCCEED at once without refetching, so only pull-up changes the data.
	 */
	private void initMoreData(final String type, final String url) {
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.refreshFinish(SUCCEED);
			}

			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				curPage++;
				RequestParams params = new RequestParams();
				params.addBodyParameter("sign", HttpUtil.sign);
				params.addBodyParameter("ls_zyzh", usp.getZyzh());
				params.addBodyParameter("ahdm", "");
				params.addBodyParameter("pageSize", "15");
				params.addBodyParameter("curPage", String.valueOf(curPage));
				params.addBodyParameter("type", type);
				Helper.Post(url, params, new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {
						Onlineadvicebean bean = Helper.jsonToBean(json, Onlineadvicebean.class);
						list.addAll(bean.data);
						// An empty page tells the layout there is nothing more to load (ALL), and
						// the addAll above it added nothing.
						if (bean.data.size() == 0) {
							pullToRefreshLayout.loadmoreFinish(ALL);
						} else {
							pullToRefreshLayout.loadmoreFinish(SUCCEED);
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(String json) {
						// Undoes the increment from onLoadMore, so the page that failed is
						// requested again next time.
						curPage--;
						pullToRefreshLayout.loadmoreFinish(FAIL);
					}
				});
			}
		});
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// "sqzx" rows branch on their status field, while all other types branch on state.
		if ("sqzx".equals(typeString)) {
			if ("0".equals(list.get(position).status)) {
				Intent intent = new Intent(OnlineadviceList.this, Internetforfile_lian_newfile_cailiaodetails.class);
				intent.putExtra("falg", "lawyersqzx");
				intent.putExtra("fymc", list.get(position).fymc);
				intent.putExtra("fybm", list.get(position).fybm1);
				intent.putExtra("andm", list.get(position).ahdm);
				intent.putExtra("ah", list.get(position).ah);
				intent.putExtra("zyzh", usp.getZyzh());
				intent.putExtra("namelawyer", usp.getName());
				// photonum is passed as an int extra, unlike the string extras around it.
				intent.putExtra("photonum", 10);
				startActivity(intent);
			} else {
				Intent intent = new Intent(OnlineadviceList.this, Externalagency_Activity.class);
				intent.putExtra("falg", "lawyersqzx");
				intent.putExtra("sqzx", typeString);
				intent.putExtra("ahdm", list.get(position).ahdm);
				intent.putExtra("id", list.get(position).xh);
				startActivity(intent);
			}
		} else {
			if ("0".equals(list.get(position).state)) {
					Intent intent = new Intent(OnlineadviceList.this, OnLineAdvActivity.class);
					// Uses the same "1", "2" or other mapping as the titles set in onCreate.
					if ("1".equals(typeString)) {
						intent.putExtra("title", "填写申请投诉");
					} else if ("2".equals(typeString)) {
						intent.putExtra("title", "填写申请评价");
					} else {
						intent.putExtra("title", "填写申请建议");
					}
					intent.putExtra("fybm", list.get(position).fybm1);
					intent.putExtra("ah", list.get(position).ah);
					intent.putExtra("ahdm", list.get(position).ahdm);
					intent.putExtra("jylx", typeString);
					startActivity(intent);
				
			} else {
				Intent intent = new Intent(OnlineadviceList.this, Externalagency_Activity.class);
				intent.putExtra("falg", "lawyer");
				intent.putExtra("jylx", typeString);
				intent.putExtra("ahdm", list.get(position).ahdm);
				startActivity(intent);
			}
		}
	}
}
