/*
 * Lists general announcements from the server, one page of ten, behind a spinning loading overlay.
 * onCreate sets up the views and sends the request, and only then creates the adapter over the
 * shared list, so the success handler checks for a null adapter. A failed request turns the
 * overlay into a retry control that sends the same request again. Tapping a row opens the detail
 * screen with the announcement id and the info endpoint. Load-more only reports that everything is
 * loaded.
 */
package com.soltenia.android.provincialhighcourt.activity;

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

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Comprehensive_Adapter;
import com.soltenia.android.provincialhighcourt.bean.ZhongheAdvbean;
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

public class Comprehensiveannouncement extends Activity implements AdapterView.OnItemClickListener{
    /**
     * Result codes for loadmoreFinish; only SUCCEED is used here.
     */
    public static int SUCCEED = 0;
    public static int FAIL = 1;
    /**
     * Sent as pageno; it stays 1 because nothing here increments it.
     */
    private int pager = 1;// 点击加载更多时，定第一次加载数据为第一页
    private int allpager;// 定义总页数
    
    //自定义导航
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;//左边标题栏圆圈返回按钮
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;//标题栏字样 “综合公告”
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;//最右边不要的按钮
    @ViewInject(R.id.com_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;//下拉刷新布局
    //listview
    @ViewInject(R.id.comper_listview)
    private ListView mListView;
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;//"正在加载请稍后"字样
    @ViewInject(R.id.beingloading_layout)
    private LinearLayout beingloadedLayout;//正在加载布局
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;//正在加载的旋转图片
    //旋转
    private RotateAnimation refreshingAnimation;
    
    private Comprehensive_Adapter adapter;
    /**
     * Shared with the adapter, so the callback refreshes rows by changing this list in place.
     */
    private List<ZhongheAdvbean.ZhongheAdv> list = new LinkedList<ZhongheAdvbean.ZhongheAdv>();
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comperhen_layout);
		ScreenUtils.setTransparentStatusBar(this);//透明化状态栏
		ViewUtils.inject(this);
		// initView must run before initData, because it creates refreshingAnimation, which the
		// retry handler starts again.
		initView();
		initData();
		Moreinfo();
		adapter = new Comprehensive_Adapter(this, list,R.layout.comprehensive_item);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}
    private void initData(){
    	RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageno", String.valueOf(pager));// 请求的页数
        params.addBodyParameter("pagesize", "10");// 每页显示的条数
        Helper.Post(HttpUtil.GetNoticeZHList, params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String result) {
				// The spinner and loading layout are hidden here; a failed request stops the
				// spinner and lets the user tap the loading layout to retry.
				refreshingView.clearAnimation();
				refreshingView.setVisibility(View.GONE);
				beingloadedLayout.setVisibility(View.GONE);
				ZhongheAdvbean bean=Helper.jsonToBean(result, ZhongheAdvbean.class);
				// Clearing first means a retry after a failure shows one page instead of appending
				// a second copy.
				list.clear();
				list.addAll(bean.list);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				
			}

			@Override
			public void onFailure(String s) {
				refreshingView.clearAnimation();
				refreshingView.setVisibility(View.GONE);
				statetTextView.setText("加载失败，点击重试");
				Toast.makeText(Comprehensiveannouncement.this, "加载失败，点击重试",
						Toast.LENGTH_LONG).show();
				beingloadedLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Removing the listener first makes more taps do nothing while the retried
						// request is pending; onFailure sets it again if the retry fails too.
						beingloadedLayout.setOnClickListener(null);
						statetTextView.setText("正在加载……");
						refreshingView.setVisibility(View.VISIBLE);
						refreshingView.startAnimation(refreshingAnimation);
						initData();
					}
				});
            }
        });
    	
    }
    //初始化视图
    private void initView(){
    	mtitleTextView.setText("综合公告");
        //设置隐藏自带header
        mRightButton.setVisibility(View.INVISIBLE);
        // "正在加载请稍后"布局背景
        beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
        //"正在加载请稍后"转圈圈设置
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        // 设置匀速旋转
        refreshingAnimation.setInterpolator(lir);
        // The spinner starts before any request is sent, and only the request callbacks stop it.
        refreshingView.startAnimation(refreshingAnimation);
        
        //顶部左边按钮设置返回事件
        finishButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent  = new  Intent();
		intent.setClass(this, SeeCaseinfo_Activity.class);
		// Passes the row's NoticeId with the endpoint and title the detail screen uses to load and
		// label the item; falg is a fixed string.
		intent.putExtra("id", list.get(position).NoticeId);
		intent.putExtra("url", HttpUtil.GetNoticeZHInfo);
		intent.putExtra("title","综合公告");
		intent.putExtra("falg","168");
		startActivity(intent);
		
	}
	

    //加载更多开始
    private void Moreinfo() {
    	pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// Reports success at once without requesting another page, so the list never grows
				// past the first page.
				pullToRefreshLayout.loadmoreFinish(Comprehensiveannouncement.SUCCEED);
				Toast.makeText(Comprehensiveannouncement.this, "已加载全部",
						Toast.LENGTH_LONG).show();
			}
		});
    	
    }
}
