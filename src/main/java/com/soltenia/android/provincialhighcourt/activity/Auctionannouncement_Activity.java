/*
 * Sets up a judicial-auction list screen. onCreate injects the views from the lawsuit_fragment
 * layout, fills in the title bar, registers the pull-to-refresh listener, and attaches an
 * Auctionannouncement_Adapter built from this activity to the list. Pull-up load-more reports
 * success with SUCCEED at once, without requesting data or adding rows, and the back button closes
 * the screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Auctionannouncement_Adapter;
import com.soltenia.android.provincialhighcourt.bean.ExecuteListbean;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class Auctionannouncement_Activity extends Activity implements AdapterView.OnItemClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.lawsuit_title_layout)
	private LinearLayout mLayout;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	
	private RotateAnimation refreshingAnimation;
	@ViewInject(R.id.beingloading_layout)
	private LinearLayout beingloadedLayout;
	@ViewInject(R.id.beingloaded_icon_imageview)
	private ImageView refreshingView;
	@ViewInject(R.id.beingloaded_icon_textview)
	private TextView statetTextView;
	@ViewInject(R.id.LawsuitFragment_listview)
	private ListView  mListView;
	@ViewInject(R.id.execut_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	private Auctionannouncement_Adapter adapter;
	private List<ExecuteListbean.ExecuteList> list = new LinkedList<ExecuteListbean.ExecuteList>();
	private int pager = 1;
	private int allpager ;//总页数
	/**
	 * Result codes handed to the pull-to-refresh layout when a load-more ends; SUCCEED is 0 and
	 * FAIL is 1.
	 */
	public static int SUCCEED = 0;
	public static int FAIL= 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lawsuit_fragment);
		ViewUtils.inject(this);
		initView();
		// The listener is registered before the adapter exists, but it only uses the layout passed
		// in, so this order does not matter here.
		initMore(); 
		adapter = new Auctionannouncement_Adapter(this);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}
	
	private void initView(){
		mLayout.setVisibility(View.VISIBLE);
		mTitleTextView.setText("司法拍卖");
		// The loading bar takes the sectextcolor resource as its background.
		beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
		mRight.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Auctionannouncement_Activity.this.finish();
			}
		});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	private void initMore() {
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				
			}
			
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				
				// Ends the load-more gesture straight away with SUCCEED, so the layout is told the
				// load succeeded while the list and page counter stay unchanged.
				pullToRefreshLayout.loadmoreFinish(Auctionannouncement_Activity.SUCCEED);
					
			}
		});
	}
}
