/*
 * Shows a paged list of entries fetched for the logged-in lawyer's ls_zyzh value. Pull-to-refresh
 * reloads the first page, and load-more appends the next one. onCreate shows a loading dialog and
 * calls init(null). init replaces the list and builds a fresh adapter, while initOne appends to
 * the same list and notifies the existing adapter. Both paths share the page field: init sets it
 * back to 1 on success, and initOne raises it before each request and lowers it again on failure,
 * so a failed page is requested again next time.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.lawyer.adapter.InternetForShengxiao_adapter;
import com.soltenia.android.lawyer.entity.Lawyer_shengxiao_entity;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetForShengxiao_new extends Activity {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.internetforshengxiao_new_listview)
	private ListView listView;
	@ViewInject(R.id.internetforshengxiao_new_refreshlayout)
	private PullToRefreshLayoutOne refreshlayout;

	private InternetForShengxiao_adapter adapter;
	/**
	 * Backing rows shared by init and initOne. The adapter holds this same list, so changes show
	 * after setAdapter or notifyDataSetChanged.
	 */
	private List<Lawyer_shengxiao_entity.Lawyer_shengxiao_bean> list = new ArrayList<Lawyer_shengxiao_entity.Lawyer_shengxiao_bean>();
	private LawyerInfoLogin law;
	private int page = 1;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforshengxiao_new);
		// Injection must run before initRefresh and init, because they use the injected title
		// views, list view and refresh layout.
		ViewUtils.inject(this);
		law = new LawyerInfoLogin(this);
		loadingDialog = new LoadingDialog(this);
		// The dialog cannot be closed by touching outside it; it is dismissed only in init's
		// success, parse-error and failure branches.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		initRefresh();
		// Null marks the first load: there is no refresh layout to finish, so only the dialog is
		// dismissed.
		init(null);
	}

	private void initRefresh() {
		initTitle();
		refreshlayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				init(pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
				initOne(pullToRefreshLayout);
			}
		});

	}

	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("文书生效证明");
		// The search button keeps its layout space but is not shown.
		sousuo.setVisibility(View.INVISIBLE);
	}

	/**
	 * Always asks for page 1, so a pull-to-refresh drops any appended pages and restarts paging.
	 */
	private void init(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("ls_zyzh", law.getZyzh());
		params.addBodyParameter("ahdm", "");
		params.addBodyParameter("fydm", "");
		params.addBodyParameter("sign", "YOUR_SIGN");
		params.addBodyParameter("pageSize", "50");
		params.addBodyParameter("curPage", "1");

		Helper.Post("http://203.0.113.1/Api/index.php/home/lawyer/getWssxzmByLs", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String responseInfo) {
						// Reset on success rather than before the request, so a failed refresh
						// leaves paging where it was.
						page = 1;
						try {
							// Parsing into a JSONObject first makes malformed text throw
							// JSONException into the catch below; its toString is then mapped into
							// the entity.
							JSONObject obejct = new JSONObject(responseInfo);
							Lawyer_shengxiao_entity entity = Helper
									.jsonToBean(obejct.toString(),
											Lawyer_shengxiao_entity.class);
							list.clear();
							list.addAll(entity.data);
							adapter = new InternetForShengxiao_adapter(
									InternetForShengxiao_new.this, list);
							listView.setAdapter(adapter);
							if (list.size() == 0) {
								Toast.makeText(InternetForShengxiao_new.this,
										"暂无数据！", Toast.LENGTH_SHORT).show();
							}
							if (pullToRefresh != null) {
								// 0 finishes the refresh as a success; the catch branch and
								// onFailure pass 1.
								pullToRefresh.refreshFinish(0);
							}
							if (loadingDialog != null)
								loadingDialog.dismiss();
						} catch (JSONException e) {
							e.printStackTrace();
							if (pullToRefresh != null) {
								pullToRefresh.refreshFinish(1);
							}
							if (loadingDialog != null)
								loadingDialog.dismiss();
						}
					}

					@Override
					public void onFailure(String responseInfo) {
						if (loadingDialog != null)
							loadingDialog.dismiss();
						if (pullToRefresh != null) {
							pullToRefresh.refreshFinish(1);
						}
					}
				});

	}

	private void initOne(final PullToRefreshLayoutOne pullToRefresh) {
		// Raised before sending so curPage names the next page: after init, page is 1, so the
		// first load-more asks for page 2.
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("ls_zyzh", law.getZyzh());
		params.addBodyParameter("ahdm", "");
		params.addBodyParameter("fydm", "");
		params.addBodyParameter("sign", "YOUR_SIGN");
		params.addBodyParameter("pageSize", "50");
		params.addBodyParameter("curPage", String.valueOf(page));

		Helper.Post("http://203.0.113.1/Api/index.php/home/lawyer/getWssxzmByLs", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String responseInfo) {
						try {
							JSONObject obejct = new JSONObject(responseInfo);
							Lawyer_shengxiao_entity entity = Helper
									.jsonToBean(obejct.toString(),
											Lawyer_shengxiao_entity.class);
							// Appends to the existing rows and notifies the adapter made by init,
							// creating one only if init has not made it yet.
							list.addAll(entity.data);
							if (adapter == null) {
								adapter = new InternetForShengxiao_adapter(
										InternetForShengxiao_new.this, list);
								listView.setAdapter(adapter);
							}
							adapter.notifyDataSetChanged();
							pullToRefresh
									.loadmoreFinish(0);
						} catch (JSONException e) {
							e.printStackTrace();
							pullToRefresh.loadmoreFinish(1);
							// Undoes the increment so the next load-more asks for the same page;
							// for example, a failed request for page 3 leaves page at 2.
							page--;
						}
					}

					@Override
					public void onFailure(String responseInfo) {
						pullToRefresh.loadmoreFinish(1);
						// Same rollback as the parse-error branch, so the failed page is requested
						// again.
						page--;
					}
				});

	}

}
