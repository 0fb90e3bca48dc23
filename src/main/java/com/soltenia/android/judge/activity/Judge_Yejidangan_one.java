/*
 * Shows a performance record: a header with personal details, a paged list of case records,
 * pull-to-refresh, pull-up to load more, and a keyword search. onCreate takes the name, court type
 * and person code from user preferences, or from the Intent when temp is 1. initData then posts
 * page 1, fills the header through setInfo and rebuilds the adapter over the shared list. initUtil
 * requests a later page and appends rows not yet present, matched by getXh. Request callbacks post
 * codes 1–4 to the Handler, which stops the indicators, notifies the adapter and shows or cancels
 * the loading dialog.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.adapter.Judge_yejidangan_adapter;
import com.soltenia.android.judge.entity.YeJiDangAn;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.helper.RefreshLayout;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人业绩档案页面
 */
public class Judge_Yejidangan_one extends Activity implements View.OnClickListener {
	@ViewInject(R.id.judge_yejidangan_circleimageview)
	private CircleImageView circleImageView;
	@ViewInject(R.id.judge_yejidangan_xm)
	private TextView xm;
	@ViewInject(R.id.judge_yejidangan_bm_mc)
	private TextView bm_mc;
	@ViewInject(R.id.judge_yejidangan_listview)
	private ListView listView;
	@ViewInject(R.id.judge_yejidangan_gerenjianli_button)
	private Button jianli;
	@ViewInject(R.id.judge_yejidangan_gerenjianli_button_one)
	private Button jiashu;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	@ViewInject(R.id.judge_yejidangan_sr)
	private TextView sr;
	@ViewInject(R.id.judge_yejidangan_xl_mc)
	private TextView xl_mc;
	@ViewInject(R.id.judge_yejidangan_zzmm_mc)
	private TextView zzmm_mc;
	@ViewInject(R.id.judge_yejidangan_zj_mc)
	private TextView zj_mc;
	@ViewInject(R.id.judge_yejidangan_xzzw_mc)
	private TextView xzzw_mc;
	@ViewInject(R.id.judge_yejidangan_zzqk_mc)
	private TextView zzqk_mc;
	@ViewInject(R.id.judge_yejidangan_zwlb_mc)
	private TextView zwlb_mc;
	@ViewInject(R.id.judge_yejidangan_swipe_container)
	private RefreshLayout swipeRefreshLayout;

	// 编辑框查询
	@ViewInject(R.id.judge_yejidangan_query)
	private EditText query;
	/**
	 * Recreated on every initData call; setInfo, onKeyDown and the Handler use the latest
	 * instance, so initData must run before any of them.
	 */
	private LoadingDialog loadingDialog;

	private UserSharedPreferences usPreferences;

	private String fybm1;// 法院类型
	private String zybm;// 职业编码
	private String name;

	private Judge_yejidangan_adapter adapter;
	/**
	 * Backing list shared by the adapter and both loaders; initData clears and refills it, and
	 * initUtil appends to it.
	 */
	private List<YeJiDangAn> list = new ArrayList<YeJiDangAn>();

	private boolean flag = false;// 下拉刷新
	/**
	 * Page number requested by the last load-more, derived from the list size.
	 */
	private int tempnum = 0; // 上啦加载使用

	/**
	 * A value of 1 means the screen was opened for another person: the extras replace the
	 * preference values and the search box is hidden.
	 */
	private int temp = 0; // 由个人档案跳转到业绩档案
	private boolean flagtemp = false;

	/**
	 * Codes: 1 ends pull-to-refresh and 2 ends load-more, and both refresh the list; 3 shows the
	 * loading dialog and 4 cancels it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				swipeRefreshLayout.setRefreshing(false);
				adapter.notifyDataSetChanged();
			}
			if (msg.what == 2) {
				swipeRefreshLayout.setLoading(false);
				adapter.notifyDataSetChanged();
			}
			if (msg.what == 3) {
				loadingDialog.show();
			}
			if (msg.what == 4) {
				loadingDialog.cancel();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yejidangan);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);

		usPreferences = new UserSharedPreferences(this);

		fybm1 = usPreferences.getfybm();
		name = usPreferences.getName();
		zybm=usPreferences.getZYBM();

		Intent i = getIntent();
		temp = i.getIntExtra("temp", 0);
		if (temp == 1) {
			query.setVisibility(View.GONE);
			fybm1 = i.getStringExtra("fybm1");// 法院类型
			name = i.getStringExtra("name");
			zybm = i.getStringExtra("zybm");
		}

		// initData comes first because it creates loadingDialog, which later code uses.
		initData();
		initView();
		init();

		initQuery();
	}

	/**
	 * 查询
	 */
	private void initQuery() {
		query.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean flag = false;

				// Only the search action is consumed; other actions return false, so default
				// handling continues.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 1.隐藏软键盘
					InputMethodManager imm = (InputMethodManager) query
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					// 2.获取查询的关键词
					String keyword = query.getText().toString().trim();
					String oauid = usPreferences.getOauid();
					if (TextUtils.isEmpty(keyword)) {
						Toast.makeText(Judge_Yejidangan_one.this, "输入框为空，请输入",
								Toast.LENGTH_LONG).show();
					} else {
						// 3.跳转到查询结果页面
						// 区分管理员可以查看其他人的档案
						if ("1300-admin1".equals(oauid)
								|| "1300-admin2".equals(oauid)
								|| "1300-admin3".equals(oauid)
								|| "1300-admin4".equals(oauid)
								|| "1300-admin5".equals(oauid)) {
							Intent qintent = new Intent(
									Judge_Yejidangan_one.this,
									Judge_yejidangan_query_list.class);
							qintent.putExtra("wd", keyword);
							startActivity(qintent);
						} else {
							Toast.makeText(Judge_Yejidangan_one.this,
									"抱歉，你没有权限查看！",Toast.LENGTH_SHORT).show();
						}
					}

					flag = true;
				}

				return flag;
			}
		});
	}

	private void init() {
		back.setOnClickListener(this);
		text.setText("业绩档案");
		sousuo.setVisibility(View.INVISIBLE);
		jianli.setOnClickListener(this);
		jiashu.setOnClickListener(this);
	}

	/**
	 * 提供加载圈的初始化方法
	 */
	public ProgressDialog getProgressDialog(String msg) {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(true);
		return progressDialog;
	}

	private void initView() {
		// 加载listView和设置样式
		swipeRefreshLayout.setChildView(listView);
		swipeRefreshLayout.setSize(0);
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		swipeRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				initData();
			}
		});
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				initUtil();
			}
		});
	}

	/**
	 * 给头部信息view赋值
	 */
	private void setInfo(JSONObject json) {
		String pic = null;
		try {
			// If any key is missing, getString throws and the remaining fields keep their old
			// text; if "pic" itself is missing, pic stays null and no image is loaded.
			pic = json.getString("pic");

			xm.setText(json.getString("xm"));
			sr.setText(json.getString("sr"));
			xl_mc.setText(json.getString("xl_mc"));
			zzmm_mc.setText(json.getString("zzmm_mc"));
			bm_mc.setText(json.getString("bm_mc"));
			zj_mc.setText(json.getString("zj_mc"));
			xzzw_mc.setText(json.getString("xzzw_mc"));
			zzqk_mc.setText(json.getString("zzqk_mc"));
			zwlb_mc.setText(json.getString("zwlb_mc"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (pic != null) {
			// 头像绑定
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(pic, circleImageView,
					DisplayImageOptionsUtil.getOptions());
		}
		// Ends the loading state once the header is filled; initData also dismisses the dialog
		// after binding the list.
		if (loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Closes the dialog before the default back handling runs.
			if (loadingDialog.isShowing()) {
				loadingDialog.cancel();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 加载业绩档案数据和头部信息
	 */
	private void initData() {

		// 显示加载进度
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");

		// 获取数据
		RequestParams params = new RequestParams();
		params.addBodyParameter("fgmc", name);
		params.addBodyParameter("fybm1", fybm1);// 法院类型
		params.addBodyParameter("begin_data", "20160331");// 开始日期
		// Page size 10 must match the divisor used in initUtil to compute the next page.
		params.addBodyParameter("pageSize", "10");// “每页的数量”
		params.addBodyParameter("curPage", "1");// 当前页
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("zybm", zybm);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getFgspzb", params,
				new OnHandleCallback() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json = new JSONObject(result);
							// 获取业绩档案数据
							JSONArray array = json.getJSONArray("data");
							String totalRows = json.getString("totalRows");

							// totalRows is compared as a string; the toast does not stop
							// processing, so the header is still filled.
							if ("0".equals(totalRows)) {
								Toast.makeText(Judge_Yejidangan_one.this,
										"无记录！", Toast.LENGTH_LONG).show();
							}
							// 获取头部信息
							JSONObject pelmsg = json.getJSONObject("pelmsg");
							setInfo(pelmsg);

							// 将数组装到业绩档案类中返回list集合
							YeJiDangAn[] book = Helper.jsonToBean(
									array.toString(), YeJiDangAn[].class);
							// Cleared first, so a pull-to-refresh replaces the rows instead of
							// appending to them.
							list.clear();
							for (int i = 0; i < book.length; i++) {
								list.add(book[i]);
							}

							// 设置适配器
							adapter = new Judge_yejidangan_adapter(
									Judge_Yejidangan_one.this, list,
									R.layout.judge_yejidangan_item);
							listView.setAdapter(adapter);

							loadingDialog.dismiss();
							handler.sendEmptyMessage(1);
						} catch (JSONException e) {
							e.printStackTrace();
							loadingDialog.dismiss();
							// Stops the refresh spinner directly, because message 1 is not sent on
							// this path.
							swipeRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					public void onFailure(String result) {
						loadingDialog.dismiss();
						// Message 1 calls notifyDataSetChanged on the adapter, so it is sent only
						// once an earlier successful load has created one.
						if (adapter != null) {
							handler.sendEmptyMessage(1);
						}
					}
				});
	}

	// 上拉刷新
	public void initUtil() {
		handler.sendEmptyMessage(3);
		// For example, 10 rows give page 10/10+1 = 2, and 15 rows also give page 2, which requests
		// the partly filled page again; 0 rows give page 1.
		tempnum = list.size() / 10 + 1;

		RequestParams params = new RequestParams();
		params.addBodyParameter("fgmc", name);
		params.addBodyParameter("fybm1", fybm1);
		params.addBodyParameter("begin_data", "20160331");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(tempnum));
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("zybm", zybm);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getFgspzb", params,
				new OnHandleCallback() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json = new JSONObject(result);
							JSONArray array = json.getJSONArray("data");
							String totalRows = json.getString("totalRows");

							// 业绩档案数据
							YeJiDangAn[] book = Helper.jsonToBean(
									array.toString(), YeJiDangAn[].class);
							int k = 0;
							// 优先查看得到序号相当于上次查询最后一页和下次查询第一页的标志
							if (list.size() >= 10) {
								k = list.size() - 10;
							}
							// The inner loop stops at a matching xh. Reaching the last index
							// without a match appends the row, which grows the list, so the next
							// pass meets the new row, matches it and stops.
							for (int j = 0; j < book.length; j++) {
								// 由序号判断是否已经存在（多次下拉后，还是可以刷新到上一次的列表的）
								for (int i = k; i < list.size(); i++) {
									if (list.get(i).getXh()
											.equals(book[j].getXh())) {
										break;
									}
									if (i == list.size() - 1) {
										list.add(book[j]);
									}
								}
							}
							// 4 cancels the dialog, and 2 ends load-more and refreshes the list to
							// show the appended rows.
							handler.sendEmptyMessage(4);
							handler.sendEmptyMessage(2);
						} catch (JSONException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(4);
							handler.sendEmptyMessage(2);
						}
					}

					@Override
					public void onFailure(String result) {
						// The indicators are stopped even on failure, so the user can pull again.
						handler.sendEmptyMessage(2);
						handler.sendEmptyMessage(4);
						Toast.makeText(Judge_Yejidangan_one.this, "数据请求失败！",
								Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Both buttons forward zybm, so the family and résumé screens load the same person shown
		// here.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			this.finish();
			break;
		case R.id.judge_yejidangan_gerenjianli_button_one:
			Intent intentOne = new Intent(this,
					Judge_Yejidangan_jiashu_list.class);
			intentOne.putExtra("zybm", zybm);
			startActivity(intentOne);
			break;
		case R.id.judge_yejidangan_gerenjianli_button:
			Intent intent = new Intent(this, Judge_yejidangan_jianli_list.class);
			intent.putExtra("zybm", zybm);
			startActivity(intent);
			break;
		}
	}

}
