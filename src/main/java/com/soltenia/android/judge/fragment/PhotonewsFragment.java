/*
 * Shows a news list for the category id passed as argument "arg", and for category "402" also an
 * image carousel that turns by itself. initDatas posts the first page (nstart 1, nend 10, stype 1)
 * and, on success, rebuilds the list adapter and, for "402", the carousel from the same "info"
 * payload. Pull-to-refresh runs initDatas again. Loading more at the bottom sets a start/end
 * window and calls initDatasOne (stype 2), whose rows are merged through panduan. Between onStart
 * and onStop, a ScrollTask advances currentItem every five seconds and messages mMyHandler, which
 * moves the ViewPager. onPageSelected keeps currentItem and the caption in step with manual
 * swipes.
 */
package com.soltenia.android.judge.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Advphoto_ActivityWeb;
import com.soltenia.android.judge.adapter.PhotoNewsAdapter;
import com.soltenia.android.judge.adapter.ViewPagerAdapter;
import com.soltenia.android.judge.entity.AdvListviewdatabean;
import com.soltenia.android.judge.entity.AdvPhotobean;
import com.soltenia.android.judge.helper.RefreshLayout;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotonewsFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	@ViewInject(R.id.relativelayout_news)
	private RelativeLayout mRelativeLayout;
	@ViewInject(R.id.viewPager)
	private ViewPager mViewPager;
	@ViewInject(R.id.photonews_listview)
	private ListView mListView;
	@ViewInject(R.id.allposition_numtv)
	private TextView allPositioTextView;
	@ViewInject(R.id.judge_xinwen_photonews_refreshlayout)
	private RefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.tv_intro)
	private TextView mIntroTv;
	@ViewInject(R.id.position_tv)
	private TextView positionTv;
	private ViewPagerAdapter mViewPagerAdapter;
	/**
	 * Created in onActivityCreated, which runs before onStart, so it already exists when onStart
	 * schedules it.
	 */
	private ScrollTask mtask;
	/**
	 * Index of the carousel page to show; written by onPageSelected and by ScrollTask, and read by
	 * mMyHandler.
	 */
	private int currentItem = 0;
	/* 用于从服务器中获取到数据的解析后的bean */
	public List<AdvPhotobean.AdvPhoto> advlist = new ArrayList<AdvPhotobean.AdvPhoto>();
    /**
     * Replaced with a new PhotoNewsAdapter on every first-page load; initDatasOne only notifies
     * it.
     */
    private PhotoNewsAdapter adapter;
	private String title;
	/**
	 * Rows shown in the list, shared by the adapter, panduan and onItemClick; its size sets the
	 * next load window.
	 */
	private List<AdvListviewdatabean.AdvListviewdata> list = new ArrayList<>();
	/**
	 * Window sent as nstart/nend by initDatasOne; onLoad overwrites both values before each call.
	 */
	private int start=0;
	private int end=10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.photonews_layouts, container,
				false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The fragment must be created with an arguments Bundle; the value becomes ncataid in both
		// requests and selects the "402" carousel mode.
		title = getArguments().getString("arg");
		initRefreshLayout();
		if ("402".equals(title)) {
			mRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			mRelativeLayout.setVisibility(View.GONE);
		}
		mtask = new ScrollTask();
		setLinstener();
		initDatas();
		mListView.setOnItemClickListener(this);
	}

	public void initRefreshLayout() {

		swipeRefreshLayout.setChildView(mListView);
		swipeRefreshLayout.setSize(0);
		// The spinner stops 200 pixels down and scales as it appears.
		swipeRefreshLayout.setProgressViewEndTarget(true, 200);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						new Thread(new Runnable() {
							public void run() {
								initDatas();
							}
						}).start();
					}
				});
		swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

			@Override
			public void onLoad() {
				new Thread(new Runnable() {
					public void run() {
						if ("402".equals(title)) {
							// With 10 rows loaded, category "402" requests start=15, end=24, while
							// other categories request start=11, end=20; each window spans ten
							// numbers. The extra offset of 5 for "402" is the same one onItemClick
							// adds to pagerid.
							start= list.size()+5;
							end=start+9;
							initDatasOne();
						} else {
							start=list.size()+1;
							end=start+9;
							initDatasOne();
							 
						}
					}
				}).start();

			}
		});

	}

	/**
	 * 给ViewPager设置监听事件
	 */
	private void setLinstener() {
		// 设置viewpager的滑动事件
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Syncing currentItem here makes the next automatic step continue from the page
				// the user swiped to.
				currentItem = position;
				updateIntroAndDot();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Each call builds a fresh adapter over advlist, so the pager always reflects the list
		// just loaded.
		mViewPagerAdapter = new ViewPagerAdapter(advlist, getActivity(), title);
		mViewPager.setAdapter(mViewPagerAdapter);
		updateIntroAndDot();
		mViewPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * 更新介绍文字和当前页码
	 */
	private void updateIntroAndDot() {
		int index = 0;
		if (advlist.size() != 0) {
			// The modulo maps the pager position to a data index: with 3 photos, position 4 gives
			// index 1, showing the second caption and "2" beside the "/3" total. With no photos
			// the caption is left alone and the counter reads 1.
			index = mViewPager.getCurrentItem() % advlist.size();
			mIntroTv.setText(advlist.get(index).title);
		}
		positionTv.setText(String.valueOf(index + 1));
	}

	/**
	 * 每隔五秒执行 任务轮播下一张
	 */
	private ScheduledExecutorService scheduledExecutorService;

	@Override
	public void onStart() {
		// A new executor is made on every onStart because one that has been shut down cannot
		// accept tasks again.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 延迟一秒后每隔五秒执行
		scheduledExecutorService.scheduleAtFixedRate(mtask, 1, 5,
				TimeUnit.SECONDS);
		super.onStart();
	}

	@Override
	public void onStop() {
		// shutdown cancels the remaining periodic runs, so the carousel stops turning while the
		// fragment is stopped.
		scheduledExecutorService.shutdown();

		super.onStop();
	}

	/**
	 * 切换到当前轮播图
	 */
	@SuppressLint("HandlerLeak")
	private Handler mMyHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The Handler was created on the main thread, so the pager is moved there; the message
			// carries nothing and the target is read from currentItem.
			mViewPager.setCurrentItem(currentItem);
		}
	};

	private void initDatasOne() {
		
	// Same request as initDatas except stype is 2 and the range comes from start and end.
	RequestParams params = new RequestParams();
	params.addBodyParameter("basc", "0");
	params.addBodyParameter("type", "2");
	params.addBodyParameter("stype", "2");
	params.addBodyParameter("sign", "gaoyuan");
	params.addBodyParameter("nend", String.valueOf(end));
	params.addBodyParameter("nstart", String.valueOf(start));
	params.addBodyParameter("strstartctime", "");
	params.addBodyParameter("strendctime", "");
	params.addBodyParameter("ibase64", "0");
	params.addBodyParameter("bref", "1");
	params.addBodyParameter("ncataid", title);
	
	Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getNwwzlist", params, new OnHandleCallback() {
		
		@Override
		public void onSuccess(String json) {
			// The loading flag is cleared before parsing, so it is off even when the JSON cannot
			// be read.
			swipeRefreshLayout.setLoading(false);
			try {
				JSONObject jsonObject =
						new JSONObject(json);
				// Only a state of "1" leads to parsing; any other state leaves the list as it is.
				if ("1".equals(jsonObject.getString("state"))) {
					AdvListviewdatabean advListviewdata=Helper.jsonToBean(jsonObject.getString("info"), AdvListviewdatabean.class);
					if (advListviewdata.data !=null) {
						panduan(advListviewdata.data);
						adapter.notifyDataSetChanged();
						swipeRefreshLayout.setLoading(false);
	
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onFailure(String json) {
			 
			swipeRefreshLayout.setLoading(false);
		}
	});

	}

	/**
	 * For each new item, scans the last 11 rows of list (or the whole list if it is shorter) for a
	 * row with the same title and time. A match ends the scan; reaching the last row without a
	 * match appends the item. With 20 rows, indices 9 to 19 are checked. An item appended during
	 * the loop falls inside the scanned range, so a repeat within the same batch is caught too.
	 */
	private void panduan(List<AdvListviewdatabean.AdvListviewdata> list1) {

		int lastRowsStart = 0;
		if (list.size() >= 11) {
			lastRowsStart = list.size() - 11;
		}
		for (int j = 0; j < list1.size(); j++) {
			for (int i = lastRowsStart; i < list.size(); i++) {
				if (list.get(i).title.equals(list1.get(j).title)
						&& list.get(i).time.equals(list1.get(j).time)) {
					break;
				} else if (i == list.size() - 1) {

					list.add(list1.get(j));

				}
			}
		}

	}

	/**
	 *轮播数据和列表数据
	 */
	private void initDatas() {

		// The first page is always requested as items 1 to 10 with stype 1.
		RequestParams params = new RequestParams();
		params.addBodyParameter("basc", "0");
		params.addBodyParameter("type", "2");
		params.addBodyParameter("stype", "1");
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("nend", "10");
		params.addBodyParameter("nstart", "1");
		params.addBodyParameter("strstartctime", "");
		params.addBodyParameter("strendctime", "");
		params.addBodyParameter("ibase64", "0");
		 
		params.addBodyParameter("bref", "1");
		params.addBodyParameter("ncataid", title);
		
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getNwwzlist", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
		 
				try {
					JSONObject jsonObject =
							new JSONObject(json);
					if ("1".equals(jsonObject.getString("state"))) {
						 
						if ("402".equals(title)) {
							 
							// The same "info" payload is parsed twice: as AdvPhotobean for the
							// carousel roll here, and as AdvListviewdatabean for the list rows
							// below.
							AdvPhotobean adv=Helper.jsonToBean(jsonObject.getString("info"), AdvPhotobean.class);
                             advlist.clear();
                             advlist.addAll(adv.roll);
                             // Total photo count shown after positionTv, for example "/3".
                             allPositioTextView.setText("/" + advlist.size());
 							initData();
 							// After initData binds the new adapter, this message moves the pager
 							// to currentItem, as kept from before the reload.
 							mMyHandler.obtainMessage().sendToTarget();
 							 
 							AdvListviewdatabean data =  Helper.jsonToBean(jsonObject.getString("info"), AdvListviewdatabean.class);
 							// Clearing and then creating a new adapter replaces the rows rather
 							// than merging them, unlike initDatasOne.
 							list.clear();
 					 		if (data.data != null) {
 					 			list.addAll(data.data);
 					 		}
 							adapter = new PhotoNewsAdapter(getActivity(), list);
 							mListView.setAdapter(adapter);
 							adapter.notifyDataSetChanged();
 							if (swipeRefreshLayout.isRefreshing()) {
 								swipeRefreshLayout.setRefreshing(false);
 							}
                          
						} else {
							 
  								AdvListviewdatabean data =  Helper.jsonToBean(jsonObject.getString("info"), AdvListviewdatabean.class);
  								list.clear();
  								if (data.data != null) {
  									list.addAll(data.data);
  								}
  								adapter = new PhotoNewsAdapter(getActivity(), list);
  								mListView.setAdapter(adapter);
  								adapter.notifyDataSetChanged();
  								if (swipeRefreshLayout.isRefreshing()) {
  									swipeRefreshLayout.setRefreshing(false);
  								}
							
							
						}

					}
				} catch (JSONException e) {
				 
					e.printStackTrace();
				}
				// The refresh spinner is also stopped when the state is not "1" or the JSON cannot
				// be read.
				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}
			
			}
			
			@Override
			public void onFailure(String json) {
				
				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		
		String id = list.get(position).id;
		if ("402".equals(title)) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), Advphoto_ActivityWeb.class);
			intent.putExtra("titleid", title);
			intent.putExtra("aid", id);
			// pagerid is position+5 for "402" and position+1 otherwise, so the first row sends "5"
			// or "1"; these are the same offsets onLoad uses.
			intent.putExtra("pagerid", String.valueOf(position+5));
			intent.putExtra("falgs", "888888");
			startActivity(intent);
			
		}else {
		Intent intent = new Intent();
		intent.setClass(getActivity(), Advphoto_ActivityWeb.class);
		intent.putExtra("titleid", title);
		intent.putExtra("aid", id);
		intent.putExtra("pagerid", String.valueOf(position+1));
		intent.putExtra("falgs", "888888");
		startActivity(intent);
	}	
				
	}
	/**
	 * 图片轮播任务
	 */
	private class ScrollTask implements Runnable {
		public void run() {
			synchronized (mViewPager) {
				// 轮播数据尚未加载时跳过，避免取模为零导致任务终止
				if (advlist.size() == 0) {
					return;
				}
				// Wraps around the photo count: with 4 photos, currentItem 3 becomes 0 and the
				// carousel returns to the first photo.
				currentItem = (currentItem + 1) % advlist.size();
				mMyHandler.obtainMessage().sendToTarget(); // 通过Handler切换图片

			}
		}
	}

}
