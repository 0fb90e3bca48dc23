/*
 * Runs a site-wide search as the user types and shows the hits in a list, with a radio group of
 * shortcut buttons shown while the box is empty. Each edit and each press of the keyboard's search
 * key post the same request through searchContent. The reply replaces the contents of the shared
 * list that the adapter reads, and a reply for text that has since changed is dropped. Clearing
 * the box brings back the shortcuts, onResume unchecks them so the same one can fire again, and
 * tapping a hit opens it in a web view.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.AllSearchDataAdapter;
import com.soltenia.android.provincialhighcourt.bean.AllSearchDatabean;
import com.soltenia.android.provincialhighcourt.bean.AllSearchDatabean.AllSearchData;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Searchfunction_Activity extends Activity implements OnClickListener, OnCheckedChangeListener, OnItemClickListener {
	
	@ViewInject(R.id.search_key)
	private EditText mEditText;   //输入框
	@ViewInject(R.id.finish_Button)
	private ImageButton mImageButton;   //返回按钮
	@ViewInject(R.id.search_cancel)
	private Button mButton;   //清除按钮
	@ViewInject(R.id.searchfun_group)
	private RadioGroup mRadioGroup;
	@ViewInject(R.id.error_none_textview)
	private TextView mTextView;
	@ViewInject(R.id.searchall_listview)
	private ListView mListView;
	private AllSearchDataAdapter adapter;
	/**
	 * Backing list shared with the adapter; this class only clears and refills it in place, so the
	 * adapter keeps reading the same object.
	 */
	public List<AllSearchData> list = new LinkedList<AllSearchData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchfunction_layout);
		// Injection must run before initView and the listener setup below, because the @ViewInject
		// fields are filled only by this call.
		ViewUtils.inject(this);
		initView();
		
		//隐藏
		mTextView.setVisibility(View.GONE);
		//监听EditText输入键(键盘)
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                /** 判断是否是搜索键   **/
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                	handled = true;
                	/** 隐藏软键盘 **/
                	InputMethodManager imm = (InputMethodManager)mEditText.getContext().
                			getSystemService(Context.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                	//	搜索事件
					search();
                }
                return handled;
            }
        });
		// The watcher calls searchContent on every non-empty edit, so typing a word posts one
		// request per keystroke; the stale-text check in onSuccess keeps only the reply for the
		// latest text.
		mEditText.addTextChangedListener(watcher);
		adapter = new AllSearchDataAdapter(this, list, R.layout.documenttemplate_item);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	/**
	 * 界面初始化
	 */
	private void initView(){
		mRadioGroup.setOnCheckedChangeListener(this);
		mButton.setOnClickListener(this);
		mImageButton.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
	}
	
	/**
	 * 搜索事件
	 */
	private void search(){
		String searchContext = mEditText.getText().toString().trim();
		// Trimmed input, so a box holding only spaces counts as empty and only shows the toast
		// here; the watcher path checks the raw length instead.
		if(TextUtils.isEmpty(searchContext)){
			Toast.makeText(this, "输入框为空，请输入", Toast.LENGTH_LONG).show();
		}else{
			searchContent();
		}
	}
	/*
	 * 输入框变化事件的监听
	 */
	private TextWatcher watcher = new TextWatcher() {
		
		//输入框内容发生变化调用
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Empty text, for example after the cancel button sets it to "", restores the shortcut
			// group and hides both the list and the no-result text.
			if(s.length()==0){
				mRadioGroup.setVisibility(View.VISIBLE);
				mTextView.setVisibility(View.GONE);
				mListView.setVisibility(View.GONE);
			}else{
				searchContent();
				mRadioGroup.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
				
			}
		}
		
		//在改变之前调用
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}
		
		//在改变之后调用
		@Override
		public void afterTextChanged(Editable s) {}
	};
	/**
	 * 搜索内容
	 */
	@SuppressLint("SimpleDateFormat")
	private void searchContent() {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("scope", "0");
		params.addBodyParameter("type", "0");
		// Only the first page of up to 50 hits is requested, over a window from a fixed begin
		// value to today's date formatted as yyyyMMdd.
		params.addBodyParameter("begin", "20160101");
		params.addBodyParameter("end",dateformat.format(new Date()));
		// The untrimmed text is captured so that onSuccess can tell whether the box changed while
		// the request was in flight.
		final String text = mEditText.getText().toString();
		params.addBodyParameter("key", text.trim());
		params.addBodyParameter("size", "50");
		params.addBodyParameter("index", "1");
		Helper.Post(HttpUtil.allString, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				// Example: typing "ab" sends "a" and then "ab"; if the reply for "a" arrives after
				// the user has typed "b", text is "a" but the box holds "ab", so that reply is
				// ignored.
				if(!text.equals(mEditText.getText().toString())){
					return;
				}
				mListView.setVisibility(View.VISIBLE);
				AllSearchDatabean bean = Helper.jsonToBean(result, AllSearchDatabean.class);
				// The list is refilled in place, and an empty result shows the no-result text
				// instead of hiding it.
				list.clear();
				list.addAll(bean.list);
				adapter.notifyDataSetChanged();
				if(list.size()==0){
					//未搜索到结果
					mTextView.setVisibility(View.VISIBLE);
				}else{
					mRadioGroup.setVisibility(View.GONE);
					mTextView.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onFailure(String result) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_cancel:
			//清空
			mEditText.setText("");
			break;
		case R.id.finish_Button:
			//返回
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// This fires only when the checked button changes; the check is cleared on resume so a
		// shortcut can be opened again.
		switch (checkedId) {
		case R.id.searchimg_1:
			Intent intent1 = new Intent();
			intent1.setClass(this, SearchNews_Activity.class);
			startActivity(intent1);
			break;
		case R.id.searchimg_2:
			Intent intent2 = new Intent();
			intent2.setClass(this, SeeCase_Activity.class);
			// SeeCase_Activity reads this extra and switches to its search layout when it equals
			// "search".
			intent2.putExtra("falgs", "search");
			startActivity(intent2);
			break;
		case R.id.searchimg_3:
			Toast.makeText(Searchfunction_Activity.this, "该功能暂未开放", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// clearCheck reports checkedId -1, which falls to the default branch, so no screen is
		// opened by resuming.
		mRadioGroup.clearCheck();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//全部搜索的结果项
		Intent intent=new Intent();
		intent.setClass(this, CourtLayoutWebview.class);
		// The hit's url is appended to a fixed site root to form the page address, and photourl is
		// passed as an empty string.
		intent.putExtra("link", "http://www.court-portal.example"+list.get(position).url);
		intent.putExtra("falg", "search");
		intent.putExtra("title", list.get(position).title);
		intent.putExtra("photourl", "");
		startActivity(intent);
	}
}
