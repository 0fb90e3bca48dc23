/*
 * Shows the signed-in account's notices as a list in a full-screen activity and opens a notice's
 * detail screen on tap. onCreate sets the layout, then initViews injects the annotated views,
 * builds the user helper, wires the title bar and pull-to-refresh and binds the adapter. Only
 * after that does loadData post the request, because loadData reads user and its callback notifies
 * adapter. Each load first shows the spinning loading panel, and the success and failure paths
 * hide it again. The list field is the single store that the adapter displays and that item taps
 * index into.
 */
package com.soltenia.android.membernpc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.Judge_NewMessage_info;
import com.soltenia.android.judge.adapter.Judge_MyInfo_Notification_adapter;
import com.soltenia.android.judge.entity.Judge_notification_entity;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxFragment extends Activity implements AdapterView.OnItemClickListener{
	@ViewInject(R.id.titlebar_layout)
	private LinearLayout mLayout;//标题栏
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton rightButton;//右按钮
	@ViewInject(R.id.titlebar_finish)
	private ImageButton leftButton;//左按钮
	@ViewInject(R.id.titlebar_textview)
	private TextView title;//标题
	@ViewInject(R.id.judg_listview)
	private ListView mListView;//列表
	
	/***刷新界面*********/
	@ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;// 头部刷新状态文字
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;// 头部刷新状态图标
    @ViewInject(R.id.judg_beingload)
    private LinearLayout beingloadedLayout;
    @ViewInject(R.id.judges_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    private RotateAnimation refreshingAnimation;
	/*******loading*********/

	private LawyerInfoLogin user;
	/**
	 * Status code handed to refreshFinish when a pull-down refresh ends; nothing changes it.
	 */
	private int SUCCEED=0;
	/**
	 * Replaced on each successful load, so the list view's row positions map straight to indices
	 * here.
	 */
	private List<Judge_notification_entity> list=new ArrayList<Judge_notification_entity>();
	private Judge_MyInfo_Notification_adapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayout());
		initViews();
		loadData();
	}
	public int getLayout() {
		return R.layout.judgmentdoc_listview;
	}
	public void initViews() {
		// Fills every @ViewInject field from the inflated layout; any of those fields used before
		// this line would be null.
		ViewUtils.inject(this);
		// Must exist before onCreate calls loadData, which reads the account from it.
		user=new LawyerInfoLogin(this);		
		mLayout.setVisibility(View.VISIBLE);
		title.setText("收件箱");
		leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});	
		rightButton.setVisibility(View.INVISIBLE);
		moreData();
		// The list is handed to the adapter while still empty and later changed in place, so each
		// change is followed by notifyDataSetChanged.
		adapter=new Judge_MyInfo_Notification_adapter(this, list, R.layout.judge_myinfo_notification_item);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		mListView.setOnItemClickListener(this);	
	}
	
	private void moreData() {
		 pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
		     @Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		    	 // Ends the pull-down gesture at once instead of waiting for the response; the
		    	 // loading panel that loadData turns on shows the progress instead.
		    	 pullToRefreshLayout.refreshFinish(SUCCEED);
		    	 loadData();		    	 
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// Load more ends immediately with code 2 and fetches nothing, since the notice
				// request sends no page fields and so has no next page to ask for.
				pullToRefreshLayout.loadmoreFinish(2);
			}
		});
	}
	  public void loadData() {
		  // Shows the loading panel and spinner before the request, which is why both callbacks
		  // clear the animation and hide the panel.
		  ainimal();
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign",HttpUtil.sign );
			params.addBodyParameter("account",user.getSjhm() );
			Helper.Post("http://203.0.113.1/Api/index.php/home/mpeople/getAllnotice",
					params, new OnHandleCallback() {
						@Override
						public void onFailure(String json) {
							refreshingView.clearAnimation();
							refreshingView.setVisibility(View.GONE);
							beingloadedLayout.setVisibility(View.GONE);
							Toast.makeText(InboxFragment.this,"加载失败", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(String json) {
							try {
								JSONObject object = new JSONObject(json);
								// Only a state of "1" counts as success; any other value goes to
								// onFailure with the raw body, giving the hidden panel and the
								// failure toast.
								if("1".equals(object.getString("state"))){//1请求成功
									refreshingView.clearAnimation();
									refreshingView.setVisibility(View.GONE);
									beingloadedLayout.setVisibility(View.GONE);
									JSONArray jsonArray = object.getJSONArray("data");
									Judge_notification_entity[] jsonToBean = Helper.jsonToBean(jsonArray.toString(), Judge_notification_entity[].class);
									// Clearing before adding makes each load replace the inbox
									// rather than append, so refreshing twice does not duplicate
									// notices.
									list.clear();
									for (int i = 0; i < jsonToBean.length; i++) {
										list.add(jsonToBean[i]);
									}
									adapter.notifyDataSetChanged();
									// An empty data array still counts as success: the list
									// empties and a no-notices toast appears instead of the
									// failure toast.
									if (list.size()==0) {
										Toast.makeText(InboxFragment.this,"暂无通知", Toast.LENGTH_SHORT).show();
									}
								}else {
									onFailure(json);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						}

					});
	  }
	  //动画视图
	private void ainimal() {
		beingloadedLayout.setVisibility(View.VISIBLE);
		beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
		// The animation is reloaded from the resource on every call and given a linear
		// interpolator so the spinner turns at an even speed.
		refreshingAnimation = (RotateAnimation)AnimationUtils.loadAnimation(InboxFragment.this,R.anim.rotating);
		LinearInterpolator lirLinearInterpolator = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lirLinearInterpolator);
		refreshingView.startAnimation(refreshingAnimation);	 
		refreshingView.setImageResource(R.drawable.refreshing);
		statetTextView.setText("正在加载……");
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the tapped row's position, used directly as the index into list; the detail
		// screen gets that notice's title, content, time and id, plus the account and a fixed lx
		// value of "10".
		Intent intent=new Intent(InboxFragment.this,Judge_NewMessage_info.class);
		intent.putExtra("title", list.get(arg2).getTitle());
		intent.putExtra("content",list.get(arg2).getContent());
		intent.putExtra("time", list.get(arg2).getTime());
		intent.putExtra("nid", list.get(arg2).getnId());
		intent.putExtra("snum", user.getSjhm());
		intent.putExtra("lx", "10");
		startActivity(intent);		
	}
}
