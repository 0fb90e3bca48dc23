/*
 * Shows a searchable, paged list of legal-help entries fetched by POST from the URL passed in the
 * launching Intent, with the title picked from the Intent's id extra. onCreate wires the views,
 * then initData loads page 1 and builds the adapter over the shared list. Pull-to-refresh reruns
 * initData, and load-more runs initDataOne to append the next page. Both report back through the
 * handler, which stops the matching spinner and refreshes the adapter. The search button stores
 * the trimmed text in guanjianci and reloads page 1, so later refreshes and loads reuse it.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.helper.RefreshLayout;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.LawyerHelp_adapter;
import com.soltenia.android.provincialhighcourt.bean.LaywyerHelpEntity;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LayerHelp extends Activity implements View.OnClickListener{
	@ViewInject(R.id.lawyerhelp_layout)
	private LinearLayout layout;
	@ViewInject(R.id.lawyerhelp_layout_button)
	private Button button;
	@ViewInject(R.id.lawyerhelp_layout_edittext)
	private EditText edittext;
	@ViewInject(R.id.lawyerhelp_listview)
	private ListView listView;
	@ViewInject(R.id.lawyerhelp_refreshlayout)
	private RefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	/**
	 * Backs the adapter: initData replaces it with the first page's data, and initDataOne appends
	 * to it.
	 */
	private List<LaywyerHelpEntity.LaywyerHelpBean>list = new ArrayList<LaywyerHelpEntity.LaywyerHelpBean>();
	/**
	 * guanjianci stays null until the search button stores the edit box text; Url is copied from
	 * the Intent's url extra.
	 */
	private String guanjianci,Url;
	private LawyerHelp_adapter adapter;
	/**
	 * True while the search layout was last made visible by the title-bar search button.
	 */
	private boolean flag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lawyerhelp);
		ViewUtils.inject(this);
		initRefresh();
		initTitle();
		initUtil();
		// Runs before any search, so guanjianci is still null for this first request.
		initData(guanjianci, Url);
	}

	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		button.setOnClickListener(this);
		sousuo.setOnClickListener(this);
		ScreenUtils.setTransparentStatusBar(this);
	}

	private void initUtil() {
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		int id = intent.getIntExtra("id", 0);
		// Any other id, including the default 0 when the extra is missing, gets the second title.
		if(id==1){
			text.setText("法律援助");			
		}else {
			text.setText("法律服务所");
			
		}
		Url = url;
	}

	private void initRefresh() {
		swipeRefreshLayout.setLoading(false);
		swipeRefreshLayout.setRefreshing(false);
		swipeRefreshLayout.setChildView(listView);
		swipeRefreshLayout.setSize(0);
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
		
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
			  // The request is started from a new thread, and its result reaches the views only
			  // through handler message 1.
			  new Thread(new Runnable() {
					
					@Override
					public void run() {
						initData(guanjianci, Url);
					}
				}).start();
			}
		});
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
			   new Thread(new Runnable() {					
					@Override
					public void run() {
						initDataOne(guanjianci, Url);
					}
				}).start();
			}
		});
   }
    private void initDataOne(String guanjianci, String url2) {
		// Derives the next page from the current list size: with 45 items, 45 / 20 + 1 = 3, so
		// curPage is 3.
		int pager = list.size() / 20 + 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("wd", guanjianci);
		params.addBodyParameter("curPage", String.valueOf(pager));
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("sign", "gaoyuan");
		Helper.Post(url2, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject obj = new JSONObject(result);
					LaywyerHelpEntity jsonToBean = Helper.jsonToBean(obj
							.toString(), LaywyerHelpEntity.class);
					// Only the last 20 items are compared for duplicate ids: with 45 items j is
					// 25, so indices 25 to 44 are checked.
					int j = 0;
					if(list.size()>=20){
						j = list.size()-20;
					}		//重复追加问题
					for (int i = 0; i < jsonToBean.data.size(); i++) {
						// n is read before each new item's scan, so an item is added once, when
						// the scan reaches index n - 1 without finding its id; a match breaks out
						// and skips it.
						for(int k = j, n = list.size();k< n;k++){
							if(!TextUtils.isEmpty(list.get(k).id)
									&& list.get(k).id.equals(jsonToBean.data.get(i).id)){
								break;	
							}
							if(k==n-1){
								list.add(jsonToBean.data.get(i));
							}
						}
					}
					// Message 2 ends the load-more spinner whether parsing succeeded or not.
					handler.sendEmptyMessage(2);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}

			}

			@Override
			public void onFailure(String result) {
				handler.sendEmptyMessage(2);
			}
		});
	}
	/**
	 * Created in a field initializer, so it runs on the activity's creating thread. what 1 ends
	 * pull-to-refresh after initData; what 2 ends load-more after initDataOne.
	 */
	private	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				swipeRefreshLayout.setRefreshing(false);
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
			}
			if(msg.what==2){
				swipeRefreshLayout.setLoading(false);
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
			}
		};
	};
	private void initData(String guanjianci2, String url) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("wd", guanjianci2);
		// Always asks for page 1, so a search or refresh restarts paging.
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("sign", "gaoyuan");
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject obj = new JSONObject(result);
					LaywyerHelpEntity jsonToBean = Helper.jsonToBean(obj
							.toString(), LaywyerHelpEntity.class);
					list.clear();
					// The field now refers to the parsed data, and the new adapter is built on
					// that same list, so initDataOne's later appends show up after
					// notifyDataSetChanged.
					list = jsonToBean.data;
					adapter = new LawyerHelp_adapter(LayerHelp.this, list,
							R.layout.judge_jinengshouce_item);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							// arg2 is the clicked position, used to pass that entry's content and
							// title to the detail screen.
							showInfo(list.get(arg2).content,list.get(arg2).title);
						}
					});
					handler.sendEmptyMessage(1);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}

			}

			@Override
			public void onFailure(String result) {
				handler.sendEmptyMessage(1);
			}
		});
	}
	
	private void showInfo(String content, String title) {
		Intent intent = new Intent(this,LawyerHelpLoadWeb.class);
		intent.putExtra("title", title);
		intent.putExtra("content", content);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_seclent:
			// Each press of the title-bar search button flips the search layout between visible
			// and gone.
			if(flag==false){
				layout.setVisibility(View.VISIBLE);
				flag = true;
			}else if(flag == true){
				layout.setVisibility(View.GONE);
				flag =false;
			}
			break;
		case R.id.lawyerhelp_layout_button:
			layout.setVisibility(View.GONE);
			// The trimmed text becomes the keyword for this load and every later refresh and
			// load-more.
			guanjianci = edittext.getText().toString().trim();
			initData(guanjianci, Url);
			break;
		default:
			break;
		}
	}
}
