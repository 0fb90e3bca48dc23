/*
 * Lists the messages of one mail folder, twenty per page, with pull-to-refresh and load-more.
 * onCreate shows a loading dialog, then initData reads the folder and temp code from the intent
 * and init posts a page-1 "list" request using the password the login screen saved. init replaces
 * the list and adapter, while initLoadMore appends the next page to the same list; both share the
 * start page counter. Tapping a row passes that message's fields to Judge_email_three.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_email_two_adapter;
import com.soltenia.android.judge.entity.EmailEntity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Judge_email_two extends Activity implements View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_email_two_title)
	private TextView title;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_email_shoujianxiang_listview)
	private ListView listView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	/**
	 * Null until the first successful load; initLoadMore treats null as nothing loaded yet.
	 */
	private Judge_email_two_adapter adapter;
	/**
	 * Filled by both init and initLoadMore and handed to the adapter, so both change what the list
	 * shows; row clicks index into this same list.
	 */
	private List<EmailEntity> list = new ArrayList<EmailEntity>();
	/**
	 * 1 inbox, 2 drafts, 3 sent, 4 trash, as set by Judge_email_one; 1 when the extra is absent.
	 */
	private int temp = 1;
	private UserSharedPreferences usp;
	@ViewInject(R.id.judge_email_two_refreshlayout)
	private PullToRefreshLayoutOne pullToRefreshLayoutOne;
	private String folder;
	/**
	 * Last page loaded, starting at 1; reset by each full refresh, raised before each load-more
	 * request and lowered again when it fails.
	 */
	private int start = 1;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_email_two);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		usp = new UserSharedPreferences(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// Shown before initData so it covers the first list request, which init starts.
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		initData();
	}

	private void initData() {
		Intent intent1 = getIntent();
		folder = intent1.getStringExtra("folder");
		temp = intent1.getIntExtra("temp", 1);
		// Passing null marks the first load, which has no refresh layout to notify.
		init(null);
		initUtil();
		title.setText(usp.getName() + "<" + usp.getUserName() + ">");
	}

	private void initUtil() {
		back.setOnClickListener(this);
		text.setText("收件箱");
		// Codes other than 2, 3 and 4 keep the inbox title.
		if (temp == 2) {
			text.setText("草稿箱");
		} else if (temp == 3) {
			text.setText("发件箱");
		} else if (temp == 4) {
			text.setText("垃圾箱");
		}
		sousuo.setVisibility(View.INVISIBLE);

		initRefreshLayout();
	}

	private void initRefreshLayout() {
		pullToRefreshLayoutOne
				.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

					@Override
					public void onRefresh(
							final PullToRefreshLayoutOne pullToRefreshLayout) {
						init(pullToRefreshLayout);
					}

					@Override
					public void onLoadMore(
							final PullToRefreshLayoutOne pullToRefreshLayout) {
						initLoadMore(pullToRefreshLayout);
					}
				});
	}

	@SuppressWarnings("unused")
	private ProgressDialog getProgressDialog(String info) {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(info);
		progressDialog.setCancelable(true);
		return progressDialog;
	}

	/**
	 * Both outcomes call loadmoreFinish: 0 on the success path, 1 when the request or parsing
	 * fails.
	 */
	private void initLoadMore(
			final PullToRefreshLayoutOne pullToRefreshLayout) {

		// For example, after a refresh start is 1, so the next load-more asks for page 2; with no
		// adapter yet it asks for page 1.
		start = adapter == null ? 1 : start + 1;
		@SuppressWarnings("static-access")
		SharedPreferences settings = getSharedPreferences("email",
				this.MODE_PRIVATE);
		// An empty string is sent when no password has been saved for this user.
		final String password = settings.getString(
				"emailpassword" + usp.getUserName(), "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("fremail", usp.getUserName());
		params.addBodyParameter("frpass", password);
		params.addBodyParameter("type", "list");
		params.addBodyParameter("folder", folder);
		// Same page size as init, so page numbers line up with the first page it loaded.
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", start + "");
		Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String string) {
						try {
							// A reply that is not a JSON array throws here and goes to the catch,
							// which rolls the page back.
							JSONArray array = new JSONArray(string);
							EmailEntity[] jsonToBean = Helper.jsonToBean(
									array.toString(), EmailEntity[].class);
							for (int i = 0; i < jsonToBean.length; i++) {
								list.add(jsonToBean[i]);
							}

							// Only built if no load has succeeded yet; otherwise the existing
							// adapter is told about the appended rows.
							if (adapter == null) {
								adapter = new Judge_email_two_adapter(
										Judge_email_two.this, list, temp);
								listView.setAdapter(adapter);
								listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										showInfor(list, position);
									}
								});
							}
							adapter.notifyDataSetChanged();
							if (pullToRefreshLayout != null) {
								pullToRefreshLayout.loadmoreFinish(0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// Undoing the increment makes the next pull ask for the same page
							// again.
							start = start - 1;
							if (pullToRefreshLayout != null) {
								pullToRefreshLayout.loadmoreFinish(1);
							}
						}
					}

					@Override
					public void onFailure(String string) {
						start = start - 1;
						if (pullToRefreshLayout != null) {
							pullToRefreshLayout.loadmoreFinish(1);
						}
					}
				});
	}

	/**
	 * Always requests page 1; the callback replaces the whole list, closes the startup dialog and,
	 * when called from a pull, ends the refresh with 0 for success or 1 for failure.
	 */
	private void init(final PullToRefreshLayoutOne pullToRefreshLayout) {

		@SuppressWarnings("static-access")
		SharedPreferences settings = getSharedPreferences("email",
				this.MODE_PRIVATE);
		final String password = settings.getString(
				"emailpassword" + usp.getUserName(), "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("fremail", usp.getUserName());
		params.addBodyParameter("frpass", password);
		params.addBodyParameter("type", "list");
		params.addBodyParameter("folder", folder);
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String string) {
						try {
							// Resetting here makes the next load-more request page 2.
							start = 1;
							Log.i("邮件：", string);
							JSONArray array = new JSONArray(string);
							EmailEntity[] jsonToBean = Helper.jsonToBean(
									array.toString(), EmailEntity[].class);
							// Clearing before refilling makes a refresh replace the rows rather
							// than append a second copy of page 1.
							list.clear();
							for (int i = 0; i < jsonToBean.length; i++) {
								list.add(i, jsonToBean[i]);
							}
							adapter = new Judge_email_two_adapter(
									Judge_email_two.this, list, temp);
							listView.setAdapter(adapter);
							adapter.notifyDataSetChanged();
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									showInfor(list, position);
								}
							});
							if (loadingDialog.isShowing()) {
								// Cancelled on every outcome so the startup dialog never outlives
								// the first response.
								loadingDialog.cancel();
							}
							if (pullToRefreshLayout != null) {
								pullToRefreshLayout.refreshFinish(0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (loadingDialog.isShowing()) {
								loadingDialog.cancel();
							}
							if (pullToRefreshLayout != null) {
								pullToRefreshLayout.refreshFinish(1);
							}
						}
					}

					@Override
					public void onFailure(String string) {

						if (loadingDialog.isShowing()) {
							loadingDialog.cancel();
						}
						if (pullToRefreshLayout != null) {
							pullToRefreshLayout.refreshFinish(1);
						}
					}
				});
	}

	/**
	 * Any exception while reading the row, such as a bad position or a failing getter, shows a
	 * prompt whose button closes this list screen. For the sent folder (temp 3) "from" carries the
	 * recipient and "sjr" the sender; other folders pass them the other way round.
	 */
	public void showInfor(List<EmailEntity> list, int position) {
		try {

			Intent intent = new Intent(this, Judge_email_three.class);
			intent.putExtra("message_id", list.get(position).getMessage_id());
			System.out.println(list.get(position).getFrom() + "-----name-------"
					+ list.get(position).getMessage_id());

			if (temp == 3) {
				intent.putExtra("from", list.get(position).getTo());
				intent.putExtra("sjr", list.get(position).getFrom());
			} else {
				intent.putExtra("from", list.get(position).getFrom());
				intent.putExtra("sjr", list.get(position).getTo());
			}

			intent.putExtra("subject", list.get(position).getSubject());
			intent.putExtra("temp", temp);
			intent.putExtra("cc", list.get(position).getCc());
			intent.putExtra("time", list.get(position).getDate());
			intent.putExtra("folder", folder);
			startActivity(intent);
		} catch (Exception e) {
			final PromptDialog promqptDialog = new PromptDialog(this);
			promqptDialog.setCancelable(false);
			promqptDialog.show();
			promqptDialog.setContent("该邮件异常！不支持查看!");
			promqptDialog.setButtonOnClick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	@Override
	// 返回键的实现
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key cancels a showing loading dialog, then the default key handling still runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		return super.onKeyDown(keyCode, event);
	}
}
