/*
 * Lists the departments of one court, fetched by POSTing the court code as FYBM1 to the phone-list
 * endpoint, and handles a tapped department according to the launch mode. Without a "fybm" extra,
 * it loads MyApplication.fybm and lets the user pick another court from a CourtNameListPopWin. A
 * tap then opens AddressBookclassification for that department and sets MyApplication.showphone.
 * With a "fybm" extra, it loads that court and hides the search and court-picker controls. A tap
 * then broadcasts the department under the action "OnLineAdvActivity" and closes the screen.
 * MyApplication.fybmfalg holds the chosen court; together with the stored preference code, it
 * decides whether the first row is dropped.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.SearchUsernameActivity;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.PhoneListFirstDatabean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class ContactListActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.ContactListActivity_listview)
	private ListView mListView;	
	@ViewInject(R.id.judg_beingload)
	private LinearLayout mLinearLayout;
	@ViewInject(R.id.settextcity_count)
	private TextView settextTextView;
	@ViewInject(R.id.title_xialabutton)
	private Button shaixuanButton;
	@ViewInject(R.id.select_refresh_view)
	private PullToRefreshLayout mPullToRefreshLayout;
	
	
	
	private List<PhoneListFirstDatabean.PhoneListFirstData> homeDatas =new LinkedList<PhoneListFirstDatabean.PhoneListFirstData>();
	private PhoneListDataAdapter phoneListDataAdapter;
	/**
	 * Taken from MyApplication.fybm when the object is constructed, before onCreate. It is
	 * replaced when a court is picked from the popup, and the browse-mode row tap sends it as
	 * FYBM1.
	 */
	private String courtNumber=MyApplication.fybm;
	private String cityString="";
	private String courtnameString="";
	private UserSharedPreferences usp;
	/**
	 * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy
	 * only if it still refers to this one.
	 */
	public static ContactListActivity instance =null;
	
	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactlistactivity_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		instance=this;
		usp = new UserSharedPreferences(ContactListActivity.this);
		courtnameString = usp.getCourtAddress();
		// fybmfalg starts equal to the stored code. Until another court is picked, the two sides
		// of the first-row check in initData compare the same value, so no row is removed.
		MyApplication.fybmfalg = usp.getfybm();
	
		initView();
		Intent intent=getIntent();
		// A missing or empty "fybm" extra selects browse mode; otherwise the screen acts as a
		// department picker for that court.
		if (TextUtils.isEmpty(intent.getStringExtra("fybm"))) {
			
			initData(courtNumber);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					
					Intent intent=new Intent();
					intent.setClass(ContactListActivity.this, AddressBookclassification.class);
					intent.putExtra("FYBM1", courtNumber);
					intent.putExtra("bm", homeDatas.get(arg2).bm);
					intent.putExtra("title", homeDatas.get(arg2).bm_mc);
					// Position 0 and every other position set different showphone values before
					// the next screen starts.
					if(arg2 == 0){
						MyApplication.showphone = "1300b";
					}else{
						MyApplication.showphone = "555";
					}
					startActivity(intent);
				}
			});
		}else{
			
			// INVISIBLE hides the search button but keeps its space in the title bar, while GONE
			// removes the court label entirely.
			mRightButton.setVisibility(View.INVISIBLE);
			settextTextView.setVisibility(View.GONE);
			initData(intent.getStringExtra("fybm"));
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					Intent intent = new Intent();
					intent.setAction("OnLineAdvActivity");
					intent.putExtra("bm", homeDatas.get(arg2).bm);
					// "fybm" carries bm_mc, and "fybm1" the "fybm" extra the list was loaded for.
					intent.putExtra("fybm", homeDatas.get(arg2).bm_mc);
					// getIntent() is needed here because the local intent variable now shadows the
					// outer one and refers to the new broadcast, not the launch intent.
					intent.putExtra("fybm1", getIntent().getStringExtra("fybm"));
					sendBroadcast(intent);
					finish();
				}
			});
		}
		// The adapter wraps homeDatas itself. initData was already called above, and its callbacks
		// use phoneListDataAdapter, which is assigned only here.
		phoneListDataAdapter=new PhoneListDataAdapter(ContactListActivity.this, homeDatas);
		mListView.setAdapter(phoneListDataAdapter);
		phoneListDataAdapter.notifyDataSetChanged();
		
		mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.refreshFinish(0);
			}
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.loadmoreFinish(2);
			}
		});
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	/**
	 * 基础控件初始化
	 */
	private void initView() {
		
		finishButton.setOnClickListener(this);
		shaixuanButton.setVisibility(View.GONE);
		mtitleTextView.setText("通讯录");
		// Relies on courtnameString having been read from preferences before initView runs.
		settextTextView.setText("已选法院："+courtnameString);
		shaixuanButton.setOnClickListener(this);
		settextTextView.setOnClickListener(this);
		mRightButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.settextcity_count:
			// The popup receives this list, and the item listener below indexes the same list
			// object. A selection therefore reads whatever rows the list holds at that moment.
			final List<CourtNamebean.CourtName>beanlists=new LinkedList<CourtNamebean.CourtName>();
			final CourtNameListPopWin cou=new CourtNameListPopWin(ContactListActivity.this, beanlists);
			cou.showPopupWindow(settextTextView);
			cou.setDismissPop(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cou.dismiss();
				}
			});
			cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					// Picking a court updates both courtNumber, which the browse-mode tap sends,
					// and fybmfalg, which the first-row check in initData reads.
					courtNumber=beanlists.get(arg2).fybm;
					MyApplication.fybmfalg =courtNumber;
					// substring(0, 2) needs jc to be at least two characters long. For example, jc
					// "ABCD" and fymc "X" show "已选：AB--X".
					settextTextView.setText("已选："+beanlists.get(arg2).jc.substring(0, 2)+"--"+beanlists.get(arg2).fymc);
					//----->传参过去
					initData(courtNumber);
					
					cou.dismiss();
				}
			});
			
			break;
		case R.id.titlebar_seclent:
			Intent inteIntent=new Intent(ContactListActivity.this, SearchUsernameActivity.class);
			startActivity(inteIntent);
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}
	
	/**
	 * 数据解析 访问对应法院下的部门
	 */
	private void initData(String fybm) {
		RequestParams params= new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("FYBM1", fybm);

		Helper.Post(HttpUtil.phoneList, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				PhoneListFirstDatabean bean =Helper.jsonToBean(json, PhoneListFirstDatabean.class);
				homeDatas.clear();
				//讲数据添加到列表中
				homeDatas.addAll(bean.data);
				// The first row is removed only when the stored code is not "1300B00" and the
				// chosen court is. For example, stored "1300A00" with "1300B00" picked drops row
				// 0, while stored "1300B00" never drops it.
				if (!"1300B00".equals(usp.getfybm())) {
					if ("1300B00".equals(MyApplication.fybmfalg)) {
							homeDatas.remove(0);
					}
				}

				phoneListDataAdapter.notifyDataSetChanged();
			}
			// On failure the rows are cleared, so no rows of another court remain.
			@Override
			public void onFailure(String json) {
				homeDatas.clear();
				phoneListDataAdapter.notifyDataSetChanged();
			}
		});
	}
}
