/*
 * Shows a selectable list of courts fetched from the server and passes the chosen ones to
 * SendNotification. onCreate injects the views and starts the first fetch, then builds the adapter
 * over two parallel lists. list holds the court records and arrayList holds one flag map per row
 * at the same index. Tapping a row flips its flag, and the keyboard search key refetches using the
 * typed keyword. The confirm button joins the flagged rows into strings sent as extras with pushid
 * "555".
 */
package com.soltenia.android.judge.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.SelectNotionOneAdapter;
import com.soltenia.android.judge.entity.SelectCourtNamebean;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne.OnRefreshListener;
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

/**
 * 法院列表
 */
@SuppressLint("NewApi")
public class SendNotifCountName extends Activity implements OnClickListener,OnItemClickListener{
	
	@ViewInject(R.id.judge_yuyue_foodlist_listview)
	private ListView  mListView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.title_paizhao)
	private Button  ok;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton  rightButton;
	@ViewInject(R.id.judge_yuyue_foodlist_refreshlayout)
	private PullToRefreshLayoutOne pulltoLayout;
	@ViewInject(R.id.search_notifition)
	private EditText mEditText;
	private UserSharedPreferences usp;
	/**
	 * Court rows shown by the adapter; row i must line up with arrayList entry i, because
	 * selection is stored only by position.
	 */
	private List<SelectCourtNamebean.SelectCourtName> list = new LinkedList<SelectCourtNamebean.SelectCourtName>();
    /**
     * One map per row with key "flag" holding the string "true" or "false"; it is cleared and
     * extended in step with list.
     */
    private ArrayList<HashMap<String,String>> arrayList;
	/**
	 * Sent as curPage; nothing in this class changes it, so every request asks for page 1 with a
	 * pageSize of 200.
	 */
	private int page = 1;
	private SelectNotionOneAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yuyue_foodlist);
		ViewUtils.inject(this);
		usp = new UserSharedPreferences(this);
		initView();
		// First fetch with no keyword; pull is empty, so the response replaces any rows already
		// present.
		initData("","");
		arrayList=new ArrayList<HashMap<String,String>>();
		adapter = new SelectNotionOneAdapter(list,SendNotifCountName.this,arrayList);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		initMoreData();
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
            
            @Override  
            public boolean onEditorAction(TextView v, int actionId,  
                    KeyEvent event) {  
                // 当按了搜索之后关闭软键盘 
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  
                    ((InputMethodManager) mEditText.getContext()  
                            .getSystemService(Context.INPUT_METHOD_SERVICE))  
                            .hideSoftInputFromWindow(  
                            		SendNotifCountName.this.getCurrentFocus()  
                                            .getWindowToken(),  
                            		InputMethodManager.HIDE_NOT_ALWAYS);  
                    // 执行搜索逻辑 
                    initData("",mEditText.getText().toString().trim());
                    // Returning true consumes the search action; any other editor action returns
                    // false and keeps its default handling.
                    return true;  
                }  
                return false;  
            }  
        });  
		
	}
	/**
	 * 下拉上拉刷新
	 */
	private void initMoreData() {
        // Neither gesture requests data; each only ends the layout's animation with the code
        // passed.
        pulltoLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
            	pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
            	pullToRefreshLayout.loadmoreFinish(2);
            }
        });
    }
	/**
	 * 数据获取
	 */
	private void initData(final String pull,String sousuo) {
		// Posts the keyword as wd along with the stored login permission and court code. pull
		// decides whether the reply replaces or extends the rows. Example: searching for a word
		// sends wd set to that word and curPage 1, and the reply's data rows become the whole
		// list.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign",HttpUtil.sign);
		params.addBodyParameter("wd",sousuo);
		params.addBodyParameter("qx", usp.getloginQuan());
		params.addBodyParameter("fybm", usp.getfybm());
		// fybm1 is the first four characters of the stored court code, so a code "ABCDEF" is sent
		// as "ABCD".
		params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
		params.addBodyParameter("pageSize",200+"");
		params.addBodyParameter("curPage",page+"");
		Helper.Post("http://203.0.113.10/Api/index.php/home/judge/allCourtList",params,new OnHandleCallback() {						
			@Override
			public void onSuccess(String json) {					
				Log.i("Xing", json);
			    // The load-more indicator is closed before parsing, so it ends whatever the reply
			    // contains.
			    pulltoLayout.loadmoreFinish(0);
				SelectCourtNamebean bean = Helper.jsonToBean(json, SelectCourtNamebean.class);						
				// Every call in this class passes an empty pull, so every successful reply
				// replaces the rows rather than appending them.
				if (TextUtils.isEmpty(pull)) {		
					list.clear();
					// 选中状态与列表按位置对应，需一起清空
					arrayList.clear();
				}
				list.addAll(bean.data);
				// Appends exactly one unselected flag map per new court, which keeps the two lists
				// the same length and aligned.
				for (int i = 0; i < bean.data.size(); i++) {
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put("flag", "false");
					arrayList.add(hashMap);
				}
				adapter.notifyDataSetChanged();											
			}
			@Override
			public void onFailure(String json) {			
		        // On failure the rows stay as they were and only the indicator is closed.
		        pulltoLayout.loadmoreFinish(1);
			}
		});		
	}
	/**
	 * 初始化view
	 */
	@SuppressWarnings("static-access")
	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		title.setText("选择法院");
		back.setOnClickListener(this);
		// This screen hides the right title button and shows the search box and the confirm
		// button.
		rightButton.setVisibility(rightButton.GONE);
		mEditText.setVisibility(View.VISIBLE);
		ok.setVisibility(ok.VISIBLE);
		ok.setText("确定");
		ok.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;	
		case R.id.title_paizhao:
		{
			// buff collects fybm values, each followed by a comma. buff1 collects fymc names, each
			// followed by a full-width semicolon. Both are built in list order from the flagged
			// rows only.
			StringBuffer buff = new StringBuffer();
			StringBuffer buff1 = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				
				if (arrayList.get(i).get("flag").equals("true")) {
					buff.append(list.get(i).fybm+",");
					buff1.append(list.get(i).fymc+"；");
				}
			}		
			// If nothing is flagged, the buffer is empty, so a toast asks for a selection and no
			// screen opens.
			if (TextUtils.isEmpty(buff.toString())) {
				Toast.makeText(SendNotifCountName.this, "请选择发送对象", Toast.LENGTH_LONG).show();
				return;
			}else{
				Intent intent = new Intent(SendNotifCountName.this,SendNotification.class);
				// The trailing separator is dropped: with courts A1 and B2 flagged, "A1,B2,"
				// becomes "A1,B2", and the name string is trimmed the same way.
				intent.putExtra("id", buff.toString().substring(0, buff.toString().length()-1));
				intent.putExtra("courtname",buff1.toString().substring(0, buff1.toString().length()-1));
				// pushid "555" makes SendNotification label the selection as courts and post the
				// id string as fylistjson.
				intent.putExtra("pushid", "555");
				startActivity(intent);			
			}
		}
			break;	
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
		// Flips the stored flag for the tapped position, then redraws so the adapter can show the
		// new state.
		if (arrayList.get(position).get("flag").equals("false")) {
			arrayList.get(position).put("flag", "true");
		} else {
			arrayList.get(position).put("flag", "false");
		}			
		adapter.notifyDataSetChanged();
	}
	
}
