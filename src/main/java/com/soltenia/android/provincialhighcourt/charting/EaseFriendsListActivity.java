/*
 * Shows a paged contact list fetched from the gethuanxinperson endpoint, 50 rows per page, with a
 * keyword search and pull-up paging that share the curPage and keyword fields. initData appends
 * page 1 with no keyword. A search from the soft keyboard resets curPage to 1, stores the keyword
 * and replaces the list. Each load-more advances curPage and appends the next page, adding the
 * stored keyword when one is set. A failed load-more steps curPage back, so the same page is asked
 * for next time. The title button opens Selectcontacts_Activity.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.db.EaseFriendDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class EaseFriendsListActivity extends Activity implements View.OnClickListener {
	/**
	 * These result codes are passed to the PullToRefreshLayout finish calls in Moreinfo.
	 */
	public static int SUCCEED=0;
	public static int FAIL=1;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftImageButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	@ViewInject(R.id.title_paizhao)
	private Button  mButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightImageButton;
	@ViewInject(R.id.frends_listview)
	private ListView mListView;
	@ViewInject(R.id.query)
	private EditText mEditText;
	@ViewInject(R.id.friend_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	
	/**
	 * The adapter wraps this same list. Searches replace its contents, while the first load and
	 * load-more append to it.
	 */
	private List<EaseFriendDatabean.EaseFriendData > list =new LinkedList<>();
	private EaseFriendsListAdapter adapter;
	/**
	 * The page number most recently requested, starting at 1 for the first load.
	 */
	private int curPage = 1;
	/**
	 * Keyword of the last search, sent again with load-more.
	 */
	private String keyword = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ease_frend_listview);
		ViewUtils.inject(this);
		initView();
		// initData runs before adapter is assigned below, and its success callback calls
		// adapter.notifyDataSetChanged.
		initData();
		Moreinfo();
		adapter=new EaseFriendsListAdapter(this, list);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		
		/**
		 * 对软键盘上搜索按钮设置监听器
		 */
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
            @Override  
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
                boolean isSearch = false;  
                // Only the search action is handled. Returning false for any other action leaves
                // it unconsumed.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {  
                    //开始搜索  
               	 //隐藏虚拟键盘
               	InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
               	 // The keyboard is hidden before the search starts.
               	 imm.hideSoftInputFromWindow(EaseFriendsListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                	search();
                    isSearch = true;  
                }  
                return isSearch;  
            }  
        });  
		
	}
	private void initView() {
		mTextView.setText("联系人列表");
		mRightImageButton.setVisibility(View.GONE);
		mButton.setVisibility(View.VISIBLE);
		mButton.setText("+ 建群");
		mLeftImageButton.setOnClickListener(this);
		mButton.setOnClickListener(this);
	}
	
	/**
	 * 执行搜索 
	 */
	private void search() {
		String searchContext=mEditText.getText().toString().trim();
		// The text is trimmed, so whitespace-only input counts as empty. It only shows a toast and
		// leaves the list, curPage and keyword unchanged.
		if (TextUtils.isEmpty(searchContext)) {
			Toast.makeText(this, "输入框为空，请输入", Toast.LENGTH_LONG).show();
		}else {
			//进行从网络拿数据
			searchContent();
		}
	}
	/** 
	 * 获取Text输入的内容 
	 */  
	private void searchContent() { 
		// Resetting to 1 makes the next load-more ask for page 2 of the new search.
		curPage = 1;
	
		RequestParams params=new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("pageSize", "50");
		// The field is read again and stored, so load-more sends the same keyword.
		keyword = mEditText.getText().toString().trim();
		params.addBodyParameter("wd",keyword);
		params.addBodyParameter("curPage",String.valueOf(curPage));

		Helper.Post(HttpUtil.gethuanxinperson,params , new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				EaseFriendDatabean bean=Helper.jsonToBean(json, EaseFriendDatabean.class);
				// Clearing first makes the search results replace the earlier rows instead of
				// adding to them.
				list.clear();
				list.addAll(bean.data);				
				adapter.notifyDataSetChanged();
			}
			@Override
			public void onFailure(String json) {	
			}
		});
	}  
	private void initData() {
		RequestParams params=new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("pageSize", "50");
		params.addBodyParameter("curPage",String.valueOf(curPage));

		Helper.Post(HttpUtil.gethuanxinperson,params , new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				EaseFriendDatabean bean=Helper.jsonToBean(json, EaseFriendDatabean.class);
				// Page 1 is appended without clearing, because the list starts empty.
				list.addAll(bean.data);
				adapter.notifyDataSetChanged();
			}
			@Override
			public void onFailure(String json) {	
			}
		});
	}
	
	/**
	 * 上拉加载下拉刷新
	 */
	private void Moreinfo() {
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// A pull-down finishes at once without fetching, so only search and load-more
				// change the list.
				pullToRefreshLayout.refreshFinish(SUCCEED);
			}
			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

				// Advances before requesting, e.g. after the first load the first pull asks for
				// page 2. After a search, its keyword is sent so more pages stay filtered.
				curPage+=1;
				RequestParams params=new RequestParams();
				params.addBodyParameter("sign", HttpUtil.sign);
				params.addBodyParameter("pageSize", "50");
				if (!TextUtils.isEmpty(keyword)) {
					params.addBodyParameter("wd",keyword);
				}
				params.addBodyParameter("curPage",String.valueOf(curPage));

				Helper.Post(HttpUtil.gethuanxinperson,params , new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {
						// The load-more indicator is closed before the response is parsed and
						// appended.
						pullToRefreshLayout.loadmoreFinish(SUCCEED);
						EaseFriendDatabean bean=Helper.jsonToBean(json, EaseFriendDatabean.class);
						list.addAll(bean.data);
						adapter.notifyDataSetChanged();
					}
					@Override
					public void onFailure(String json) {	
						// Undoes the advance so a retry asks for the same page. For example,
						// curPage 2 becomes 3 for the request, drops back to 2 on failure, and the
						// next pull asks for 3 again.
						curPage-=1;
						pullToRefreshLayout.loadmoreFinish(FAIL);
					}
				});
			}
		});
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.title_paizhao:
			startActivity(new Intent(EaseFriendsListActivity.this, Selectcontacts_Activity.class));
			break;
		}
	}

}
