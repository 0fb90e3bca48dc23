/*
 * Shows one of three server-backed, paged result lists for one party chosen from arrays passed in
 * the launching intent, with the intent extra "temp" (1, 2 or 3) choosing the endpoint, adapter
 * and row layout. onCreate injects the views and wires pull-to-refresh, then initView reads the
 * extras, builds filtered index-aligned party lists and fires the first-page request. Refresh
 * re-runs that first-page loader, which resets page to 1, replaces the mode's list and installs a
 * new adapter. Load-more increments page, appends rows and undoes the increment on failure. The
 * mode value, the page counter, the current identifier fields and the loading dialog are shared by
 * all loaders and by the party picker popup.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_zhixing_bukong_adapter;
import com.soltenia.android.judge.adapter.Judge_zhixing_bukong_che_adapter;
import com.soltenia.android.judge.adapter.Judge_zhixing_bukong_dong_adapter;
import com.soltenia.android.judge.entity.Judge_zhixing_Bukong_entity;
import com.soltenia.android.judge.entity.Judge_zhixing_bukong_che_entity;
import com.soltenia.android.judge.entity.Judge_zhixing_bukong_dong_entity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: (布控信息查看界面)
 */

public class Judge_zhixing_bukong extends Activity implements View.OnClickListener {

	/**
	 * Created and shown in initOnClick; dismissed when a first-page request finishes, or when
	 * initView finds nothing to query.
	 */
	private LoadingDialog loadingDialog;
	private Judge_zhixing_bukong_adapter adapter;
	/**
	 * Number of the last page loaded. For example, after the first page, load-more sends curPage
	 * 2; if that fails, page drops back to 1, so the next attempt asks for page 2 again.
	 */
	private int page = 1;
	/**
	 * Rows for mode 1; filled and replaced in place by initData and appended to by initDataOne.
	 */
	private List<Judge_zhixing_Bukong_entity.Judge_zhixing_Bukong_entity_bean> list = new ArrayList<Judge_zhixing_Bukong_entity.Judge_zhixing_Bukong_entity_bean>();

	@ViewInject(R.id.judge_zhixing_bukong_listview)
	private ListView listView;

	@ViewInject(R.id.judge_zhixing_bukong_refreshlayout)
	private PullToRefreshLayoutOne refreshlayout;

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;

	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	@ViewInject(R.id.judge_zhixing_bukong_xuanze)
	private TextView xuanze;

	@ViewInject(R.id.titlebar_textview)
	private TextView text;

	/**
	 * sfz_arr, dsr_arr and qybh_arr are parallel arrays from the intent, read at the same index i;
	 * loops take their length from sfz_arr.
	 */
	private String sfz_arr[];

	private String dsr_arr[];

	private String qybh_arr[];

	/**
	 * Identifier sent by modes 1 and 2; set from the "sfz_my" extra, then from picker selections.
	 */
	private String currentSfz;

	/**
	 * list_sfz, list_dsr and list_qybh are filtered copies that grow together, so a picker
	 * position selects matching entries from each.
	 */
	private List<String> list_sfz = new ArrayList<String>();

	private List<String> list_qybh = new ArrayList<String>();

	private List<String> list_dsr = new ArrayList<String>();

	/**
	 * Rows for mode 2, owned by initUtil and initUtilOne.
	 */
	private List<Judge_zhixing_bukong_che_entity.Judge_zhixing_bukong_che_entity_bean> listOne = new ArrayList<Judge_zhixing_bukong_che_entity.Judge_zhixing_bukong_che_entity_bean>();

	private Judge_zhixing_bukong_che_adapter adapterOne;
	private String fybm;
	private String userid;
	private String xm;
	private String sfz;
	private int totalNum;
	/**
	 * Mode switch read from the intent; initView, both refresh callbacks and the picker branch on
	 * 1, 2 or 3.
	 */
	private int temp = 1;
	private String sfz_my;
	private String dsr_my;
	private String qybh_my;
	private String sabh;
	private String sanh;
	/**
	 * current_Sfz and current_qybh are used only in mode 3; requests send current_Sfz when
	 * non-empty and fall back to current_qybh otherwise.
	 */
	private String current_Sfz;
	private String current_qybh;

	/**
	 * Rows for mode 3, owned by initUtilData and initUtilDataOne.
	 */
	private List<Judge_zhixing_bukong_dong_entity.Judge_zhixing_bukong_dong_entity_bean> listTwo = new ArrayList<Judge_zhixing_bukong_dong_entity.Judge_zhixing_bukong_dong_entity_bean>();
	private Judge_zhixing_bukong_dong_adapter adapterTwo;
	private int position = 0;
	private UserSharedPreferences user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_bukong);

		// Fills every @ViewInject field; initRefreshLayout and initView touch those views, so this
		// call must come first.
		ViewUtils.inject(this);
		
		user = new UserSharedPreferences(this);

		// 刷新
		initRefreshLayout();

		initView();

	}

	/**
	 * Reads the extras and starts the first load for the chosen mode. initOnClick runs first
	 * because it creates the loading dialog that the early-exit branches dismiss. A "num" of 0 or
	 * a missing "num" ends here with a notice. Modes 1 and 2 need at least one entry with a
	 * non-empty sfz value plus a non-empty starting value from "sfz_my". Mode 3 only needs one of
	 * its two starting values. The selector label comes from "dsr_my", not from the filtered list.
	 */
	public void initView() {

		initOnClick();
		Intent intent = getIntent();
		temp = intent.getIntExtra("temp", 1);
		xm = intent.getStringExtra("cbrmc");
		userid = intent.getStringExtra("fg_userid");
		fybm = intent.getStringExtra("fybm");
		totalNum = intent.getIntExtra("num", 0);
		position = intent.getIntExtra("position", 0);
		if(totalNum == 0) {
			Toast.makeText(Judge_zhixing_bukong.this, "未发现身份证号！", Toast.LENGTH_SHORT).show();
			loadingDialog.dismiss();
		} else {
			// The freshly allocated array is replaced by the intent's array right away, so the
			// array's length comes from the intent rather than from totalNum.
			sfz_arr = new String[totalNum];
			sfz_arr = intent.getStringArrayExtra("sfz");
	
			qybh_arr = new String[totalNum];
			qybh_arr = intent.getStringArrayExtra("qybh");
	
			sfz_my = intent.getStringExtra("sfz_my");
			dsr_my = intent.getStringExtra("dsr_my");
			qybh_my = intent.getStringExtra("qybh_my");
	
			dsr_arr = new String[totalNum];
			dsr_arr = intent.getStringArrayExtra("dsr");
	
			sabh = intent.getStringExtra("sabh");
			sanh = intent.getStringExtra("sanh");
	
			if (temp == 1) {
				initList();
				
				if (list_sfz.size() == 0) {
					Toast.makeText(Judge_zhixing_bukong.this, "未发现身份证号！", Toast.LENGTH_SHORT).show();
					loadingDialog.dismiss();
					text.setText("人员布控");

				} else {
					currentSfz = sfz_my;
					xuanze.setText(dsr_my);
					if (TextUtils.isEmpty(currentSfz)) {
						Toast.makeText(Judge_zhixing_bukong.this, "未发现身份证号！", Toast.LENGTH_SHORT).show();
						loadingDialog.dismiss();
						text.setText("人员布控");

					} else {
						initData(null);
						text.setText("人员布控");
					}

				}
			} else if (temp == 2) {
				initList();
				if (list_sfz.size() == 0) {
					Toast.makeText(Judge_zhixing_bukong.this, "未发现身份证号！", Toast.LENGTH_SHORT).show();
					loadingDialog.dismiss();
					text.setText("车辆布控");
				} else {
					currentSfz = sfz_my;
					xuanze.setText(dsr_my);
					if (TextUtils.isEmpty(currentSfz)) {
						Toast.makeText(Judge_zhixing_bukong.this, "未发现身份证号！", Toast.LENGTH_SHORT).show();
						loadingDialog.dismiss();
						text.setText("车辆布控");

					} else {
						initUtil(null);
						text.setText("车辆布控");
					}

				}
			} else if (temp == 3) {
				// Mode 3 filters with initListOne and checks only the starting values, not the
				// list size.
				initListOne();
				current_Sfz = sfz_my;
				current_qybh = qybh_my;
				xuanze.setText(dsr_my);
				if (TextUtils.isEmpty(current_Sfz) && TextUtils.isEmpty(current_qybh)) {
					Toast.makeText(Judge_zhixing_bukong.this, "未发现证件号！", Toast.LENGTH_SHORT).show();
					loadingDialog.dismiss();
					text.setText("账户冻结");

				} else {
					text.setText("账户冻结");
					initUtilData(null);
				}
			}
		}
	}

	/**
	 * Keeps index i when either sfz_arr[i] or qybh_arr[i] is non-empty and appends all three
	 * values together. Example: sfz ["", "A", ""] and qybh ["", "", "B"] keep indices 1 and 2, so
	 * each list gets two entries.
	 */
	private void initListOne() {
		for (int i = 0; i < sfz_arr.length; i++) {
			if (TextUtils.isEmpty(sfz_arr[i]) && TextUtils.isEmpty(qybh_arr[i])) {
				continue;
			} else {
				list_sfz.add(sfz_arr[i]);
				list_dsr.add(dsr_arr[i]);
				list_qybh.add(qybh_arr[i]);
			}
		}
	}

	/**
	 * Keeps only indices whose sfz_arr value is non-empty; list_qybh is not filled here, and only
	 * mode 3 reads it.
	 */
	private void initList() {
		for (int i = 0; i < sfz_arr.length; i++) {
			if (TextUtils.isEmpty(sfz_arr[i])) {
				continue;
			} else {
				list_sfz.add(sfz_arr[i]);
				list_dsr.add(dsr_arr[i]);
			}
		}
	}

	/**
	 * Sets up the back button and the selector, hides the title-bar search button, and shows the
	 * loading dialog before the first request.
	 */
	private void initOnClick() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Judge_zhixing_bukong.this.finish();
			}
		});
		xuanze.setOnClickListener(this);
		sousuo.setVisibility(View.INVISIBLE);

		loadingDialog = new LoadingDialog(Judge_zhixing_bukong.this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在载中…");

	}

	/**
	 * Pull-down reloads page 1 of the current mode; pull-up fetches the next page. Both pass the
	 * layout so the loader can end its animation.
	 */
	private void initRefreshLayout() {
		refreshlayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				if (temp == 1) {
					initData(pullToRefreshLayout);
				} else if (temp == 2) {
					initUtil(pullToRefreshLayout);
				} else if (temp == 3) {
					initUtilData(pullToRefreshLayout);
				}
			}

			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {

				if (temp == 1) {
					initDataOne(pullToRefreshLayout);
				} else if (temp == 2) {
					initUtilOne(pullToRefreshLayout);
				} else if (temp == 3) {
					initUtilDataOne(pullToRefreshLayout);
				}

			}
		});
	}

	/**
	 * Loads page 1 of mode 3's list for the current identifier. It is called with null on first
	 * load and on picker selection, and with the layout on pull-down.
	 */
	private void initUtilData(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("cbr_userid", userid);
		if (!TextUtils.isEmpty(current_Sfz)) {
			params.addBodyParameter("zjhm", current_Sfz);
		} else {
			params.addBodyParameter("zjhm", current_qybh);

		}

		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_dj", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					// Reset before parsing, so a later load-more continues from page 2.
					page = 1;
					
					JSONObject object = new JSONObject(json);
					
					// A state of "0" only shows a notice; parsing continues, so the response's
					// data field is still read into the list.
					if("0".equals(object.getString("state"))) {
						Toast.makeText(Judge_zhixing_bukong.this, "无冻结信息！", Toast.LENGTH_SHORT).show();
					}
					
					Judge_zhixing_bukong_dong_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_bukong_dong_entity.class);
					
					// Cleared and refilled in place, and a new adapter is built over the same list
					// each time.
					listTwo.clear();
					listTwo.addAll(jsonToBean.data);
					adapterTwo = new Judge_zhixing_bukong_dong_adapter(Judge_zhixing_bukong.this,
							listTwo, R.layout.judge_zhixing_bukong_itemthree);

					listView.setAdapter(adapterTwo);

					// refreshFinish(0) reports success and refreshFinish(1) failure; the null
					// check skips this for loads not started by a pull.
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(0);
					}

					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}

				} catch (JSONException e) {

					e.printStackTrace();
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String json) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				if (pullToRefresh != null) {
					pullToRefresh.refreshFinish(1);
				}
				
			}
		});
	}

	/**
	 * Fetches the next page of mode 3 and appends it to listTwo, whose adapter the first-page load
	 * created.
	 */
	private void initUtilDataOne(final PullToRefreshLayoutOne pullToRefresh) {
		// Incremented before the request; both the parse-error path and onFailure subtract it
		// back.
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("cbr_userid", userid);
		if (!TextUtils.isEmpty(current_Sfz)) {
			params.addBodyParameter("zjhm", current_Sfz);
		} else {
			params.addBodyParameter("zjhm", current_qybh);

		}

		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", page + "");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_dj", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					
					if("0".equals(object.getString("state"))) {
						Toast.makeText(Judge_zhixing_bukong.this, "无更多冻结信息！", Toast.LENGTH_SHORT).show();
					}
					
					Judge_zhixing_bukong_dong_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_bukong_dong_entity.class);
					listTwo.addAll(jsonToBean.data);
					adapterTwo.notifyDataSetChanged();
					pullToRefresh.loadmoreFinish(0);

				} catch (JSONException e) {

					e.printStackTrace();
					page = page - 1;
					pullToRefresh.loadmoreFinish(1);
				}
			}

			@Override
			public void onFailure(String json) {
				page = page - 1;
				pullToRefresh.loadmoreFinish(1);
			}
		});
	}

	/**
	 * Loads page 1 of mode 2 using currentSfz, an empty cphm, and the name taken from the "cbrmc"
	 * extra.
	 */
	private void initUtil(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("oa_userid", userid);
		params.addBodyParameter("clsyzzjhm", currentSfz);
		params.addBodyParameter("cphm", "");
		params.addBodyParameter("bkjgjsrxm", xm);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkcl", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					page = 1;
					JSONObject object = new JSONObject(json);
					
					if("0".equals(object.getString("state"))) {
						Toast.makeText(Judge_zhixing_bukong.this, "无布控信息！", Toast.LENGTH_SHORT).show();
					}

					Judge_zhixing_bukong_che_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_bukong_che_entity.class);

					listOne.clear();
					listOne.addAll(jsonToBean.data);
					adapterOne = new Judge_zhixing_bukong_che_adapter(Judge_zhixing_bukong.this,
							listOne, R.layout.judge_zhixing_bukong_itemtwo);
					listView.setAdapter(adapterOne);
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(0);

					}
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				} catch (JSONException e) {

					e.printStackTrace();
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String json) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				if (pullToRefresh != null) {
					pullToRefresh.refreshFinish(1);
				}
			}
		});
	}

	/**
	 * Next page of mode 2. Unlike mode 3, the response state is not checked, so no notice appears
	 * when a page comes back empty.
	 */
	private void initUtilOne(final PullToRefreshLayoutOne pullToRefresh) {
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("oa_userid", userid);
		params.addBodyParameter("clsyzzjhm", currentSfz);
		params.addBodyParameter("cphm", "");
		params.addBodyParameter("bkjgjsrxm", xm);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", page + "");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkcl", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);

					Judge_zhixing_bukong_che_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_bukong_che_entity.class);

					listOne.addAll(jsonToBean.data);
					// adapterOne was created by initUtil, which initView or a picker selection
					// always runs before any load-more in mode 2.
					adapterOne.notifyDataSetChanged();
					pullToRefresh.loadmoreFinish(0);

				} catch (JSONException e) {

					e.printStackTrace();
					page = page - 1;
					pullToRefresh.loadmoreFinish(1);
				}
			}

			@Override
			public void onFailure(String json) {
				pullToRefresh.loadmoreFinish(1);
				page = page - 1;
			}
		});
	}

	/**
	 * Loads page 1 of mode 1 for currentSfz; it has the same reset, replace and dismiss pattern as
	 * initUtil.
	 */
	private void initData(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("oa_userid", userid);
		params.addBodyParameter("bbkrzjhm", currentSfz);
		params.addBodyParameter("bkjgjsrxm", xm);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkry", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					page = 1;
					JSONObject jsonObject = new JSONObject(json);
					
					if("0".equals(jsonObject.getString("state"))) {
						Toast.makeText(Judge_zhixing_bukong.this, "无布控信息！", Toast.LENGTH_SHORT).show();
					}

					Judge_zhixing_Bukong_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_Bukong_entity.class);
					list.clear();
					list.addAll(jsonToBean.data);

					adapter = new Judge_zhixing_bukong_adapter(Judge_zhixing_bukong.this,
							list, R.layout.judge_zhixing_bukong_item_one);
					listView.setAdapter(adapter);
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(0);

					}
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}

				} catch (JSONException e) {

					e.printStackTrace();
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String json) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				if (pullToRefresh != null) {
					pullToRefresh.refreshFinish(1);
				}
			}
		});
	}

	/**
	 * Next page of mode 1. If no first page ever installed an adapter, it creates one here so the
	 * appended rows still display.
	 */
	private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("oa_userid", userid);
		params.addBodyParameter("bbkrzjhm", currentSfz);
		params.addBodyParameter("bkjgjsrxm", xm);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", page + "");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkry", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					Judge_zhixing_Bukong_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_Bukong_entity.class);
					list.addAll(jsonToBean.data);
					if (adapter == null) {
						adapter = new Judge_zhixing_bukong_adapter(Judge_zhixing_bukong.this,
								list, R.layout.judge_zhixing_bukong_item_one);
						listView.setAdapter(adapter);
					}
					adapter.notifyDataSetChanged();
					pullToRefresh.loadmoreFinish(0);

				} catch (JSONException e) {

					e.printStackTrace();
					page = page - 1;
					pullToRefresh.loadmoreFinish(1);
				}

			}

			@Override
			public void onFailure(String json) {

				pullToRefresh.loadmoreFinish(1);
				page = page - 1;
			}
		});
	}

	/**
	 * Opens a centred, focusable picker of party names at 4/5 of the screen width. For example, a
	 * 1080-pixel-wide display gives an 864-pixel popup. Modes 1, 2 and 3 all list list_dsr, so a
	 * row position indexes the matching filtered lists.
	 */
	private void showPopupWindow(View parent) {
		View view = LayoutInflater.from(this).inflate(R.layout.judge_showpopupwindow_for_xuanze, null);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		ListView listViewOne = (ListView) view.findViewById(R.id.judge_showpopupwindow_listview);
		TextView text = (TextView) view.findViewById(R.id.judge_showpopupwindow_textView);
		ArrayAdapter<String> adapter;
		final PopupWindow popupWindow = new PopupWindow(view, width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);

		adapter = null;
		text.setText("选择当事人");
		if (temp == 1 || temp == 2) {
			adapter = new ArrayAdapter<String>(this, R.layout.judge_jinengshouce_item, R.id.judge_jinengshouce_item_text, list_dsr);
		} else if (temp == 3) {
			adapter = new ArrayAdapter<String>(this, R.layout.judge_jinengshouce_item, R.id.judge_jinengshouce_item_text, list_dsr);
		}
		listViewOne.setAdapter(adapter);
		listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (temp == 1) {
					loadingDialog.show();
					currentSfz = list_sfz.get(position);
					if(TextUtils.isEmpty(currentSfz)) {
						Toast.makeText(Judge_zhixing_bukong.this, "未发现身份证号！", Toast.LENGTH_SHORT).show();
						popupWindow.dismiss();
					}else {
					xuanze.setText(list_dsr.get(position));
					initData(null);
					}
				} else if (temp == 2) {
					loadingDialog.show();
					currentSfz = list_sfz.get(position);
					if(TextUtils.isEmpty(currentSfz)) {
						Toast.makeText(Judge_zhixing_bukong.this, "未发现身份证号！", Toast.LENGTH_SHORT).show();
						popupWindow.dismiss();
					}else {
					xuanze.setText(list_dsr.get(position));
					initUtil(null);
					}
				} else if (temp == 3) {
					
					loadingDialog.show();
					// Both identifiers are taken from the same position, so the request can fall
					// back to current_qybh when current_Sfz is empty.
					current_Sfz = list_sfz.get(position);
					current_qybh = list_qybh.get(position);

					if (TextUtils.isEmpty(current_Sfz) && TextUtils.isEmpty(current_qybh)) {
						Toast.makeText(Judge_zhixing_bukong.this, "未发现证件号！", Toast.LENGTH_SHORT).show();
						popupWindow.dismiss();
					} else {
						xuanze.setText(list_dsr.get(position));
						initUtilData(null);

					}

				}
				popupWindow.dismiss();
			}
		});
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves every touch to the popup's normal handling.
				return false;
			}
		});
		// Restores full window opacity whenever the popup closes, however it was closed.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		// A background drawable is set so that, with the popup focusable, touches outside it can
		// close it.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// Dims the activity to 80% opacity while the picker is shown; the dismiss listener sets it
		// back to 1.
		backgroundAlpha(0.8f);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * Changes the whole activity window's alpha through its layout attributes; it takes a value
	 * from 0 (invisible) to 1 (opaque).
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * Only the selector view is registered with this listener, and a tap on it opens the party
	 * picker.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_zhixing_bukong_xuanze: // 选择
			showPopupWindow(v);
			break;
		default:
			break;
		}

	}

}
