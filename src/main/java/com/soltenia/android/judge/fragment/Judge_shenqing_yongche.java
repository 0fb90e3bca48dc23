/*
 * Shows a pull-to-refresh list of YongChejilu records that are fetched by POST in pages of 30.
 * init asks for page 1 and replaces the list contents. It then builds a fresh adapter and click
 * listener. initOne works out the next page from the current list size and appends only records
 * not already near the end of the list. Every request outcome sends a message to the handler: 1
 * ends the pull-refresh spinner and 2 ends the load-more spinner, and both notify the adapter.
 * onActivityCreated wires the layout before the first init, and tapping a row opens
 * Judge_yongchexiangqing with that record.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltenia.android.judge.activity.Judge_yongchexiangqing;
import com.soltenia.android.judge.adapter.Judge_shenqing_yongche_one_adapter;
import com.soltenia.android.judge.entity.YongChejilu;
import com.soltenia.android.judge.helper.RefreshLayout;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_shenqing_yongche extends Fragment{
	

	@ViewInject(R.id.judge_shenqing_yongche_two_listview)
	private ListView listView;
	@ViewInject(R.id.judge_shenqing_yongche_two_refreshlayout)
	private RefreshLayout swipeRefreshLayout;
	
	private Judge_shenqing_yongche_one_adapter adapter;
	/**
	 * The adapter keeps this same list object, so it is only cleared and filled in place; after
	 * changing it, notifyDataSetChanged through the handler makes the rows follow.
	 */
	private List<YongChejilu> list = new ArrayList<>();
	private UserSharedPreferences user;
	
			/**
			 * The Handler binds to the looper of the thread that builds the fragment, and the UI
			 * calls inside it run there. The adapter null check matters because a load-more can
			 * finish before any init has succeeded and created an adapter.
			 */
			private Handler handler=new Handler(){
				@Override
				public void handleMessage(Message msg) {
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
				
					super.handleMessage(msg);
				}
			};

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.judge_shenqing_yongche_two, container, false);
		ViewUtils.inject(this, view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// user must be set before initUtil and init, because both requests read user.getOauid().
		user = new UserSharedPreferences(getActivity());
		initUtil();
		init();
	}
	/*
	 * 拿用车申请的审批记录
	 */
	private void initData(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("applyID", user.getOauid());
		params.addBodyParameter("sign","gaoyuan");
		Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getClsq_flow", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				
			}
			@Override
			public void onFailure(String json) {
				
			}
		});
	}
	private void initUtil(){
		swipeRefreshLayout.setChildView(listView);
		swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);// 设置进度条的大小，有DEFAULT和LARGE两种，默认为DEFAULT
		// true lets the indicator scale as it is pulled, and 200 is the pixel offset from the top
		// where it comes to rest.
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The thread only calls init. The spinner stays on until one of init's callbacks
				// sends message 1.
				new Thread(new Runnable() {
					@Override
					public void run() {
						init();
					}
				}).start();
			}
		});
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {//上啦加载数据
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The footer loading state stays on until one of initOne's callbacks sends
						// message 2.
						initOne();
					}
				}).start();
			}
		});
	}
	/*
	 * 加载更多 一次加载 30
	 */
	private void initOne(){
		// Integer division picks the page: 0 items gives page 1, 45 gives 45/30+1 = 2, 60 gives 3.
		// A partly filled last page is therefore asked for again, which is why the merge below
		// skips duplicates.
		int page =list.size()/30+1;//一次加载 30条数据
		RequestParams params = new RequestParams();
		params.addBodyParameter("apply", user.getOauid());
		params.addBodyParameter("sign","gaoyuan");
		params.addBodyParameter("pageSize", "30");
		params.addBodyParameter("curPage", String.valueOf(page));
		Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getClsq", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				JSONObject object = null;
				JSONArray jsonArray = null;
				try {
					object = new JSONObject(json);
					jsonArray = object.getJSONArray("data");
					YongChejilu[] jsonToBean = Helper.jsonToBean(jsonArray.toString(), YongChejilu[].class);//获取到数据
					//O(n*m) 效率不高
					int lastPageStart=0;
					// Only the last 30 entries are searched for duplicates. With 45 items the
					// search starts at index 15, and with fewer than 30 it starts at 0.
					if(list.size()>=30){
						lastPageStart=list.size()-30;
					}
					// Each incoming record goes straight in if the list is empty. Otherwise it is
					// compared by getXh with entries from lastPageStart to the end, and a match
					// drops it. Reaching the last index with no match appends it. Appended records
					// grow list.size(), so later records in the same batch are checked against
					// them too. A list record with an empty Xh never counts as a match.
					for (int j = 0; j < jsonToBean.length; j++) {
						if(list.isEmpty()){
							list.add(jsonToBean[j]);
							continue;
						}
						for (int i = lastPageStart; i < list.size(); i++) {
							if(!TextUtils.isEmpty(list.get(i).getXh())){
								if(list.get(i).getXh().equals(jsonToBean[j].getXh())){
									break;
								}
							}
							if(i==list.size()-1){
								list.add(jsonToBean[j]);
								break;
							}
						}
					}
					// Message 2 is sent on success, on a JSON error and on failure alike, so the
					// load-more state always ends.
					handler.sendEmptyMessage(2);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}
			@Override
			public void onFailure(String json) {
				handler.sendEmptyMessage(2);
			}
		});
	}
	/*
	 * 加载最新数据一次加载 30
	 */
	private void init(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("apply", user.getOauid());
		params.addBodyParameter("sign","gaoyuan");
		params.addBodyParameter("pageSize", "30");
		// Refresh always asks for the first page, whatever has been loaded before.
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getClsq", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				JSONObject object = null;
				JSONArray jsonArray = null;
				try {
					object = new JSONObject(json);
					jsonArray = object.getJSONArray("data");
					YongChejilu[] jsonToBean = Helper.jsonToBean(jsonArray.toString(), YongChejilu[].class);//获取到数据
					// The list is cleared only after the response has parsed. A bad response or a
					// failure leaves the old rows in place.
					list.clear();
					for (int i = 0; i < jsonToBean.length; i++) {
						list.add(jsonToBean[i]);
					}
					//进行数据展示
					adapter = new Judge_shenqing_yongche_one_adapter(getActivity(), list,R.layout.judge_shenqing_yongche_one_item);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// The click reads the shared list when it happens, so position indexes
							// the current contents.
							showInfo(list, position);
						}
					});
					handler.sendEmptyMessage(1);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}
			@Override
			public void onFailure(String json) {
				handler.sendEmptyMessage(1);
			}
		});
		
	}
	/*
	 * 查看信息
	 */
	public void showInfo(List<YongChejilu> list,int position){
		Intent intent = new Intent(getActivity(), Judge_yongchexiangqing.class);
		// This putExtra overload needs YongChejilu to be Serializable or Parcelable.
		intent.putExtra("entity", list.get(position));
		startActivity(intent);
	}
}
