/*
 * Lets the user search people, tick any number of them, and pass the ticked ones to the
 * SendNotification screen. Two parallel lists hold the state. list holds the returned people.
 * arrayList holds one map per person whose "flag" is the string "true" or "false". onItemClick
 * flips a flag, and the confirm button walks both lists by the same index, so they must always
 * keep the same length and order.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.SendPeopleAdapter;
import com.soltenia.android.judge.entity.SendPeopleDatabean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SendPeopleNotionActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	@ViewInject(R.id.Documenttemplate_listview)
	private ListView mListView;// 列表
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;// 返回上一层按钮
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightbuttonButton;// 右侧按钮
	@ViewInject(R.id.search_case_edittexta)
	private EditText searchEditText;// 搜索框
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.title_paizhao)
	private Button mButton;//确定
	private UserSharedPreferences usp;
	private SendPeopleAdapter adapter;
	/**
	 * Returned people for the current search; index i here matches index i in arrayList.
	 */
	private List<SendPeopleDatabean.SendPeopleData> list = new LinkedList<SendPeopleDatabean.SendPeopleData>();
	/**
	 * Selection state: one map per entry of list, with key "flag" holding "true" or "false". It is
	 * created in onCreate and refilled on every successful search.
	 */
	private ArrayList<HashMap<String, String>> arrayList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.documenttemplate_layout);
		ViewUtils.inject(this);
		initView();
		arrayList=new ArrayList<HashMap<String,String>>();
		usp=new UserSharedPreferences(SendPeopleNotionActivity.this);
		// A search runs only when the keyboard's search action fires; typing alone sends nothing.
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					//隐藏软键盘
					InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);

					// Hides the keyboard before the request so the list is visible when results
					// arrive.
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					Searchinfo(searchEditText.getText().toString().trim());
					return true; // 消耗掉这个事件。
				}
				return false; // 让其他 listener 继续处理这个事件。
			}
		});
	}
	//搜索数据
	private void Searchinfo(String str){
		// Asks for page 1 with 50 rows, so at most the first 50 matches are shown and no further
		// page is fetched.
		RequestParams params=new RequestParams();
		params.addBodyParameter("sign",HttpUtil.sign);
		params.addBodyParameter("qx", usp.getloginQuan());
		params.addBodyParameter("wd", str);
		params.addBodyParameter("fybm", usp.getfybm());
		// fybm1 is the first four characters of the stored court code; a code shorter than four
		// characters makes substring throw before any request is sent.
		params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
		params.addBodyParameter("pageSize",50+"");
		params.addBodyParameter("curPage", 1+"");
		Helper.Post("http://203.0.113.10/Api/index.php/home/judge/allPeopleList", params, new OnHandleCallback(){
			@Override
			public void onSuccess(String str) {
				Log.i("Xing", str);
				// Both lists are cleared before refilling, so each search replaces the earlier
				// results and drops every earlier tick.
				list.clear();
				arrayList.clear();
				SendPeopleDatabean people=Helper.jsonToBean(str, SendPeopleDatabean.class);
				list.addAll(people.data);
				// Adds one unticked flag per returned person, keeping arrayList the same size as
				// list.
				for(int i=0;i<people.data.size();i++){
					HashMap<String, String> hashMap=new HashMap<String, String>();
					hashMap.put("flag", "false");
					arrayList.add(hashMap);
				}
				// A new adapter is built for every result and given both lists, so rows and ticks
				// come from the same data.
				adapter=new SendPeopleAdapter(SendPeopleNotionActivity.this,list,arrayList);
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			@Override
			public void onFailure(String str) {
				// On failure the lists are emptied as well, so stale rows cannot be ticked and
				// sent. The adapter is only notified when an earlier search created one.
				list.clear();
				arrayList.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				Toast.makeText(SendPeopleNotionActivity.this, "搜索失败，请重试", Toast.LENGTH_LONG).show();
			}
		});
	}
	//初始化view
	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		searchEditText.setVisibility(View.VISIBLE);
		mTitleTextView.setText("选择个人推送");
		mButton.setText("确定");
		mButton.setVisibility(View.VISIBLE);
		mRightbuttonButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		mButton.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlebar_finish://返回键
			this.finish();
			break;
		case R.id.title_paizhao://发推送
			StringBuffer buff=new StringBuffer();
			StringBuffer buff1=new StringBuffer();
			// Collects ticked entries in list order. Ids are joined with "," and names with a
			// full-width "；", each leaving a trailing separator.
			for(int i=0;i<list.size();i++){
				if (arrayList.get(i).get("flag").equals("true")) {
					buff.append(list.get(i).appid+",");
					buff1.append(list.get(i).xm+"；");
				}
			}
			// When nothing is ticked, buff stays empty, so the user gets a prompt and no screen
			// opens.
			if (TextUtils.isEmpty(buff.toString())) {
				Toast.makeText(SendPeopleNotionActivity.this, "请选择发送对象", Toast.LENGTH_LONG).show();
			}else {
				Intent	intent=new Intent(SendPeopleNotionActivity.this, SendNotification.class);
				// Drops the trailing separator: for ticked ids "a1" and "b2", buff is "a1,b2," and
				// the extra becomes "a1,b2".
				intent.putExtra("id", buff.toString().substring(0, buff.toString().length()-1));
				intent.putExtra("courtname", buff1.toString().substring(0, buff1.toString().length()-1));
				intent.putExtra("pushid", "222");
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Toggles the tapped row's flag between "false" and "true", then redraws so the row shows
		// its new state.
		if (arrayList.get(position).get("flag").equals("false")) {
			arrayList.get(position).put("flag", "true");
		}else{
			arrayList.get(position).put("flag", "false");
		}
		adapter.notifyDataSetChanged();
	}
}
