/*
 * Shows one ListView whose content depends on the "falg" extra of the launching intent: a lawyer's
 * online suggestions or extension records, a lawyer's execution applications, or by default a
 * paged, searchable list of external entrust agencies. Each mode posts a signed request through
 * Helper.Post, parses the JSON into a bean and copies its data into a list field that backs the
 * adapter. The default mode shares curPage and listdata between the first load or search in
 * initData and the load-more handler that Moreinfo installs. A toggled panel with an EditText
 * supplies the search keyword for that mode.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.lawyer.adapter.LookOnlineAdvAdapter;
import com.soltenia.android.lawyer.adapter.SqzxAdapter;
import com.soltenia.android.lawyer.adapter.YqktInfoAdapter;
import com.soltenia.android.lawyer.entity.LookOnlineadvicebean;
import com.soltenia.android.lawyer.entity.SqzxDatabean;
import com.soltenia.android.lawyer.entity.YqktInfobean;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.ExternalaDialogAdapter;
import com.soltenia.android.provincialhighcourt.adapter.ExternalagencyAdapter;
import com.soltenia.android.provincialhighcourt.bean.ExternalDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the back button, the dropdown button and the panel's OK and
 * cancel buttons, all of which initView registers.
 */
public class Externalagency_Activity extends FragmentActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftButton;
	
	@ViewInject(R.id.titlebar_textview)
	private TextView titleTextView;
	
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	
	@ViewInject(R.id.Externalagency_listview)
	private ListView mListView;
	
	@ViewInject(R.id.Externalagency_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	
	@ViewInject(R.id.title_xialabutton)
	private Button mxialaButton;
	
	@ViewInject(R.id.songda_leftlistview)
	private ListView mLeftlistview;
	
	@ViewInject(R.id.songda_rightlistview)
	private ListView mRightListView;
	
	@ViewInject(R.id.exter_linearlayout)
	private LinearLayout mLayout;
	
	@ViewInject(R.id.duiwaiwt_okbtn)
	private Button okButton;
	
	@ViewInject(R.id.duiwaiwt_dissbtn)
	private Button dissButton;
	
	@ViewInject(R.id.duiwaiwt_edittext)
	private EditText wdEditText;
	
	/**
	 * id and ahdm are filled only in the lawyersqzx mode, and a tapped row reads them to build the
	 * materials URL.
	 */
	private String id;
	
	private String ahdm;
	
	/**
	 * Tracks whether the search panel mLayout is hidden; every path that shows or hides the panel
	 * updates it, so the dropdown button toggles correctly.
	 */
	private boolean layoutHidden=true;
	
	/**
	 * Status codes passed to the pull-to-refresh layout's finish methods: SUCCEED after a good
	 * page, FAIL when the load-more request fails.
	 */
	public static int SUCCEED=0;
	
    public static int FAIL=1;
	
	private List<String> list=new ArrayList<String>();
	
	private ExternalagencyAdapter adapter;     //对外委托adapter
	
	private ExternalaDialogAdapter courtadapter;  //dialog选择框adapter
	
	private LookOnlineAdvAdapter lookAdapter;     //网上律师平台
	
	private SqzxAdapter sqzxAdapter;              //申请执行
	
	private YqktInfoAdapter yqAdapter;            //延期庭审
	
	/**
	 * Page index for the agency list, starting at 1. It is reset to 1 before a new search, raised
	 * before each load-more request and lowered again if that request fails.
	 */
	private int curPage=1;
	
	/**
	 * The adapters get these lists by reference, so the callbacks change them in place and then
	 * notify the adapter instead of replacing the list.
	 */
	private List<ExternalDatabean.ExternalData> listdata=new LinkedList<ExternalDatabean.ExternalData>();
	
	private List<LookOnlineadvicebean.LookOnlineadvice> lookList=new LinkedList<LookOnlineadvicebean.LookOnlineadvice>();
	
	private List<SqzxDatabean.SqzxData> sqzxList=new LinkedList<SqzxDatabean.SqzxData>();
	
	private List<YqktInfobean.YqktInfo> yqktList=new LinkedList<YqktInfobean.YqktInfo>();
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.externalagency_layout);
		// Injection must run after setContentView so the @ViewInject fields resolve against the
		// inflated layout; initView uses them right after.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		initView();
		Intent intent=getIntent();
		// The "falg" extra picks the mode: "lawyer" shows suggestions, "lawyersqzx" shows
		// execution applications, and any other value, including a missing extra, shows the agency
		// search.
		if("lawyer".equals(intent.getStringExtra("falg"))){
			titleTextView.setText("网上建议查看");
			mRight.setVisibility(View.GONE);
			mxialaButton.setVisibility(View.INVISIBLE);
			// In lawyer mode, a jylx of "sqyq" loads extension records, whose response has a
			// different shape; any other jylx goes straight to the suggestion query.
			if("sqyq".equals(intent.getStringExtra("jylx"))){			
				LookSQYQdata(intent.getStringExtra("ahdm"));
			}else{
				LookOnlinedata(intent.getStringExtra("ahdm"),intent.getStringExtra("jylx"));
			}
		}else if("lawyersqzx".equals(intent.getStringExtra("falg"))){
			titleTextView.setText("申请执行信息");
			mRight.setVisibility(View.INVISIBLE);			
			LookSqzxData(intent.getStringExtra("ahdm"));
			// Stored in fields so the row click listener below can read them after onCreate
			// returns.
			id=intent.getStringExtra("id");   //id
			ahdm=intent.getStringExtra("ahdm");//案号
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Every row opens the same URL, built from the id and case-number extras
					// rather than from the tapped position.
					String url="http://203.0.113.10/Api/index.php/Home/lawyer/getLsfwpt_sqzx_zxclBysqzxid?sqzxid="+id+"&ahdm="+ahdm;
					Intent intents=new Intent();
					intents.setClass(Externalagency_Activity.this, Livebroadcast_Activity.class);
					intents.putExtra("linkurl", url);
					intents.putExtra("title", "执行材料");
					startActivity(intents);
				}
			});
		}else{
			titleTextView.setText("对外委托机构");
			mRight.setVisibility(View.GONE);
			mxialaButton.setVisibility(View.VISIBLE);
			// initData issues its request before adapter is assigned a few lines below, and its
			// success callback calls adapter.notifyDataSetChanged.
			initData();
			// Replaces any pull-to-refresh listener with the paging listener for the agency list.
			Moreinfo();
			adapter=new ExternalagencyAdapter(this, listdata);
			mListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}
	
	private void initView(){
		mLeftButton.setImageResource(R.drawable.phcfinish);
		mxialaButton.setOnClickListener(this);
		mLeftButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		dissButton.setOnClickListener(this);
		// A transparent selector removes the default highlight on tapped rows.
		mListView.setSelector(new ColorDrawable(0));
	}
	
	/**
	 * Loads page curPage of agencies that match the keyword in wdEditText, where empty text sends
	 * an empty wd. The result replaces listdata, so a search from the OK button drops pages loaded
	 * earlier.
	 */
	private void initData() {
		RequestParams params=new RequestParams();
		params.addBodyParameter("wd", wdEditText.getText().toString());
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(curPage));
		Helper.Post(HttpUtil.getEntrust, params, new OnHandleCallback() {	
			@Override
			public void onSuccess(String json) {
			  ExternalDatabean bean=Helper.jsonToBean(json,ExternalDatabean.class);
			  listdata.clear();
			  listdata.addAll(bean.data);
			  // The toast appears only when the replaced list is empty, for example when a keyword
			  // has no match.
			  if(listdata.size()==0){
				  ToastUtils.TextToast(Externalagency_Activity.this, "无内容", ToastUtils.LENGTH_LONG);
			  }
			  adapter.notifyDataSetChanged();
			}
			@Override
			public void onFailure(String json) {
				
			}
		});
	}
	
	/**
	 * Queries the execution applications for the case number, tagged with the logged-in lawyer's
	 * number from LawyerInfoLogin; the result replaces sqzxList.
	 */
	private void LookSqzxData(String ahdm){
		RequestParams params=new RequestParams();
		params.addBodyParameter("sqr_zjhm", new LawyerInfoLogin(this).getZyzh());
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getLsfwpt_sqzxByAhdm", params,new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				SqzxDatabean bean=Helper.jsonToBean(json, SqzxDatabean.class);
				sqzxList.clear();
				sqzxList.addAll(bean.data);
				sqzxAdapter.notifyDataSetChanged();
			}
			@Override
			public void onFailure(String json) {
				
			}
		});
		// The adapter is built and attached right after the request is sent, so the list stays
		// empty until the callback fills sqzxList.
		sqzxAdapter=new SqzxAdapter(this, sqzxList, R.layout.sqzx_listview_item);
		mListView.setAdapter(sqzxAdapter);
		sqzxAdapter.notifyDataSetChanged();
		refush();
	}
	
	/**
	 * Unlike initData and LookSqzxData, the success callback appends to lookList without clearing
	 * it first.
	 */
	private void LookOnlinedata(String ahdm , String jylx){
		RequestParams params=new RequestParams();
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("jyr_zjhm", new LawyerInfoLogin(this).getZyzh());
		params.addBodyParameter("jylx", jylx);
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getJyByAhdmAndJylx", params,new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				LookOnlineadvicebean bean=Helper.jsonToBean(json, LookOnlineadvicebean.class);
				lookList.addAll(bean.data);
				lookAdapter.notifyDataSetChanged();
			}	
			@Override
			public void onFailure(String json) {
				
			}
		});
		lookAdapter=new LookOnlineAdvAdapter(this, lookList, R.layout.popupwindow_online);
		mListView.setAdapter(lookAdapter);
		lookAdapter.notifyDataSetChanged();
		refush();
	}
	
	/**
	 * Installs a pull-to-refresh listener that requests nothing. Both gestures only end the
	 * loading state: refresh through loadmoreFinish with SUCCEED, load-more with code 2, the same
	 * code Moreinfo uses when a page comes back empty.
	 */
	private void refush(){
		//下拉刷新设置
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout)
            {
            pullToRefreshLayout.loadmoreFinish(SUCCEED);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
            {
            pullToRefreshLayout.loadmoreFinish(2);
            }
        }); 	
	}
	/**
	 * The payload is nested: the string in the "data" field is parsed again into YqktInfobean, and
	 * its Lsfwpt_tj_yqkt list is appended to yqktList. A JSON error is only printed, and the list
	 * stays as it was.
	 */
	private void LookSQYQdata( String ahdm) {
		RequestParams params=new RequestParams();
		params.addBodyParameter("ls_zyzh", new LawyerInfoLogin(this).getZyzh());
        params.addBodyParameter("ahdm", ahdm);
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getYqktByAhdm", params,new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				JSONObject object;
				try {
					object = new JSONObject(json);
					YqktInfobean bean=Helper.jsonToBean(object.getString("data"), YqktInfobean.class);
					yqktList.addAll(bean.Lsfwpt_tj_yqkt);
					yqAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}	
			}
			@Override
			public void onFailure(String json) {
				
			}
		});
	yqAdapter=new YqktInfoAdapter(this, yqktList, R.layout.sqyq_listview_item);
	mListView.setAdapter(yqAdapter);
	yqAdapter.notifyDataSetChanged();
	//下拉刷新设置
    pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener(){
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout)
        {
        pullToRefreshLayout.loadmoreFinish(SUCCEED);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
        {
        pullToRefreshLayout.loadmoreFinish(2);
        }
    });
        
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_xialabutton:
			if(layoutHidden){
				mLayout.setVisibility(View.VISIBLE);
				layoutHidden=false;
			}else{
				mLayout.setVisibility(View.GONE);
				layoutHidden=true;
			}
			break;

		// A new search restarts at page 1, so the next load-more asks for page 2. Then the panel
		// is hidden.
		case R.id.duiwaiwt_okbtn:
			curPage=1;
			initData();
			mLayout.setVisibility(View.GONE);
			layoutHidden=true;
			break;
		case R.id.duiwaiwt_dissbtn:
			mLayout.setVisibility(View.GONE);
			layoutHidden=true;
			break;
		case R.id.titlebar_finish:
			finish();
			break;
		default:
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		courtadapter.setSelectedPosition(arg2);
		courtadapter.notifyDataSetInvalidated();
	}
	
	
	/**
	 * Installs the paging listener for the agency list: pulling down only ends the refresh, and
	 * pulling up fetches the next page with the current keyword and appends it.
	 */
	private void Moreinfo(){
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout)
            {
            pullToRefreshLayout.refreshFinish(SUCCEED);
            }
 
            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout)
            {
	            // Raised before sending. For example, with pages 1 and 2 shown, curPage becomes 3
	            // and page 3 is requested; the failure callback lowers it again, so a retry asks
	            // for the same page.
	            curPage++;
	            RequestParams params=new RequestParams();
	            params.addBodyParameter("wd", wdEditText.getText().toString());
	            params.addBodyParameter("sign", HttpUtil.sign);
	            params.addBodyParameter("pageSize", "10");
	            params.addBodyParameter("curPage", String.valueOf(curPage));
	            Helper.Post(HttpUtil.getEntrust, params, new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {			    
						ExternalDatabean bean=Helper.jsonToBean(json, ExternalDatabean.class);
						// An empty page ends loading with code 2 and leaves the list untouched,
						// while curPage stays raised.
						if(bean.data.size()==0){
							 pullToRefreshLayout.loadmoreFinish(2);
						}else{
							pullToRefreshLayout.loadmoreFinish(SUCCEED);
							listdata.addAll(bean.data);
							adapter.notifyDataSetChanged();
						}
					}	
					@Override
					public void onFailure(String json) {
						curPage--;
						pullToRefreshLayout.loadmoreFinish(FAIL);
					}
				});  
            }
       });
	}
}
