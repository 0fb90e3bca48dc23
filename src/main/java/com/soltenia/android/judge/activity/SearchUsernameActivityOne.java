/*
 * Contact-directory search screen: the four header labels pick the field to search (stored in falg
 * and sent as "type") and toggle the chooser layout. Pressing the keyboard search action posts the
 * term with page size 20 and page 1. Type 1 results are parsed as department rows for
 * SearchListDataAdapter, and every other type as person rows for AddressBookclassAdapter. Pull-up
 * loads the next page with the same parameters and appends it. Tapping a department opens
 * AddressBookclassification, and tapping a person fetches that person's details. Either path hands
 * email, name and fybm1 back to the caller with result code 1 and closes the screen.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.PhoneListFirstDatabean;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassAdapter;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassification;
import com.soltenia.android.provincialhighcourt.charting.PhonesecondDatabean;
import com.soltenia.android.provincialhighcourt.charting.SearchListDataAdapter;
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

/**
 * 通讯录查找
 * 
 *
 */
public class SearchUsernameActivityOne extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	
	@ViewInject(R.id.search_xingming)
	private TextView userName;
	
	@ViewInject(R.id.query)
	private EditText mEditText;
	// 部门
	@ViewInject(R.id.search_bumen)
	private TextView bumen;
	// 短号
	@ViewInject(R.id.search_duanhao)
	private TextView duanhao;
	// 电话
	@ViewInject(R.id.search_phone)
	private TextView phoneTextView;
	
	@ViewInject(R.id.searchusername_listview)
	private ListView mListView;
	
	@ViewInject(R.id.nulltextview)
	private TextView mTextView;
	
	@ViewInject(R.id.searchusername_layout)
	private LinearLayout mLinearLayout;
	
	@ViewInject(R.id.searchusename_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	
	private SearchListDataAdapter phoneListDataAdapter;
	private AddressBookclassAdapter adapter;
	/**
	 * Department rows, used only when falg is 1; person rows for the other types go in list below.
	 * A new search clears the matching list, and load-more appends to it.
	 */
	private List<PhoneListFirstDatabean.PhoneListFirstData> homeDatas = new LinkedList<PhoneListFirstDatabean.PhoneListFirstData>();
	private List<PhonesecondDatabean.PhonesecondData> list = new LinkedList<PhonesecondDatabean.PhonesecondData>();
	/**
	 * Mirrors the visibility of mLinearLayout; each label tap flips both.
	 */
	private boolean layoutHidden = true;
	/**
	 * Search type sent as "type": 2 for name (the default), 1 for department, 3 for short number,
	 * 4 for phone, matching the label text set in onClick.
	 */
	private int falg = 2;
	/**
	 * Status codes handed to PullToRefreshLayout.refreshFinish.
	 */
	public static int SUCCEED = 0;
	public static int FAIL = 1;
	private int curPager=1; // 默认页数第一页

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchusernamelctivity);
		ViewUtils.inject(this);
		initView();
		// Only installs the pull listeners; nothing is fetched until the user searches.
		MoreDatainfo();
	}

	private void initView() {

		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		mtitleTextView.setText("通讯录查找");
		userName.setOnClickListener(this);
		bumen.setOnClickListener(this);
		duanhao.setOnClickListener(this);
		phoneTextView.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hides the keyboard before the query runs; returning true consumes the search
					// action.
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					search();
					return true;
				}
				return false;
			}
		});
	}


	// 搜索功能
	private void search() {

		String searchContext = mEditText.getText().toString().trim();

		// Input of only spaces trims to empty and is rejected with a toast instead of a request.
		if (TextUtils.isEmpty(searchContext)) {
			Toast.makeText(this, "输入框为空，请输入", Toast.LENGTH_LONG).show();
		} else {
		     searchContent();
		}

	}
	
	
	
	
	private void searchContent(){
		// Resets paging so the first later pull-up asks for page 2.
		curPager = 1;
		RequestParams params = new RequestParams();
		
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("type", String.valueOf(falg));
		params.addBodyParameter("wd", mEditText.getText().toString());
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", String.valueOf(curPager));
		
		Helper.Post(HttpUtil.searchUsernameString, params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				// Same test as falg == 1; the choice of bean and adapter follows the current type.
				if ("1".equals(String.valueOf(falg))) {
					PhoneListFirstDatabean paseJson = Helper.jsonToBean(json, PhoneListFirstDatabean.class);
					// Clearing first makes a new search replace the old results; an empty result
					// shows the mTextView placeholder.
					homeDatas.clear();
					homeDatas.addAll(paseJson.data);
					if (homeDatas.size() == 0) {
						mTextView.setVisibility(View.VISIBLE);
					} else {
						mTextView.setVisibility(View.GONE);
					}
					// A fresh adapter is bound each time over the same homeDatas list.
					phoneListDataAdapter = new SearchListDataAdapter(SearchUsernameActivityOne.this, homeDatas, R.layout.documenttemplate_item);
					mListView.setAdapter(phoneListDataAdapter);
					phoneListDataAdapter.notifyDataSetChanged();
				} else {
					PhonesecondDatabean searchGson = Helper.jsonToBean(json, PhonesecondDatabean.class);
					list.clear();
					list.addAll(searchGson.data);
					if (list.size() == 0) {
						mTextView.setVisibility(View.VISIBLE);
					} else {
						mTextView.setVisibility(View.GONE);
					}
					adapter = new AddressBookclassAdapter(SearchUsernameActivityOne.this, list, R.layout.addressbookclass_item);
					mListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onFailure(String json) {
				Toast.makeText(SearchUsernameActivityOne.this, "搜索失败，请重试", Toast.LENGTH_SHORT).show();
			}
		});
	
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		// Each label sets its own type and label text; tapping any label opens the chooser when it
		// is closed and closes it when it is open.
		case R.id.search_xingming:
			userName.setText("姓名");
			falg = 2;
			if (layoutHidden) {
				mLinearLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mLinearLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;

		case R.id.search_bumen:
			// 点击部门
			falg = 1;
			userName.setText("部门");
			if (layoutHidden) {
				mLinearLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mLinearLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		case R.id.search_duanhao:
			// 点击短号
			falg = 3;
			userName.setText("短号");
			if (layoutHidden) {
				mLinearLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mLinearLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		case R.id.search_phone:
			// 点击电话
			falg = 4;
			userName.setText("电话");
			if (layoutHidden) {
				mLinearLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mLinearLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 comes back from the screen opened in onItemClick. The three extras are
		// forwarded unchanged with the same code, so the caller gets the same shape as from
		// initData.
		if (resultCode == 1) {
			String email = data.getStringExtra("email");
			String name = data.getStringExtra("name");
			String fybm1 = data.getStringExtra("fybm1");
			Intent intent = new Intent();
			intent.putExtra("email", email);
			intent.putExtra("name", name);
			intent.putExtra("fybm1", fybm1);
			setResult(1, intent);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The branch follows which adapter is bound, not falg, so taps map to the rows on screen
		// even if the field was changed after the last search.
		if (phoneListDataAdapter != null && mListView.getAdapter() == phoneListDataAdapter) {
			Intent intent = new Intent();
			intent.setClass(SearchUsernameActivityOne.this, AddressBookclassification.class);
			intent.putExtra("FYBM1", homeDatas.get(position).fybm1);
			intent.putExtra("bm", homeDatas.get(position).bm);
			intent.putExtra("title", homeDatas.get(position).bm_mc);
			startActivityForResult(intent, 0);
		} else {
			// Person rows have no detail screen; their details are fetched by zybm and returned
			// directly.
			initData(list.get(position).zybm);
		}
	}
	
	
	private void initData(String zybm) {
		
		RequestParams params = new RequestParams();
		
		params.addBodyParameter("zybm", zybm);
		params.addBodyParameter("sign", HttpUtil.sign);
		
		// Expects a "data" object holding email, xm (sent back as name) and fybm1. A missing key
		// throws JSONException, which is handled below.
		Helper.Post("http://203.0.113.10/Api/index.php/home/Common/GetPhoneListInfo", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONObject jsonObject2 = jsonObject.getJSONObject("data");
					String email = jsonObject2.getString("email");
					String name = jsonObject2.getString("xm");
					String fybm1 = jsonObject2.getString("fybm1");
					Intent intent = new Intent();
					intent.putExtra("name", name);
					intent.putExtra("email", email);
					intent.putExtra("fybm1", fybm1);
					setResult(1, intent);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(SearchUsernameActivityOne.this, "获取信息失败", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onFailure(String json) {
				
			}
		});
	}

private void MoreDatainfo() {
	pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
		
		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			// Pull-down does not reload; it just ends the refresh animation at once.
			pullToRefreshLayout.refreshFinish(SUCCEED);
		}
		
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			
			// The page is advanced before the request and stepped back on failure, so a retry asks
			// for the same page. For example, after a search at page 1, a pull-up asks for page 2,
			// and if it fails curPager returns to 1.
			curPager++;
			RequestParams params = new RequestParams();
			
			
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("type", String.valueOf(falg));
			// Reads the field and term as they are now, not as they were at the last search.
			params.addBodyParameter("wd", mEditText.getText().toString());
			params.addBodyParameter("pageSize", "20");
			params.addBodyParameter("curPage", String.valueOf(curPager));
			
			 Helper.Post(HttpUtil.searchUsernameString, params, new OnHandleCallback() {
				
				@Override
				public void onSuccess(String json) {
					pullToRefreshLayout.refreshFinish(SUCCEED);
					if ("1".equals(String.valueOf(falg))) {
						PhoneListFirstDatabean paseJson = Helper.jsonToBean(json, PhoneListFirstDatabean.class);
						// Appends without clearing, then rebinds a new adapter over the grown
						// list.
						homeDatas.addAll(paseJson.data);
						phoneListDataAdapter = new SearchListDataAdapter(SearchUsernameActivityOne.this, homeDatas, R.layout.documenttemplate_item);
						mListView.setAdapter(phoneListDataAdapter);
						phoneListDataAdapter.notifyDataSetChanged();
					} else {
						PhonesecondDatabean searchGson = Helper.jsonToBean(json, PhonesecondDatabean.class);
						list.addAll(searchGson.data);
						adapter = new AddressBookclassAdapter(SearchUsernameActivityOne.this, list, R.layout.addressbookclass_item);
						mListView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				}
				
				@Override
				public void onFailure(String json) {
					curPager--;
					pullToRefreshLayout.refreshFinish(FAIL);
				}
			});
		 }
	   });
	}
 }
