/*
 * Lists court session notices ten rows at a time, with a dropdown panel for picking a region (left
 * list) and a court within it (right list). onCreate may replace the default court filter with an
 * empty one plus a "zyzh" value from the intent, then sends the first page request and the court
 * roster request, installs pull-up paging and attaches the adapters. The shared fields
 * courtNumber, zyzh and curPage feed every notice request. listgg holds the rows shown by the main
 * list, list holds the regions, and beanlist holds the courts of the chosen region. Picking a
 * court resets paging and reloads, while load-more appends the next page.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtNameAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtNamekaitingAdapter;
import com.soltenia.android.provincialhighcourt.adapter.OnLineBooking_Adapter;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.bean.KaitingGonggbean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnLineBooking_Activity extends Activity  implements View.OnClickListener,AdapterView.OnItemClickListener {

	private LoadingDialog loadingDialog;

	@ViewInject(R.id.courtan_listview)
	private ListView mListView;

	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;

	// 上下拉列表
	@ViewInject(R.id.title_xialabutton)
	private Button titleButton;
	
	// 法院和法院下面的内容
		@ViewInject(R.id.kaiting_linearlayout)
		private LinearLayout mLinearLayout;
		/**
		 * Tracks whether mLinearLayout is hidden. The title button toggles it, and picking a court
		 * sets it back to true while hiding the panel, so the two stay in step.
		 */
		private boolean layoutHidden = true;
	
	@ViewInject(R.id.courtan_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	
	
	
	
	/*标题栏标题*/
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	
	//标题栏右侧图标按钮
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;

	private CourtNamekaitingAdapter courtadapter;
	// 左边ListView
	@ViewInject(R.id.leftlistview_diqu)
	private ListView mLeftListView;

	// 右边ListView
	@ViewInject(R.id.rightlistview_courtname)
	private ListView mRightListView;

	private List<GetNoticebean.GetNotice> list = new LinkedList<GetNoticebean.GetNotice>();
	
	private CourtNameAdapter courtnameadapter;
	
	private List<CourtNamebean.CourtName> beanlist = new LinkedList<CourtNamebean.CourtName>();
	
	//重新选择按钮和确定按钮
	@ViewInject(R.id.Re_selection_btn)
	private Button Re_selection_btn;
	
	@ViewInject(R.id.cou_sousu_btn)
	private Button okbtnButton;
	
	@ViewInject(R.id.shaixuan_content)
	private TextView shaixuancontent;
	
	/**
	 * Sent as "fybm1" on every notice request, it is replaced by the fybm1 of the court picked in
	 * the right list and emptied when temp is 1.
	 */
	private String courtNumber = "1300";
	
	private OnLineBooking_Adapter adapter;
	
	private  List<KaitingGonggbean.KaitingGongg> listgg = new LinkedList<KaitingGonggbean.KaitingGongg>();

	
	/** 省级以上法院和城区法院*/
	@ViewInject(R.id.fragmer_select_layout)
			private LinearLayout selectLayout;
	
	/** 省级以上法院和城区法院按钮*/
	@ViewInject(R.id.frame_fayuan_btn)
	private Button leftfayuanbtn;
	/** 省级以上法院和城区法院按钮*/
	@ViewInject(R.id.frame_select_btn)
	private Button leftSelectButton;
	
	/**
	 * These two strings only build the "已选" label, and a left-list click replaces cityString.
	 */
	private String cityString = "杭州";
	private String courtnameString = "浙江省最高人民法院";
	

	/**
	 * Passed as results to refreshFinish and loadmoreFinish; load-more also passes a literal 2
	 * when there are no more rows.
	 */
	public static int SUCCEED = 0;
	public static int FAIL = 1;
	/** 当前页码 **/
	private int curPage = 1;
	
	/**
	 * Sent as "ls_zyzh" on every notice request and set only when temp is 1, from the intent extra
	 * "zyzh".
	 */
	private String zyzh;
	
	/**
	 * The "temp" extra defaults to 0 and is also handed to OnLineBooking_Adapter.
	 */
	private int temp = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courtannouncement_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		Intent intent = getIntent();
		temp = intent.getIntExtra("temp", 0);
		// With temp 1 all three court defaults are cleared, so the first request sends an empty
		// fybm1 and the label reads "已选：" + "" + "--" + "" = "已选：--".
		if (temp==1) {
			courtNumber = "";
			cityString = "";
			courtnameString = "";
			zyzh = intent.getStringExtra("zyzh");
		}
		
		// initView reads cityString and courtnameString for the label, so it must run after the
		// temp check.
		initView();

		initDataCourtinfo();
		
		GetNotice();
		//加載更多
		initMore();
		// The adapter is built over listgg itself; the callbacks mutate that same list and call
		// notify, so listgg must never be reassigned.
		adapter = new OnLineBooking_Adapter(OnLineBooking_Activity.this,listgg,temp);
		mListView.setAdapter(adapter);
		
		
		courtadapter = new CourtNamekaitingAdapter(OnLineBooking_Activity.this, list);
		mLeftListView.setAdapter(courtadapter);// 设置左边数据源
		mLeftListView.setOnItemClickListener(this);

		/*           右边list     */
		courtnameadapter = new CourtNameAdapter(OnLineBooking_Activity.this, beanlist);
		mRightListView.setAdapter(courtnameadapter);// 设置右边数据源
		courtnameadapter.notifyDataSetChanged();
		
	}
	

	/*法院网上预约接口  传过来的是1-10  11-20条数据  刷新时候为1-10条*/
	
	private void initDataCourtinfo() {
		// A new non-cancelable dialog is shown on each call, and both callbacks dismiss it.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在加载……");
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("fybm1", courtNumber);
		params.addBodyParameter("ahdm", "");
		params.addBodyParameter("xfbglx", "");
		params.addBodyParameter("ls_zyzh", zyzh);  //上一个页面传过来的
		params.addBodyParameter("fg_userid", "");
		params.addBodyParameter("pageSize", "10");
		// With pageSize 10, page n covers rows 10(n-1)+1 to 10n, so page 1 is rows 1–10 and page 2
		// is rows 11–20.
		params.addBodyParameter("curPage", String.valueOf(curPage));
		
		Helper.Post(HttpUtil.GetNoticeKTList, params,
				new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {// 请求成功
						try {
							if (loadingDialog != null)
								loadingDialog.dismiss();
							JSONObject mJsonObject = new JSONObject(json);
							// A state of "0" only shows a toast and leaves the current rows
							// unchanged; any other state replaces them with this page.
							if ("0".equals(mJsonObject.getString("state"))) {
								Toast.makeText(OnLineBooking_Activity.this,
										"暂无数据", Toast.LENGTH_LONG).show();
							} else {
								KaitingGonggbean bean = Helper.jsonToBean(
										json, KaitingGonggbean.class);
								// Clearing first makes a reload replace the rows, whereas
								// load-more in initMore appends.
								listgg.clear();
								listgg.addAll(bean.data);
								// 更新Adapter
								adapter.notifyDataSetChanged();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String json) {// 网络请求错误
						if (loadingDialog != null)
							loadingDialog.dismiss();
						
					}

				});
	}

	/** 获取法院名册 **/
	private void GetNotice() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		
		Helper.Post(HttpUtil.GetNotice, params,
				new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {
						GetNoticebean bean = Helper.jsonToBean(json,
								GetNoticebean.class);
						// The regions are appended, and the right list starts with the courts of
						// the first region.
						list.addAll(bean.data);
						//左边法院
						courtadapter.notifyDataSetChanged();
						
						beanlist.addAll(list.get(0).fy_data);
						 // 右边法院
						courtnameadapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(String json) {

					}

				});
	}

	private void initView() {
		mTitleTextView.setText("网上预约");
		mRightButton.setVisibility(View.GONE);
		// 默认法院列表
		titleButton.setVisibility(View.VISIBLE);
		Re_selection_btn.setVisibility(View.GONE);
		titleButton.setText("筛选");
		
		shaixuancontent.setText("已选："+cityString+"--"+courtnameString);
		finishButton.setOnClickListener(this);
		titleButton.setOnClickListener(this);
		leftSelectButton.setOnClickListener(this);
		leftfayuanbtn.setOnClickListener(this);
		okbtnButton.setOnClickListener(this);
		//右边，法院名字
		mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Picking a court restarts at page 1 and empties the rows before reloading, so
				// rows from the previous court are not mixed in.
				curPage = 1;
				listgg.clear();
				adapter.notifyDataSetChanged();
				courtnameadapter.setSelectedPosition( position);
				courtnameadapter.notifyDataSetInvalidated();
				// The chosen court's code becomes the filter for this request and for later
				// load-more pages.
				courtNumber =beanlist.get( position).fybm1;
				shaixuancontent.setText("已选："+cityString+"--"+beanlist.get( position).fymc);
				initDataCourtinfo();
				layoutHidden = true;
				mLinearLayout.setVisibility(View.GONE);
			}
		});
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The two tab buttons swap colours, with the chosen one white with the main text colour
		// and the other threecolore. This tab hides selectLayout and the other tab shows it.
		case R.id.frame_fayuan_btn:
			leftfayuanbtn.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			leftfayuanbtn.setBackgroundColor(getResources()
					.getColor(R.color.white));
			leftSelectButton.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			leftSelectButton.setBackgroundColor(getResources().getColor(
					R.color.threecolore));
			selectLayout.setVisibility(View.GONE);
			break;
		case R.id.frame_select_btn:
			leftSelectButton.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			leftSelectButton.setBackgroundColor(getResources().getColor(
					R.color.white));
			leftfayuanbtn.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			leftfayuanbtn.setBackgroundColor(getResources().getColor(
					R.color.threecolore));
			selectLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.title_xialabutton:
			// Flips the dropdown panel and keeps layoutHidden matching its visibility.
			if (layoutHidden) {
				mLinearLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mLinearLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		case R.id.titlebar_finish:
			finish();
			break;

		default:
			break;
		}
	}

	//左边的法院名字
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Replaces the right-hand courts with those of the clicked region. The right-list listener
		// reads the courtnameadapter field, so it uses the adapter built here.
		beanlist.clear();
		beanlist.addAll(list.get(position).fy_data);
		
		// The label is not refreshed here; the new city appears only once a court is picked.
		cityString = list.get(position).fy_name;
		courtnameadapter = new CourtNameAdapter(OnLineBooking_Activity.this,beanlist);
		mRightListView.setAdapter(courtnameadapter);// 设置右边数据源
		courtnameadapter.notifyDataSetChanged();
		
		courtadapter.setSelectedPosition(position);
		courtadapter.notifyDataSetInvalidated();
	}
	
	/** 加载更多或者下拉刷新 */
	private void initMore() {
		pullToRefreshLayout
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
						// Pull-down reports success at once without fetching anything.
						pullToRefreshLayout.refreshFinish(SUCCEED);
					}
					@Override
					public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
						// The page is advanced before the request, and onFailure steps it back.
						// From page 2, a failure returns curPage to 2, so the retry asks for page
						// 3 again.
						curPage += 1;
						RequestParams params = new RequestParams();
						params.addBodyParameter("sign", HttpUtil.sign);
						params.addBodyParameter("fybm1", courtNumber);
						params.addBodyParameter("ahdm", "");
						params.addBodyParameter("xfbglx", "");
						params.addBodyParameter("ls_zyzh", zyzh);
						params.addBodyParameter("fg_userid", "");
						params.addBodyParameter("pageSize", "10");
						params.addBodyParameter("curPage", String.valueOf(curPage));
						
						Helper.Post(HttpUtil.GetNoticeKTList, params,
								new OnHandleCallback() {
									@Override
									public void onSuccess(String json) {// 请求成功
										try {
											JSONObject mJsonObject = new JSONObject(
													json);
											// A state of "0" shows the server's "info" text and
											// ends the load with 2, the same result as an empty
											// page.
											if ("0".equals(mJsonObject
													.getString("state"))) {
												Toast.makeText(
														OnLineBooking_Activity.this,
														mJsonObject
																.getString("info"),
														Toast.LENGTH_LONG)
														.show();
												pullToRefreshLayout
														.loadmoreFinish(2);
											} else {
												KaitingGonggbean bean = Helper
														.jsonToBean(
																json,
																KaitingGonggbean.class);
												if (bean.data.size() == 0) {
													// 没有更多数据
													pullToRefreshLayout
															.loadmoreFinish(2);
												} else {
													pullToRefreshLayout
															.loadmoreFinish(SUCCEED);
													// Rows are appended to listgg, unlike the first
													// load, which clears it.
													listgg.addAll(bean.data);
													adapter.notifyDataSetChanged();

													
												}
											}

										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
									@Override
									public void onFailure(String json) {// 网络请求错误
										// Load-more never shows the dialog; this only dismisses
										// one left from an earlier full load.
										if (loadingDialog != null)
											loadingDialog.dismiss();
										curPage -= 1;
										pullToRefreshLayout.loadmoreFinish(FAIL);
									}
								});
					}
				});
	}
}
