/*
 * Shows a paged list of cases for either online case-file reading or case-fund management, for a
 * judge or a lawyer, chosen by the integer "num" passed in the starting intent. onCreate injects
 * the views, then init picks the title, request endpoint and court code, and initData fetches page
 * one; pull-down calls initData again and pull-up calls initDataOne for the next page. Both
 * callbacks fill the same list, which the inner adapter renders. Each row's button depends on the
 * mode and the row status: it opens a popup that posts a reading application, opens the case-file
 * activity, or opens the fund activity.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Judge_WangShangYueJuan_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne.OnRefreshListener;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 网上阅卷 / 案款管理 列表（法官、律师）
 */
@SuppressWarnings("deprecation")
public class Judge_wangshangyuejuan extends Activity implements OnClickListener{	
	
	@ViewInject(R.id.judge_wangshangyuejuan_bar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_wangshangyuejuan_titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_wangshangyuejuan_titlebar_shaixuan)
	private Button shaixuan;
	@ViewInject(R.id.judge_wangshangyuejuan_refreshlayout)
	private PullToRefreshLayoutOne swipeRefreshLayout;
	@ViewInject(R.id.judge_wangshangyuejuan_listview)
	private ListView listView;
	@ViewInject(R.id.judge_wangshangyuejuan_exe_below_popup)
	private LinearLayout layout;
	
	/**
	 * Court code sent with judge requests in modes 1 and 5. init loads it from preferences, and a
	 * pick in the court filter popup replaces it. Only its first four characters are sent.
	 */
	private String fybm;
	/**
	 * The adapter is given this same list object, so the clear and add calls in the network
	 * callbacks change what the adapter shows.
	 */
	private List<Judge_WangShangYueJuan_entity> list = new ArrayList<Judge_WangShangYueJuan_entity>();		//存放实体类
	private Judge_YueJuan_ListView_one_adapter adapter;														//适配器
	private LoadingDialog loadingDialog;					//加载框
	/**
	 * Values handled are 1 and 5 (judge reading), 2 (judge case funds) and 3 (lawyer reading). It
	 * defaults to 1 when the intent carries no "num".
	 */
	private int numTemp;					//区别判断哪个页面进入
	private LawyerInfoLogin lawyerusp;
	/**
	 * initDataOne raises this before it sends a request and lowers it again on failure. Only a
	 * successful initData resets it to 1. Example: after page 1, a pull-up asks for curPage 2; if
	 * that fails, num goes back to 1 and the next pull-up asks for 2 again.
	 */
	private int num = 1;					//上拉加载时的页码，默认第一页
	/**
	 * init sets this from numTemp. Both loaders and the filter reload post to it.
	 */
	private String url;
	private UserSharedPreferences usp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_wangshangyuejuan);
		// Views must be injected before any of the annotated fields is used below.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		usp=new UserSharedPreferences(this);
		lawyerusp=new LawyerInfoLogin(this);
		numTemp = getIntent().getIntExtra("num", 1);
		// init must run before initData, because it sets url and fybm and creates loadingDialog,
		// which initData's callbacks dismiss.
		initRefreshLayout();
		init();
		initData(null);
	}
	
	/*
	 * 初始化
	 */
	private void init(){
		// The dialog is shown once here and stays up until the first initData callback dismisses
		// it. A touch outside it does not close it.
		loadingDialog = new LoadingDialog(this);			//加载框
		loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");
        back.setOnClickListener(this);
        
        // For numTemp values other than 1, 2, 3 and 5, the title keeps whatever the layout
        // defines.
        if(numTemp ==1 || numTemp == 3 || numTemp == 5){
        	text.setText("网上阅卷");
        }else if(numTemp ==2 ){
        	text.setText("案款管理");
        }
        // Modes 1 and 5 share one judge endpoint and take fybm from preferences. Mode 2 uses a
        // different judge endpoint, and mode 3 uses the lawyer endpoint.
        if(numTemp ==3){
            url = "http://203.0.113.10/Api/index.php/home/lawyer/getWsyj_dzjzByLs";
        }else if(numTemp ==2){
        	url = "http://203.0.113.10/Api/index.php/Home/judge/getWsyj_dzjzByFg";
        }else if(numTemp ==1 || numTemp == 5){
        	url = "http://203.0.113.10/Api/index.php/Home/judge/getWsyjdzjzByFg";
        	fybm = usp.getfybm();
        }

        // The filter button is active only in modes 1 and 5, and only when the stored OA id equals
        // one of these listed values. Otherwise it is made INVISIBLE, which keeps its space in the
        // title bar.
        if(numTemp ==1 || numTemp == 5){
        	if("1300-user1".equals(usp.getOauid())||"1300-user2".equals(usp.getOauid())
        			||"1300-user3".equals(usp.getOauid())||"1300-user4".equals(usp.getOauid())
        			||"1300-user5".equals(usp.getOauid())){
                shaixuan.setOnClickListener(new OnClickListener() {
    				@SuppressWarnings("unchecked")
    				@Override
    				public void onClick(View v) {
    					// A fresh list is built on every click and handed to the popup. The
    					// item-click handler later reads the entry at the clicked position from
    					// this same list.
    					List<CourtNamebean.CourtName> beanlists=new LinkedList();
    	        		final CourtNameListPopWin cou=new CourtNameListPopWin(Judge_wangshangyuejuan.this, beanlists);
    	        		cou.showPopupWindow(shaixuan);
    	        		cou.setDismissPop(new OnClickListener() {    				
    	        			@Override
    	        			public void onClick(View arg0) {
    	        				cou.dismiss();
    	        			}
    	        		});
    	        		cou.setmRightListViewOnItem(new OnItemClickListener() {
    	        			@Override
    	        			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
    	        				// Picking a court replaces fybm and reloads from page one with no
    	        				// refresh layout. The loading dialog is not shown again for this
    	        				// reload.
    	        				fybm=beanlists.get(position).fybm;
    	        				initData(null);
    	        				cou.dismiss();
    	        			}
    	        		});
    				}
                });
            }else{
                shaixuan.setVisibility(View.INVISIBLE);
            }
		}else{
			shaixuan.setVisibility(View.INVISIBLE);
		}
	}

	/*
	 * 下拉刷新，上拉加载
	 */
	private void initRefreshLayout() {
		// Pull-down passes the layout to initData so it can end the refresh animation. Pull-up
		// goes to initDataOne, which appends the next page.
		swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				initData(pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
				initDataOne(pullToRefreshLayout);
			}

		});
	}
	
	/*
	 * 加载更多
	 */
	private void initDataOne(final PullToRefreshLayoutOne pullToRefresh){
		// The page number is raised before the request is built, so curPage below already names
		// the next page.
		num = num + 1;
		RequestParams params = new RequestParams();
		
		// The body fields depend on the mode: the lawyer sends a licence number and an empty ahdm,
		// the judge modes send the OA id, and modes 1 and 5 also send the court code.
		if(numTemp == 3){
			//律师
            params.addBodyParameter("ls_zyzh", lawyerusp.getZyzh());   //执业证号
		    params.addBodyParameter("ahdm", "");
		}else if(numTemp ==1 || numTemp == 5){
			//法官
			params.addBodyParameter("fg_userid",usp.getOauid());			//法官工号
			// fybm must be non-null and at least four characters long here, or substring throws.
			params.addBodyParameter("fybm", fybm.substring(0, 4));			//法院编码，取前四位
		}else if(numTemp ==2){
			params.addBodyParameter("fg_userid", usp.getOauid());   //法官工号
		}
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		// Pages hold 10 rows, and curPage carries the value of num that was just raised.
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(num));
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try{
					JSONObject jsonObject = new JSONObject(json);
					// The response must hold a "data" array. If the key is missing or the JSON is
					// malformed, a JSONException is thrown and handled like a failed request.
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					Judge_WangShangYueJuan_entity[] jsonToBean = Helper.jsonToBean(jsonArray.toString(), Judge_WangShangYueJuan_entity[].class);
					for(int i = 0;i < jsonToBean.length;i++){
						list.add(jsonToBean[i]);
					}
					// New rows are appended to the shared list. An adapter is created here only if
					// none exists yet, so the rows still appear if a load-more succeeds before any
					// initData has.
					if(adapter == null){
						adapter = new Judge_YueJuan_ListView_one_adapter(Judge_wangshangyuejuan.this,list,numTemp);
						listView.setAdapter(adapter);
					}
					adapter.notifyDataSetChanged();
					// The result code passed is 0 on success and 1 on the parse-failure and
					// request-failure paths.
					pullToRefresh.loadmoreFinish(0);
				}catch (JSONException e) {
					e.printStackTrace();
					pullToRefresh.loadmoreFinish(1);
					// The page number is rolled back so the next pull-up asks for the same page
					// again.
					num = num - 1;
				}
				
			}

			@Override
			public void onFailure(String json) {
				pullToRefresh.loadmoreFinish(1);
				num = num - 1;
			}
		});
	}

	/*
	 * 获取初始数据
	 */
	private void initData(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		
		if(numTemp == 3){
			//律师
            params.addBodyParameter("ls_zyzh", lawyerusp.getZyzh());   //执业证号
            params.addBodyParameter("ahdm", "");
		}else if(numTemp ==1 || numTemp == 5){
			//法官
            params.addBodyParameter("fg_userid", usp.getOauid());   //法官工号
			params.addBodyParameter("fybm", fybm.substring(0, 4));			//法院编码，取前四位
		}else if(numTemp ==2){
			params.addBodyParameter("fg_userid", usp.getOauid());   //法官工号
		}
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		params.addBodyParameter("pageSize", "10");
		// Always page one. Together with the clear below, this makes the request a full reload,
		// not an append.
		params.addBodyParameter("curPage", "1");
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try{
					// num is reset only once a response has arrived, so a failed reload leaves the
					// load-more position unchanged.
					num = 1;
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					Judge_WangShangYueJuan_entity[] jsonToBean = Helper.jsonToBean(jsonArray.toString(), Judge_WangShangYueJuan_entity[].class);
					// The old rows are dropped before the new page is copied in, and a new adapter
					// is bound over the same list.
					list.clear();
					for(int i = 0;i < jsonToBean.length;i++){
						list.add(jsonToBean[i]);
					}
					adapter = new Judge_YueJuan_ListView_one_adapter(Judge_wangshangyuejuan.this,list,numTemp);
					listView.setAdapter(adapter);
					// An empty data array shows a toast and leaves the list empty.
					if(list.size() ==0){
						Toast.makeText(Judge_wangshangyuejuan.this, "暂无数据！", Toast.LENGTH_SHORT).show();
					}
					// The dialog is shown only from init, so later reloads find it already hidden
					// and skip the dismiss.
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
					// pullToRefresh is null for the first load and for the court-filter reload.
					// Only a pull-down passes a layout to finish.
					if(pullToRefresh != null){		//用于刷新数据
						pullToRefresh.refreshFinish(0);
					}
				}catch (JSONException e) {
					e.printStackTrace();
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
					if(pullToRefresh != null){		//用于刷新数据
						pullToRefresh.refreshFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String json) {
				if(loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				if(pullToRefresh != null){		//用于刷新数据
				    pullToRefresh.refreshFinish(1);
				}
			}
		});
	}
	
	/**
     * 控件监听
     */
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so every other id falls through.
        switch (v.getId()) {
            case R.id.judge_wangshangyuejuan_bar_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /*
     * 适配器
     */
    public class Judge_YueJuan_ListView_one_adapter extends BaseAdapter{
    	private Context mContext;
    	/**
    	 * This is the activity's own list, not a copy, so notifyDataSetChanged sees rows the
    	 * activity appends.
    	 */
    	private List<Judge_WangShangYueJuan_entity> list;
    	/**
    	 * A copy of the activity's numTemp. It picks the button text and action in getView and the
    	 * applicant type in ShenQing.
    	 */
    	private int temp;

    	public Judge_YueJuan_ListView_one_adapter(Context mContext,
    			List<Judge_WangShangYueJuan_entity> list, int temp) {
    		this.mContext = mContext;
    		this.list = list;
    		this.temp = temp;
    	}

    	@Override
    	public int getCount() {
    		return list.size();
    	}

    	@Override
    	public Object getItem(int position) {
    		return list.get(position);
    	}

    	@Override
    	public long getItemId(int position) {
    		// Rows have no stable ids, so the id is just the position.
    		return position;
    	}

    	@Override
    	public View getView(final int position, View convertView, ViewGroup parent) {
    		ViewHolder holder;
    		// A row view is inflated only when there is none to reuse, and its holder is kept in
    		// the tag so later binds skip the findViewById lookups.
    		if(convertView == null){
    			holder = new ViewHolder();
    			convertView = LayoutInflater.from(mContext).inflate(R.layout.judge_wangshangyuejuan_listview_item, parent, false);
    			holder.text1 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_Ah);
    			holder.text2 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_fymc);
    			holder.text3 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_lasj);
    			holder.text4 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_jasj);
    			holder.text5 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_latjay_mc);
    			holder.text6 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_slqx);
    			holder.text7 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_spcx_mc);
    			holder.text8 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_sxsj);
    			holder.text9 = (TextView)convertView.findViewById(R.id.judge_wangshangyuejuan_ajzt_mc);
    			holder.shenqing = (Button)convertView.findViewById(R.id.judge_wangshangyuejuan_shenqing);
    			convertView.setTag(holder);
    		}else {
    			holder = (ViewHolder)convertView.getTag();
    		}
    		holder.text1.setText(list.get(position).getAh());
    		holder.text2.setText(list.get(position).getFymc());
    		holder.text3.setText(list.get(position).getLasj());
    		holder.text4.setText(list.get(position).getJasj());
    		holder.text5.setText(list.get(position).getLatjay_mc());
    		holder.text6.setText(list.get(position).getSlqx());
    		holder.text7.setText(list.get(position).getSpcx_mc());
    		holder.text8.setText(list.get(position).getSxsj());
    		holder.text9.setText(list.get(position).getAjzt_mc());
    		
    		// temp is fixed for the adapter's lifetime, so every row in mode 5 has its button
    		// hidden and a reused view never needs it made visible again.
    		if(this.temp == 5){
        		holder.shenqing.setVisibility(View.INVISIBLE);
        	}
    		
    		// The listener is cleared first so a reused view does not keep the click action of the
    		// row it last showed when the new row sets none, such as status "2".
    		holder.shenqing.setOnClickListener(null);
    		// Judge reading mode: status "0" offers an application, "1" opens the case file, and
    		// "2" shows a failed application with no click action.
    		if(this.temp == 1){
    			//法官
    			if("0".equals(list.get(position).getStatus())){
    				holder.shenqing.setText("申请阅卷");
    				holder.shenqing.setOnClickListener(new OnClickListener() {
        				@Override
        				public void onClick(View v) {
        					showPopupWindow(v, list.get(position), temp);
        				}
        			});
    			}
    			if("1".equals(list.get(position).getStatus())){
    				holder.shenqing.setText("查看卷宗");
    				holder.shenqing.setOnClickListener(new OnClickListener() {
        				@Override
        				public void onClick(View v) {
        					chaKanLieBiao(position, temp);
        				}
        			});
    			}
    			if("2".equals(list.get(position).getStatus())){
    				holder.shenqing.setText("申请失败");
    			}
    		}
    		
    		// In fund mode every row, whatever its status, opens the fund activity with the row's
    		// case code.
    		if(this.temp == 2){
    			//案款
    			holder.shenqing.setText("费款信息");
    			holder.shenqing.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					Intent intent=new Intent(mContext,Judge_ankuanguanli_one.class);
    					intent.putExtra("ahdm", list.get(position).getAhdm());
    					mContext.startActivity(intent);
    				}
    			});
    		}
    		// Lawyer mode uses the same status rules as judge mode 1.
    		if(this.temp == 3){
    			//律师
    			if("0".equals(list.get(position).getStatus())){
    				holder.shenqing.setText("申请阅卷");
    				holder.shenqing.setOnClickListener(new OnClickListener() {
        				@Override
        				public void onClick(View v) {
        					showPopupWindow(v, list.get(position), temp);
        				}
        			});
    			}
    			if("1".equals(list.get(position).getStatus())){
    				holder.shenqing.setText("查看卷宗");
    				holder.shenqing.setOnClickListener(new OnClickListener() {
        				@Override
        				public void onClick(View v) {
        					chaKanLieBiao(position, temp);
        				}
        			});
    			}
    			if("2".equals(list.get(position).getStatus())){
    				holder.shenqing.setText("申请失败");
    			}
    		}
    		return convertView;
    	}
    	
    	/*
    	 * 查看卷宗列表
    	 */
    	private void chaKanLieBiao(int position,int temp){
    		// The case-file activity receives the case code, the mode and the court name of the
    		// tapped row.
    		Intent mIntent = new Intent(mContext,Judge_wangshangyuejuan_two.class);
    		mIntent.putExtra("ahdm", list.get(position).getAhdm());
    		mIntent.putExtra("temp", temp);
    		mIntent.putExtra("fymc", list.get(position).getFymc());
    		mContext.startActivity(mIntent);
    	}

    	/**
    	 * Holds one row's nine text views and its action button, so a reused row view can be
    	 * rebound without new lookups.
    	 */
    	public class ViewHolder{
    		private TextView text1;
    		private TextView text2;
    		private TextView text3;
    		private TextView text4;
    		private TextView text5;
    		private TextView text6;
    		private TextView text7;
    		private TextView text8;
    		private TextView text9;
    		private Button shenqing;
    	}
    	
    	/*
    	 * 申请
    	 */
    	private void ShenQing(String string,Judge_WangShangYueJuan_entity bean,int temp){
    		// Builds the reading application for one case. Lawyer details from LawyerInfoLogin are
    		// used when temp is 3, and judge details from UserSharedPreferences are used
    		// otherwise.
    		UserSharedPreferences user = new UserSharedPreferences(mContext);
    		LawyerInfoLogin lawyerUser = new LawyerInfoLogin(mContext);
    		RequestParams params = new RequestParams();
    		params.addBodyParameter("ahdm", bean.getAhdm());   //案件代码
    		params.addBodyParameter("ah", bean.getAh());   //案件号
    		params.addBodyParameter("fybm1", bean.getFybm1());   //法院编码1
    		params.addBodyParameter("fymc", bean.getFymc());   //法院名称
    		String url = null;
    		// The applicant type code and its display name differ by branch, while both branches
    		// post to the same endpoint.
    		if(temp == 3){
    			//律师
    			params.addBodyParameter("sqr_lx", "6");    //申请人类型（）。法官/律师
        		params.addBodyParameter("sqr_lx_mc", "律师");    //申请人类型名称。法官/律师
        		params.addBodyParameter("sqr_name", lawyerUser.getName());   //申请人姓名
        		params.addBodyParameter("sqr_zjhm", lawyerUser.getSfzh());   //申请人证件代码
        		params.addBodyParameter("sqr_lxdh", lawyerUser.getSjhm());   //申请人联系电话
        		params.addBodyParameter("sqr_mail", lawyerUser.getMail());    //申请人邮件
        		url = "http://203.0.113.10/Api/index.php/Home/lawyer/insertWsyj_dzjz";
    		}else{
    			//法官
    			params.addBodyParameter("sqr_lx", "5");    //申请人类型（）。法官/律师
        		params.addBodyParameter("sqr_lx_mc", "法官");    //申请人类型名称。法官/律师
        		params.addBodyParameter("sqr_name", user.getName());   //申请人姓名
        		params.addBodyParameter("sqr_zjhm", user.getOauid());   //申请人证件代码
        		params.addBodyParameter("sqr_lxdh", user.getSjhm());   //申请人联系电话
        		params.addBodyParameter("sqr_mail", user.getUserName());    //申请人邮件
        		url = "http://203.0.113.10/Api/index.php/Home/lawyer/insertWsyj_dzjz";
    		}
    		// The reason comes from the popup and has already been checked as non-empty.
    		params.addBodyParameter("sqly", string);    //申请理由
    		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
    		// Both callbacks are empty, so the response is ignored and nothing on screen changes
    		// after sending.
    		Helper.Post(url, params, new OnHandleCallback() {
				@Override
				public void onSuccess(String json) {
				}

				@Override
				public void onFailure(String json) {
				}
			});
    	}
    	
    	/*
    	 * 弹出框
    	 */
    	@SuppressWarnings("static-access")
		private void showPopupWindow(View view,final Judge_WangShangYueJuan_entity bean,final int temp) {
    		// The popup is 4/5 of the screen width: a 1080-pixel-wide display gives 864 pixels.
    		// The final true makes it focusable so the EditText can take input.
    		final View contentView = LayoutInflater.from(mContext).inflate(R.layout.judge_popupwindow_for_judge_yujuan, null);
    		// getWindowManager belongs to the enclosing activity. The inner class can call it
    		// because it is not static.
    		int width = getWindowManager().getDefaultDisplay().getWidth();
    		final EditText edit = (EditText)contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit);
            Button no = (Button)contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_no);
            Button yes = (Button)contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes);
            // 创建PopupWindow对象  
            final PopupWindow popupWindow = new PopupWindow(contentView, width*4/5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
            // TextUtils.isEmpty rejects only an empty reason, so a reason of spaces alone is still
            // sent.
            yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String string = edit.getText().toString();
					if(!TextUtils.isEmpty(string)){
						ShenQing(string,bean,temp);
					}else {
						Toast.makeText(mContext, "申请理由不能为空！", Toast.LENGTH_SHORT).show();
					}
				}
			});
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
					// 这里如果返回true的话，touch事件将被拦截
	                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
				}
				
			});
            // The dim set below is undone on every way the popup can close, whether by the no
            // button or by an outside touch.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				// 在dismiss中恢复透明度  
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
			});
            // 设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // The window is dimmed just before the popup is shown, and onDismiss restores it to 1.
            backgroundAlpha(0.6f);
            // 设置好参数之后再show 
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		}
    	    	
    	/**
         * 设置添加屏幕的背景透明度
         * @param bgAlpha
         */
        public void backgroundAlpha(float bgAlpha) {
            // The alpha applies to the whole activity window behind the popup. Valid values run
            // from 0 (transparent) to 1 (opaque).
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            getWindow().setAttributes(lp);
        }
    }

}
