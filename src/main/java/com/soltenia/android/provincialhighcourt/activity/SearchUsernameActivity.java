/*
 * A contact directory search. Four selector labels choose the search type (name 2, department 1,
 * short number 3, phone 4); each one sets falg, relabels the selector and toggles the option
 * panel. Pressing the keyboard search action with non-empty text posts the type, the text, a court
 * code read through UserSharedPreferences, and page 1 with a page size of 20. Type 1 responses
 * become department rows in homeDatas, shown through SearchListDataAdapter; the others become
 * person rows in list, shown through AddressBookclassAdapter. Pulling up loads the next page of
 * the last successful search and appends it, and tapping a row opens the department or person
 * screen that matches the listed type.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.soltenia.android.judge.activity.Judge_tongxinlu_three;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.PhoneListFirstDatabean;
import com.soltenia.android.provincialhighcourt.bean.PhoneListFirstDatabean.PhoneListFirstData;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassAdapter;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassification;
import com.soltenia.android.provincialhighcourt.charting.PhonesecondDatabean;
import com.soltenia.android.provincialhighcourt.charting.PhonesecondDatabean.PhonesecondData;
import com.soltenia.android.provincialhighcourt.charting.SearchListDataAdapter;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout.OnRefreshListener;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

/**
 * 联系人查找
 * */
public class SearchUsernameActivity extends Activity implements OnClickListener, OnItemClickListener{
	/**
	 * The type picked in the selector, which is sent with the next new search. It starts at 2, the
	 * same value the name option sets.
	 */
	private int falg = 2;
	// Type and text of the search whose results are listed.
	private int searchFalg = 2;
	private String searchWd = "";
	private AddressBookclassAdapter adapter;
	private SearchListDataAdapter phoneListDataAdapter;
	/**
	 * Tracks whether the option panel is closed. Every selector click flips it, so the click that
	 * picks a type also closes an open panel.
	 */
	private boolean layoutHidden=true;//弹出pop
	/**
	 * 头文件
	 * */
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;//完成键
	
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;//最右边的图标
	
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;//头文件标题
	
	@ViewInject(R.id.query)
	private EditText mEditText;
	
	@ViewInject(R.id.search_xingming)
	private TextView userName;//选择姓名 部门 短号 电话
	
	@ViewInject(R.id.search_bumen)
	private TextView bumen;//选择部门
	
	@ViewInject(R.id.search_duanhao)
	private TextView duanhao;//选择短号
	
	@ViewInject(R.id.searchusername_layout)
	private LinearLayout mLinearLayout;
	
	
	@ViewInject(R.id.search_phone)
	private TextView phoneTextView;//电话号码搜索
	
	
	@ViewInject(R.id.searchusename_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	
	@ViewInject(R.id.searchusername_listview)
	private ListView mListView;
	
	//查无数据显示
	@ViewInject(R.id.nulltextview)
	private TextView mTextView;
	
	/**
	 * Created in initView; supplies fybm for both new searches and load-more requests.
	 */
	private UserSharedPreferences usp;
	
	/**
	 * 搜索结果数据
	 * */
	private List<PhoneListFirstData> homeDatas = new LinkedList<PhoneListFirstData>();
	private List<PhonesecondData> list = new LinkedList<PhonesecondData>();
	/**
	 * The page of the listed search. It is reset to 1 by searchContent, raised before each
	 * load-more, and lowered again if that request fails. For example, a failed request for page 2
	 * returns it to 1, so the retry asks for 2 again.
	 */
	private int curPager = 1;
	
	/**
	 * 上拉下拉
	 * */
	public static int SUCCEED = 0;
	public static int FAIL = 1; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchusernamelctivity);
		// Injection must run before initView, because every listener is set on an injected view.
		ViewUtils.inject(this);
		initView();
		// Only the pull listener is installed here; no request is made at start, so the list stays
		// empty until a search.
		MoreDatainfo();
	}
	private void initView() {
		usp = new UserSharedPreferences(SearchUsernameActivity.this);
		ScreenUtils.setTransparentStatusBar(SearchUsernameActivity.this);
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		mtitleTextView.setText("通讯录查找");
		userName.setOnClickListener(this);//选择搜索模式
		bumen.setOnClickListener(this);
		duanhao.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		phoneTextView.setOnClickListener(this);
		mEditText.setOnEditorActionListener(new OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView v, int actionId,				KeyEvent event) {
					if(actionId == EditorInfo.IME_ACTION_SEARCH){
						 InputMethodManager im = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
						 	
		                // The keyboard is hidden through the focused view's window token before
		                // the text is checked.
		                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),  
		                        InputMethodManager.HIDE_NOT_ALWAYS);
		                	search();
						return true;
					}
					return false;
				}
			});
	}
	//搜索框逻辑判断
		private void search() {
			// Trimming is only for the emptiness check: "   " shows the toast, while searchContent
			// reads the untrimmed text again.
			String searchContext = mEditText.getText().toString().trim();
			
			if (TextUtils.isEmpty(searchContext)) {
				Toast.makeText(SearchUsernameActivity.this, "输入框为空，请输入", Toast.LENGTH_LONG).show();
			} else {
				//执行搜索
				 searchContent();
			}

		}
		/**
		 * 数据提交
		 * 电话号码搜索 type = 4
		 * 
		 * */
		private void searchContent() {
			// 新的搜索从第一页开始
			curPager = 1;
			// The type and text are captured when the request is sent, so a type change before the
			// reply cannot alter what is recorded as the listed search.
			final int type = falg;
			final String wd = mEditText.getText().toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("type", String.valueOf(falg));
			params.addBodyParameter("wd", mEditText.getText().toString());
			params.addBodyParameter("fybm", usp.getfybm());
			params.addBodyParameter("pageSize", "20");
			params.addBodyParameter("curPage", String.valueOf(curPager));
			Helper.Post(HttpUtil.searchUsernameString, params, new OnHandleCallback() {
				
				@Override
				public void onSuccess(String json) {
					// These are recorded only on success; a failed search leaves the earlier type
					// and text in place for load-more.
					searchFalg = type;
					searchWd = wd;
					// Same test as type == 1, which selects the response shape.
					if("1".equals(String.valueOf(type))){
						
						PhoneListFirstDatabean phoneListFirstDatabean = Helper.jsonToBean(json, PhoneListFirstDatabean.class);
						homeDatas.clear();
						homeDatas.addAll(phoneListFirstDatabean.data);
						if(homeDatas.size() == 0){
							mTextView.setVisibility(View.VISIBLE);
						}else{
							mTextView.setVisibility(View.GONE);
						}
						// A fresh adapter is set on every new search, which switches the list view
						// between the two row layouts; the other type's adapter field is kept.
						phoneListDataAdapter = new SearchListDataAdapter(
								SearchUsernameActivity.this, homeDatas, R.layout.documenttemplate_item);
						mListView.setAdapter(phoneListDataAdapter);
						phoneListDataAdapter.notifyDataSetChanged();
					}else{
						PhonesecondDatabean phonesecondDatabean = Helper.jsonToBean(json, PhonesecondDatabean.class);
						list.clear();
						list.addAll(phonesecondDatabean.data);
						if(list.size() == 0){
							mTextView.setVisibility(View.VISIBLE);
						}else{
							mTextView.setVisibility(View.GONE);
						}
						adapter = new AddressBookclassAdapter(SearchUsernameActivity.this, list,
								R.layout.addressbookclass_item);
						mListView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				}
				
				// On failure the rows and the empty-result text are left as they were.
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
			// All four cases follow one pattern: set falg and the label, then toggle the panel.
			// They differ only in the value and the text.
			case R.id.search_xingming://弹出输入框相，模糊匹配
				userName.setText("姓名");
				falg = 2;
				if(layoutHidden){
					mLinearLayout.setVisibility(View.VISIBLE);
					layoutHidden = false;
				}else{
					mLinearLayout.setVisibility(View.GONE);
					layoutHidden = true;
				}
				break;
			case R.id.search_bumen://弹出部门对话框
				falg = 1;
				userName.setText("部门");
				if(layoutHidden){
					mLinearLayout.setVisibility(View.VISIBLE);
					layoutHidden = false;
				}else{
					mLinearLayout.setVisibility(View.GONE);
					layoutHidden = true;
				}
				break;
			case R.id.search_duanhao://弹出短号对话框
				falg = 3;
				userName.setText("短号");
				if(layoutHidden){
					mLinearLayout.setVisibility(View.VISIBLE);
					layoutHidden = false;
				}else{
					mLinearLayout.setVisibility(View.GONE);
					layoutHidden = true;
				}
				break;
			case R.id.search_phone://弹出电话对话框
				falg = 4;
				userName.setText("电话");
				if(layoutHidden){
					mLinearLayout.setVisibility(View.VISIBLE);
					layoutHidden = false;
				}else{
					mLinearLayout.setVisibility(View.GONE);
					layoutHidden = true;
				}
				break;	
				}
			}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The branch follows the type of the listed search, so a position is read from homeDatas
			// for type 1 and from list otherwise.
			if("1".equals(String.valueOf(searchFalg))){
				Intent intent = new Intent();
				intent.setClass(SearchUsernameActivity.this, AddressBookclassification.class);

				// Department rows pass their fybm1, bm and bm_mc to the department screen.
				intent.putExtra("FYBM1", homeDatas.get(position).fybm1);
				intent.putExtra("bm", homeDatas.get(position).bm);
				intent.putExtra("title", homeDatas.get(position).bm_mc);
				startActivity(intent);
			}else{
				Intent intent = new Intent();
				intent.setClass(SearchUsernameActivity.this, Judge_tongxinlu_three.class);

				intent.putExtra("zybm", list.get(position).zybm);
				intent.putExtra("uuid", list.get(position).uuid);
				// The row's zybm, xm and pic are stored through DemoHelper before the person
				// screen starts.
				DemoHelper.getInstance().saveEaseMap(list.get(position).zybm,list.get(position).xm,list.get(position).pic);
				startActivity(intent);
			}
		}
		
		private void MoreDatainfo() {
			
			// The listener is installed once, and its callbacks read the fields at the moment of
			// each pull, so they always see the current search state.
			pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

				@Override
				public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
					// 下拉刷新操作
					pullToRefreshLayout.refreshFinish(SUCCEED);
				}

				@Override
				public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
					// 加载操作
					curPager++;
					RequestParams params = new RequestParams();
					params.addBodyParameter("sign", HttpUtil.sign);
					params.addBodyParameter("type", String.valueOf(searchFalg));
					// Load-more reads the text and type of the search that filled the list.
					params.addBodyParameter("wd", searchWd);
					params.addBodyParameter("fybm", usp.getfybm());
					params.addBodyParameter("pageSize", "20");
					params.addBodyParameter("curPage", String.valueOf(curPager));
					Helper.Post(HttpUtil.searchUsernameString, params, new OnHandleCallback() {
						
						@Override
						public void onSuccess(String json) {
							// The pull is closed as succeeded before parsing, whatever the
							// response contains.
							pullToRefreshLayout.refreshFinish(SUCCEED);
							if("1".equals(String.valueOf(searchFalg))){
								PhoneListFirstDatabean phoneListFirstDatabean = Helper.jsonToBean(json, PhoneListFirstDatabean.class);
								// New rows are appended to the existing ones, and the adapter,
								// built once, covers the whole list.
								homeDatas.addAll(phoneListFirstDatabean.data);
								// The adapter is null only when no new search of this type has
								// built one, such as a load-more before any search; in that case
								// it is created over the rows here.
								if(phoneListDataAdapter == null){
									phoneListDataAdapter = new SearchListDataAdapter(
											SearchUsernameActivity.this, homeDatas, R.layout.documenttemplate_item);
									mListView.setAdapter(phoneListDataAdapter);
								}
								phoneListDataAdapter.notifyDataSetChanged();
							}else{
								PhonesecondDatabean phonesecondDatabean = Helper.jsonToBean(json, PhonesecondDatabean.class);
								list.addAll(phonesecondDatabean.data);
								if(adapter == null){
									adapter = new AddressBookclassAdapter(SearchUsernameActivity.this, list,
											R.layout.addressbookclass_item);
									mListView.setAdapter(adapter);
								}
								adapter.notifyDataSetChanged();
							}
						}
						
						@Override
						public void onFailure(String json) {
							// Undoes the increment above, so a later pull asks for the same page
							// again.
							curPager--;
							pullToRefreshLayout.refreshFinish(FAIL);
						}
					});
				}
				
			});
		}
}
