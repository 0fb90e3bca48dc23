/*
 * Shows one enforcement case: a collapsible header of case fields above a paged, pull-to-refresh
 * list of its parties, each with a popup of follow-up actions. The case keys sabh, sanh and fybm
 * come from the Intent when sanh_s is "quanyuan", or else from re-querying one of twelve list
 * endpoints chosen by temp and taking the row at the given position. The header request then fills
 * objectItem before the party list is loaded, so the adapter is built with header data. The list,
 * its parallel expand flags and the page counter are shared by refresh, load-more, item clicks and
 * the adapter.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Judge_zhixing_Dangshiren;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item-click listener, so taps on party rows toggle their expanded state.
 */
public class Judge_zhixing_anjianxiangqing extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	//顶部
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_zhixing_anjianxiangqing_listview)
	private ListView listView;
	@ViewInject(R.id.judge_zhixing_anjianxiangqing_refreshlayout)
	private PullToRefreshLayoutOne refreshlayout; //上下拉刷新控件

	/**
	 * Parties of the case in server order; index n here is row n+1 of the ListView, because row 0
	 * is the header. The adapter holds this same list object, so changes made here appear after
	 * notifyDataSetChanged.
	 */
	private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list = new ArrayList<>();
	/**
	 * Recreated on every successful first-page load in initDataMan, and only notified, not
	 * recreated, on load-more.
	 */
	private Judge_zhixing_dangshiren_adapter adapter;

	/**
	 * First record of the detail response from initView; it feeds the header through the adapter
	 * and the initObject lookups, and stays null until that request succeeds.
	 */
	private JSONObject objectItem; //数据存储
	/**
	 * One map per entry of list, holding flag "true" or "false" for whether that party's detail
	 * panel is expanded. Kept index-aligned with list: both are reset together in initDataMan and
	 * grow together in initDataManOne.
	 */
	private ArrayList<HashMap<String, String>> arrayList;

	//协查
	private String ah,sabh,sanh,fybm,sabh1,sanh1,fybm1,Url,sanh_s,ajzh_s,ajbh_s,sqr,bzxr;
	/**
	 * Filled inside getView from list, so these arrays are index-aligned with list, applicants
	 * included; they stay null until at least one party row has been drawn.
	 */
	private String[] sfz; //身份证itemArray
	private String[] name; //name itemArray
	private String[] qybm;

	/**
	 * Last page of parties requested; reset to 1 on refresh, incremented before each load-more and
	 * rolled back if that request fails.
	 */
	private int page = 1;

	//头部案件信息是否收起
	private boolean headerCollapsed = true;


	/**
	 * Scratch copy of list that initIntent uses to drop applicant parties before building the
	 * arrays sent to the control screen.
	 */
	private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> listOne = new ArrayList<>();


	private UserSharedPreferences user; //自定义类


	private LoadingDialog loadingDialog; //加载框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_layout_parent);
		//绑定
		ViewUtils.inject(this);
		//状态栏沉浸
		ScreenUtils.setTransparentStatusBar(Judge_zhixing_anjianxiangqing.this);

		//初始化加载框
		loadingDialog = new LoadingDialog(Judge_zhixing_anjianxiangqing.this);
		// The dialog stays up across the whole chain of requests and is dismissed either when the
		// party list arrives in initDataMan or when a step of the chain fails.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		user = new UserSharedPreferences(this);

		Intent intent = getIntent();
		sanh_s = intent.getStringExtra("sanh_s");
		ajzh_s = intent.getStringExtra("ajzh_s");
		ajbh_s = intent.getStringExtra("ajbh_s");
		sqr = intent.getStringExtra("sqr");
		bzxr = intent.getStringExtra("bzxr");
		// With "quanyuan" the caller already supplies the case keys under the qy_ extras, so the
		// header can be fetched at once; otherwise the keys are recovered from a list query in
		// initData.
		if("quanyuan".equals(sanh_s)){
			sabh1 = intent.getStringExtra("qy_sabh");
			sanh1 = intent.getStringExtra("qy_sanh");
			fybm1 = intent.getStringExtra("qy_fybm");
			// The fields are set here because refresh and load-more read sabh, sanh and fybm from
			// the fields, not from the qy_ copies.
			sabh = sabh1;
			sanh = sanh1;
			fybm = fybm1;
			initView(sabh1,sanh1,fybm1);
			initRefreshLayout();
		}else {
			initData();
		}
		initTitle();
	}

	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("案件详情");
		sousuo.setVisibility(View.INVISIBLE);

		// A transparent selector removes the default pressed highlight on rows.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		//listview条目的点击事件
		listView.setOnItemClickListener(this);
	}

	/**
	 * Reads which list the user came from (temp, default 1) and the absolute index of the tapped
	 * row (position, default 0), then re-queries that list to learn the case keys.
	 */
	private void initData() {
		Intent intent = getIntent();
		int temp = intent.getIntExtra("temp",1);
		final int position = intent.getIntExtra("position",0);
		String fybm = intent.getStringExtra("fybm");
		initUtil(temp,position,fybm);

		initRefreshLayout();
	}

	/**
	 * Each temp value from 1 to 12 selects a different list endpoint; the parameters are the same
	 * in every branch, and any other value sends no request. The page comes from the absolute row
	 * index with a page size of 20: position 45 gives page 45/20+1 = 3, and init then takes item
	 * 45%20 = 5 of that page.
	 */
	private void initUtil(int temp, final int position,String fybm) {
		if(temp == 1){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			// Url is a field because init reads it when posting, so it has to be assigned before
			// init is called.
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getBrzbaj";
			init(params, position);
		}else if(temp == 2){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params,newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getYladfs";

			init(params, position);

		}else if(temp == 3){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getYlafsb";

			init(params, position);
		}else if(temp == 4){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getDscfapq";

			init(params, position);
		}else if(temp == 5){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getZbwt";

			init(params, position);
		}else if(temp == 6){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getThclwtsx";

			init(params, position);
		}else if(temp == 7){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getTdajz";

			init(params, position);
		}else if(temp == 8){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getScfapq";

			init(params, position);
		}else if(temp == 9){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getScfapqb";

			init(params, position);
		}else if(temp == 10){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getSxqx";

			init(params, position);
		}else if(temp == 11){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getBjqd";

			init(params, position);
		}else if(temp == 12){
			int newPosition = (position/20)+1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm",fybm);
			params.addBodyParameter("oa_userid",user.getOauid());
			initUtilOne(params, newPosition);
			Url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getBrygdajs";

			init(params, position);
		}
	}

	/**
	 * Adds the list filters carried over from the previous screen plus the paging values. pageSize
	 * has to stay 20 to match the /20 and %20 arithmetic in initUtil and init, or a different case
	 * would be picked.
	 */
	private void initUtilOne(RequestParams params, int position) {
		params.addBodyParameter("sanh",sanh_s);
		params.addBodyParameter("ajzh",ajzh_s);
		params.addBodyParameter("ajbh",ajbh_s);
		params.addBodyParameter("sqr",sqr);
		params.addBodyParameter("bzxr",bzxr);
		params.addBodyParameter("pageSize","20");
		params.addBodyParameter("sign","gaoyuan");
		params.addBodyParameter("curPage",String.valueOf(position));
	}

	/**
	 * Posts to Url and takes the row at position%20 in data.data as the tapped case. The fields
	 * sabh, sanh, fybm (read from the fydm key) and ah are overwritten, then the header is
	 * fetched. If the page has fewer rows than that index, getJSONObject throws JSONException and
	 * only the dialog is closed.
	 */
	private void init(RequestParams params, final int position) {
		Helper.Post(Url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String t) {
				try {
					JSONObject object = new JSONObject(t);
					JSONObject jsonObject = object.getJSONObject("data");
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					JSONObject jsonObject2 = jsonArray.getJSONObject(position%20);
					sabh = jsonObject2.getString("sabh");
					sanh = jsonObject2.getString("sanh");
					fybm = jsonObject2.getString("fydm");
					ah = jsonObject2.getString("ah");
					initView(sabh,sanh,fybm);
				} catch (JSONException e) {
					e.printStackTrace();
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
				}
			}

			@Override
			public void onFailure(String t) {
				if(loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Both gestures read sabh, sanh and fybm from the fields at the moment of the gesture, so they
	 * use whatever keys were loaded last.
	 */
	private void initRefreshLayout() {
		//上下拉刷新
		refreshlayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
			@Override
			public void onRefresh(final PullToRefreshLayoutOne pullToRefreshLayout) {
				initDataMan(sabh,sanh,fybm,pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
				initDataManOne(sabh,sanh,fybm,pullToRefreshLayout);
			}
		});
	}

	//全部数据获取+刷新
	private void initDataMan(String sabh1,String sanh1,String fybm1,final PullToRefreshLayoutOne pullToRefresh) {
		//接口信息
		String API = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getZxajdsr";
		// Loads the first page of parties, 10 per page, and rebuilds the list, the expand flags
		// and the adapter from scratch. It is called with a null layout after the header loads and
		// with the layout when the user pulls down; the success path passes 0 to refreshFinish and
		// the error paths pass 1.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sabh",sabh1);
		params.addBodyParameter("sanh",sanh1);
		params.addBodyParameter("fybm",fybm1);
		params.addBodyParameter("sign","gaoyuan");
		params.addBodyParameter("pageSize","10");
		params.addBodyParameter("curPage","1");
		//数据请求
		Helper.Post(API, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String t) {
				try {
					JSONObject object = new JSONObject(t);
					System.out.println("下面："+t);
					// All paging state is reset before the new data is parsed, so a refresh
					// discards pages that load-more had appended.
					arrayList = new ArrayList<>();
					page = 1;
					list.clear();
					Judge_zhixing_Dangshiren jsonToBean = Helper.jsonToBean(object.toString(),Judge_zhixing_Dangshiren.class);
					list.addAll(jsonToBean.data);
					// The adapter receives objectItem at construction, which is why initView sets
					// objectItem before calling this method.
					adapter = new Judge_zhixing_dangshiren_adapter(list,Judge_zhixing_anjianxiangqing.this,objectItem);
					listView.setAdapter(adapter);
					// Every newly loaded party starts collapsed.
					for (int i = 0; i < jsonToBean.data.size(); i++) {
						HashMap<String, String> map = new HashMap<>();
						map.put("flag", "false");
						arrayList.add(map);
					}
					//刷新
					if(pullToRefresh != null){
						pullToRefresh.refreshFinish(0);
					}
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
					if(pullToRefresh != null){
						pullToRefresh.refreshFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String t) {
				if(loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				if(pullToRefresh != null){
					pullToRefresh.refreshFinish(1);
				}
			}
		});
	}

	//全部数据获取+加载更多
	private void initDataManOne(String sabh1,String sanh1,String fybm1, final PullToRefreshLayoutOne pullToRefresh) {
		// Incremented before the request so the next page is asked for; both failure paths
		// subtract it again, so a failed load-more retries the same page. Example: after a refresh
		// page is 1, this asks for curPage 2, and a failure returns page to 1. Relies on arrayList
		// and adapter created by an earlier successful initDataMan.
		page++;
		//接口信息
		String API = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getZxajdsr";
		RequestParams params = new RequestParams();
		params.addBodyParameter("sabh",sabh1);
		params.addBodyParameter("sanh",sanh1);
		params.addBodyParameter("fybm",fybm1);
		params.addBodyParameter("sign","gaoyuan");
		params.addBodyParameter("pageSize","10");
		params.addBodyParameter("curPage",String.valueOf(page));
		//数据请求
		Helper.Post(API, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String t) {
				try {
					JSONObject object = new JSONObject(t);
					Judge_zhixing_Dangshiren jsonToBean = Helper.jsonToBean(object.toString(),Judge_zhixing_Dangshiren.class);
					// Appends to the same list object the adapter holds, then grows arrayList by
					// the same count so the two stay index-aligned.
					list.addAll(jsonToBean.data);
					//新条目默认收起
					for (int i = 0; i < jsonToBean.data.size(); i++) {
						HashMap<String, String> map = new HashMap<>();
						map.put("flag", "false");
						arrayList.add(map);
					}
					adapter.notifyDataSetChanged();
					//刷新
					if(pullToRefresh != null){
						pullToRefresh.loadmoreFinish(0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Undoes the increment made before the request, so the page counter again
					// names the last page actually loaded.
					page = page-1;
					if(pullToRefresh != null){
						pullToRefresh.loadmoreFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String t) {
				page = page-1;
				if(pullToRefresh != null){
					pullToRefresh.loadmoreFinish(1);
				}
			}
		});
	}

	//案件详情头部数据获取
	private void initView(String shabh1,String sanh1,String fybm1) {
		//接口
		String API = "http://203.0.113.1/Api/index.php/Home/Apizxxt/viewZxajxx";
		// Fetches the case detail and stores data[0] in objectItem, then starts the party list
		// load. The two requests are chained rather than run side by side because the adapter
		// built in initDataMan needs objectItem for the header.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sabh",shabh1);
		params.addBodyParameter("sanh",sanh1);
		params.addBodyParameter("fybm",fybm1);
		params.addBodyParameter("sign","gaoyuan");
		//数据请求
		Helper.Post(API, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String t) {
				try {
					System.out.println("案件详情"+t);
					JSONObject jsonObject = new JSONObject(t);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					objectItem = jsonArray.getJSONObject(0);
					// On the "quanyuan" path ah is not known from a list row, so it is read from
					// the detail record. sabh1, sanh1 and fybm1 here name the activity fields set
					// in onCreate, not this method's parameters.
					if("quanyuan".equals(sanh_s)){
						ah = initObject("ah");
						initDataMan(sabh1,Judge_zhixing_anjianxiangqing.this.sanh1,Judge_zhixing_anjianxiangqing.this.fybm1,null);
					}else {
						initDataMan(sabh,sanh,fybm,null);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
				}
			}

			@Override
			public void onFailure(String t) {
				if(loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * i is the action code from MyClickListener: 21 opens the execution-log upload screen for the
	 * whole case. Other codes open the assist-query screen for the chosen party, passing the whole
	 * ID-number array, or the enterprise-number array if this party has no ID number but has an
	 * enterprise number, plus position so the next screen can pick the entry. Applicants and
	 * parties with neither number get a toast instead.
	 */
	private void initTemp(int i,int position){
		if(i == 21){
			Intent intent = new Intent(Judge_zhixing_anjianxiangqing.this,Judge_zhixing_rizhi_upload.class);
			intent.putExtra("sabh",sabh);
			intent.putExtra("sanh",sanh);
			intent.putExtra("fybm",fybm);
			intent.putExtra("ah",ah);
			startActivity(intent);
		}else if("申请执行人".equals(list.get(position).ssdw_mc)){
			Toast.makeText(Judge_zhixing_anjianxiangqing.this,"申请人无法协查！",Toast.LENGTH_SHORT).show();
		}else if(!TextUtils.isEmpty(sfz[position])){
			Intent intent = new Intent(Judge_zhixing_anjianxiangqing.this,Judge_zhixing_xiecha_caozuo.class);
			intent.putExtra("temp",i);
			intent.putExtra("sabh",sabh);
			intent.putExtra("sanh",sanh);
			intent.putExtra("fybm",fybm);
			intent.putExtra("ah",ah);
			intent.putExtra("oldzjhm",sfz);
			intent.putExtra("bzxrmc",name);
			intent.putExtra("position",position);
			intent.putExtra("flag",2);
			startActivity(intent);
		}else if(!TextUtils.isEmpty(list.get(position).qybh)){
			Intent intent = new Intent(Judge_zhixing_anjianxiangqing.this,Judge_zhixing_xiecha_caozuo.class);
			intent.putExtra("temp",i);
			intent.putExtra("sabh",sabh);
			intent.putExtra("sanh",sanh);
			intent.putExtra("fybm",fybm);
			intent.putExtra("ah",ah);
			intent.putExtra("oldzjhm",qybm);
			intent.putExtra("bzxrmc",name);
			intent.putExtra("position",position);
			intent.putExtra("flag",2);
			startActivity(intent);
		}else{
			Toast.makeText(Judge_zhixing_anjianxiangqing.this,"无证件号码无法协查！",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * ListView position i maps to index i-1 in list and arrayList because the adapter puts the
	 * header at row 0. The stored flag is flipped between "false" and "true" and the list redrawn,
	 * and getView shows or hides the detail panel from that flag.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		//第0条为案件信息头部，没有展开状态
		if (i == 0) {
			return;
		}
		if (arrayList.get(i-1).get("flag").equals("false")) {
			arrayList.get(i-1).put("flag", "true");
		} else {
			arrayList.get(i-1).put("flag", "false");
		}
		adapter.notifyDataSetChanged();
	}

	//当事人列表适配器
	public class Judge_zhixing_dangshiren_adapter extends BaseAdapter {
		private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list;
		private Context context;
		private JSONObject object;

		public Judge_zhixing_dangshiren_adapter(List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list, Context context,JSONObject object) {
			this.context = context;
			this.list = list;
			this.object = object;
		}

		@Override
		public int getCount() {
			// One extra row for the case header before the parties; with an empty party list the
			// header is still shown.
			return list.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Row 0 is built from the header layout; every other row shows party position-1.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = null;
			if(position == 0){
				//初始化布局文件、控件 ，绑定至view上
				View viewTwo = LayoutInflater.from(context).inflate(R.layout.judge_contentview_item_one,parent,false);
				final Button tv = (Button) viewTwo.findViewById(R.id.anjian_titleinfo);
				final ImageView im = (ImageView) viewTwo.findViewById(R.id.jibeninfo_img);
				final LinearLayout layout = (LinearLayout) viewTwo.findViewById(R.id.judge_contentview_linearlayout);
				if(headerCollapsed){
					layout.setVisibility(View.GONE);
				}

				// object is null when the adapter was built before objectItem was set; the header
				// panel then has no field rows.
				if (object != null) {
					initDataEnd(layout,object);
				}

				// Flips headerCollapsed together with the arrow image and the panel visibility, so
				// the next rebuild of the header matches what the user last chose.
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(headerCollapsed){
							im.setImageResource(R.drawable.zxjiantoux);
							layout.setVisibility(View.VISIBLE);
							headerCollapsed = false;
						}else {
							im.setImageResource(R.drawable.zxjiantou);
							layout.setVisibility(View.GONE);
							headerCollapsed = true;
						}
					}
				});
				viewTwo.setFocusable(false);
				view = viewTwo;
			}else{
				ViewHolder viewHolder = null;
				final int posi = position - 1;
				// view was set to null above, so this branch runs for every party row and a fresh
				// layout and holder are made each time.
				if(view == null){
					viewHolder = new ViewHolder();
					//初始化布局文件、控件 ，绑定至view上
					view = LayoutInflater.from(context).inflate(R.layout.judge_zhixing_dangshiren_listview_item,parent,false);
					viewHolder.layoutItem = (LinearLayout) view.findViewById(R.id.anjianinfo_item_gone);
					viewHolder.imageView = (ImageView) view.findViewById(R.id.jiantou_imageview);
					viewHolder.text1 = (TextView) view.findViewById(R.id.item_titlename);
					viewHolder.text2 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_dh);
					viewHolder.text3 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_dsr_mc);
					viewHolder.text5 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_qybh);
					viewHolder.text6 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_sfz);
					viewHolder.text7 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_skkhh);
					viewHolder.text8 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_skyh);
					viewHolder.text9 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_skzh);
					viewHolder.text10 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_ssdw_mc);
					viewHolder.text11 = (TextView) view.findViewById(R.id.judge_dangshiren_listview_item_zhmc);
					viewHolder.caozuo = (Button) view.findViewById(R.id.judge_dangshiren_listview_item_button);
					// A focusable button inside a row would keep the ListView from getting item
					// clicks for that row, so it is made non-focusable.
					viewHolder.caozuo.setFocusable(false);
					view.setTag(viewHolder);
				}
				viewHolder.text1.setText(list.get(position - 1).ssdw_mc + ":" + list.get(position-1).dsr_mc);
				viewHolder.text2.setText(list.get(position-1).dh);
				viewHolder.text3.setText(list.get(position-1).dsr_mc);
				viewHolder.text5.setText(list.get(position-1).qybh);
				viewHolder.text6.setText(list.get(position-1).sfz);
				viewHolder.text7.setText(list.get(position-1).skkhh);
				viewHolder.text8.setText(list.get(position-1).skyh);
				viewHolder.text9.setText(list.get(position-1).skzh);
				viewHolder.text10.setText(list.get(position-1).ssdw_mc);
				viewHolder.text11.setText(list.get(position-1).zhmc);

				// The expanded state comes from arrayList at the same index as the party, as
				// toggled by onItemClick.
				if (arrayList.get(posi).get("flag").equals("true")) {
					viewHolder.layoutItem.setVisibility(View.VISIBLE);
					viewHolder.imageView.setImageResource(R.drawable.zxjiantoux);
				} else{
					viewHolder.imageView.setImageResource(R.drawable.zxjiantou);
					viewHolder.layoutItem.setVisibility(View.GONE);
				}

				// Rebuilds the three lookup arrays from the whole list when the first party row is
				// drawn or when list has changed size. Example: after load-more takes list from 10
				// to 20 parties, sfz.length 10 differs from 20, so all three arrays are rebuilt
				// with 20 entries.
				if(position == 1 || sfz == null || sfz.length != list.size()){
					sfz = new String[list.size()];
					name = new String[list.size()];
					qybm = new String[list.size()];
					for (int i = 0; i < list.size(); i++) {
						sfz[i] = list.get(i).sfz;
						name[i] = list.get(i).dsr_mc;
						qybm[i] = list.get(i).qybh;
					}
				}

				// Passes the list index position-1, which MyClickListener and initTemp use to
				// index list, sfz and qybm.
				viewHolder.caozuo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showPopupWindow(v,position - 1);
					}
				});

			}
			return view;
		}

		/**
		 * Holds the views of one party row, looked up once when the row is inflated.
		 */
		public class ViewHolder{
			private TextView text1;
			private TextView text2; //电话
			private TextView text3; //当事人名称
			private TextView text5; //企业编号
			private TextView text6; //身份证
			private TextView text7; //收款开户行
			private TextView text8; //收款银行
			private TextView text9; //收款帐号
			private TextView text10; //所属单位
			private TextView text11; //帐户名称
			private Button caozuo; //操作按钮
			private LinearLayout layoutItem;
			private ImageView imageView;
		}
		/**
		 * Appends one label and value row to the header panel for each field in a fixed order,
		 * skipping fields that are missing, JSON null or empty. Labels come from string resources
		 * named after the JSON keys. Each call only appends, so getView inflating a new header
		 * each time is what keeps rows from doubling.
		 */
		private void initDataEnd(LinearLayout layout, JSONObject object) {
			try {
				if(!object.isNull("fymc")){
					String fymc = object.getString("fymc");
					if(!TextUtils.isEmpty(fymc)){
						addView(layout,context.getResources().getString(R.string.fymc),fymc);
					}
				}
				if(!object.isNull("sanh")){
					String sanh = object.getString("sanh");
					if(!TextUtils.isEmpty(sanh)){
						addView(layout,context.getResources().getString(R.string.sanh),sanh);
					}
				}
				if(!object.isNull("sabh")){
					String sabh = object.getString("sabh");
					if(!TextUtils.isEmpty(sabh)){
						addView(layout,context.getResources().getString(R.string.sabh),sabh);
					}
				}
				if(!object.isNull("ah")){
					String ah = object.getString("ah");
					if(!TextUtils.isEmpty(ah)){
						addView(layout,context.getResources().getString(R.string.ah),ah);
					}
				}
				if(!object.isNull("ajzh")){
					String ajzh = object.getString("ajzh");
					if(!TextUtils.isEmpty(ajzh)){
						addView(layout,context.getResources().getString(R.string.ajzh),ajzh);
					}
				}
				if(!object.isNull("cbbm_mc")){
					String cbbm_mc = object.getString("cbbm_mc");
					if(!TextUtils.isEmpty(cbbm_mc)){
						addView(layout,context.getResources().getString(R.string.cbbm_mc),cbbm_mc);
					}
				}
				if(!object.isNull("cbr_mc")){
					String cbr_mc = object.getString("cbr_mc");
					if(!TextUtils.isEmpty(cbr_mc)){
						addView(layout,context.getResources().getString(R.string.cbr_mc),cbr_mc);
					}
				}
				if(!object.isNull("ajzt_mc")){
					String ajzt_mc = object.getString("ajzt_mc");
					if(!TextUtils.isEmpty(ajzt_mc)){
						addView(layout,context.getResources().getString(R.string.ajzt_mc),ajzt_mc);
					}
				}
				if(!object.isNull("ajly_mc")){
					String ajly_mc = object.getString("ajly_mc");
					if(!TextUtils.isEmpty(ajly_mc)){
						addView(layout,context.getResources().getString(R.string.ajly_mc),ajly_mc);
					}
				}
				if(!object.isNull("ajxz_mc")){
					String ajxz_mc = object.getString("ajxz_mc");
					if(!TextUtils.isEmpty(ajxz_mc)){
						addView(layout,context.getResources().getString(R.string.ajxz_mc),ajxz_mc);
					}
				}
				if(!object.isNull("zxyj_mc")){
					String zxyj_mc = object.getString("zxyj_mc");
					if(!TextUtils.isEmpty(zxyj_mc)){
						addView(layout,context.getResources().getString(R.string.zxyj_mc),zxyj_mc);
					}
				}
				if(!object.isNull("bdje")){
					String bdje = object.getString("bdje");
					if(!TextUtils.isEmpty(bdje)){
						addView(layout,context.getResources().getString(R.string.bdje),bdje);
					}
				}
				if(!object.isNull("lar_mc")){
					String lar_mc = object.getString("lar_mc");
					if(!TextUtils.isEmpty(lar_mc)){
						addView(layout,context.getResources().getString(R.string.lar_mc),lar_mc);
					}
				}
				if(!object.isNull("lardm")){
					String lardm = object.getString("lardm");
					if(!TextUtils.isEmpty(lardm)){
						addView(layout,context.getResources().getString(R.string.lardm),lardm);
					}
				}
				if(!object.isNull("laay_mc")){
					String laay_mc = object.getString("laay_mc");
					if(!TextUtils.isEmpty(laay_mc)){
						addView(layout,context.getResources().getString(R.string.laay_mc),laay_mc);
					}
				}
				if(!object.isNull("cjsy_mc")){
					String cjsy_mc = object.getString("cjsy_mc");
					if(!TextUtils.isEmpty(cjsy_mc)){
						addView(layout,context.getResources().getString(R.string.cjsy_mc),cjsy_mc);
					}
				}
				if(!object.isNull("s_sqr")){
					String s_sqr = object.getString("s_sqr");
					if(!TextUtils.isEmpty(s_sqr)){
						addView(layout,context.getResources().getString(R.string.s_sqr),s_sqr);
					}
				}
				if(!object.isNull("s_bzxr")){
					String s_bzxr = object.getString("s_bzxr");
					if(!TextUtils.isEmpty(s_bzxr)){
						addView(layout,context.getResources().getString(R.string.s_bzxr),s_bzxr);
					}
				}
				if(!object.isNull("fsrq")){
					String fsrq = object.getString("fsrq");
					if(!TextUtils.isEmpty(fsrq)){
						addView(layout,context.getResources().getString(R.string.fsrq),fsrq);
					}
				}
			} catch (JSONException e) {
				// getString is reached only after isNull returned false for that key; if it still
				// throws, the rows added before it stay in the panel.
				e.printStackTrace();
			}
		}

		/**
		 * Inflates a two-text row, writes the label followed by a colon and the value, and appends
		 * it at full width to layout.
		 */
		private void addView(LinearLayout layout,String name,String value){
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = LayoutInflater.from(context).inflate(R.layout.judge_zhixing_layout, null);
			TextView textOne = (TextView) view.findViewById(R.id.judge_zhixing_layout_textone);
			TextView textTwo = (TextView) view.findViewById(R.id.judge_zhixing_layout_texttwo);
			textOne.setText(name+":");
			textTwo.setText(value);
			view.setLayoutParams(layoutParams);
			layout.addView(view);
		}
	}

	//字段存在时返回其值，否则返回null
	private String initObject(String name){
		// Returns the field as a string, or null when it is missing or JSON null. Requires
		// objectItem to be set, which happens when the detail request in initView succeeds.
		if (!objectItem.isNull(name)){
			try {
				return objectItem.getString(name);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	//跳转进出帐界面
	private void initIntentOne(int position) {
		// Opens the ledger screen for one party; position is an index into list. The case number
		// comes from the detail record, the keys from the fields.
		String dsr_my = list.get(position).dsr_mc; //当事人具体信息
		Intent intentBuKong = new Intent(Judge_zhixing_anjianxiangqing.this, Judge_zhixing_jinchuzhang_one.class);
		intentBuKong.putExtra("ah",initObject("ah")); //案号
		intentBuKong.putExtra("sabh", sabh); //sabh
		intentBuKong.putExtra("sanh", sanh); //sanh
		intentBuKong.putExtra("dsr_mc", dsr_my); //当事人
		startActivity(intentBuKong);
	}

	//转身份证、企业编号、当事人名称，多个的intent--查控
	public void initIntent(int position, int temp) {
		// Builds the data for the control screen. Applicants are removed from a copy of list, and
		// arrays of ID number, enterprise number and name are made from what remains. num is the
		// count after filtering, while position stays the index in the unfiltered list, and the
		// _my extras carry the chosen party directly.
		String sfz_my = list.get(position).sfz;
		String dsr_my = list.get(position).dsr_mc; //当事人具体信息
		String qybh_my = list.get(position).qybh;

		listOne.clear();
		listOne.addAll(list);
		// The i-- re-checks the same index after remove shifts later entries left. Example:
		// [applicant, A, applicant, B] removes index 0, checks A at 0, removes the applicant now
		// at index 1, and ends with [A, B].
		for (int i = 0; i < listOne.size(); i++) {
			if("申请执行人".equals(listOne.get(i).ssdw_mc)){
				listOne.remove(i);
				i--;
			}
		}

		String[] sfz_arr = new String[listOne.size()];
		String[] qybh_arr = new String[listOne.size()];
		String[] dsr_arr = new String[listOne.size()];
		for (int i = 0; i < dsr_arr.length; i++) {
			sfz_arr[i] = listOne.get(i).sfz;
			qybh_arr[i] = listOne.get(i).qybh;
			dsr_arr[i] = listOne.get(i).dsr_mc;
		}

		Intent intentBuKong = new Intent(Judge_zhixing_anjianxiangqing.this, Judge_zhixing_bukong.class);
		intentBuKong.putExtra("temp",temp);
		intentBuKong.putExtra("cbrmc", initObject("cbr_mc")); //承办人
		intentBuKong.putExtra("fg_userid",initObject("fg_userid"));
		intentBuKong.putExtra("sfz", sfz_arr); //传至补控界面 当事人
		intentBuKong.putExtra("qybh",qybh_arr); //传至补控界面 当事人
		intentBuKong.putExtra("dsr", dsr_arr); //传至补控界面 当事人
		intentBuKong.putExtra("sfz_my", sfz_my); //传至补控界面 当事人
		intentBuKong.putExtra("dsr_my", dsr_my); //传至补控界面 当事人
		intentBuKong.putExtra("qybh_my",qybh_my); //传至补控界面 当事人
		intentBuKong.putExtra("num",listOne.size());
		intentBuKong.putExtra("position",position);
		intentBuKong.putExtra("sabh", initObject("sabh")); //sabh
		intentBuKong.putExtra("sanh", initObject("sanh")); //sanh
		intentBuKong.putExtra("fybm", fybm); //fybm
		startActivity(intentBuKong);
	}


	//自定义布局popupwindow
	private void showPopupWindow(final View v, int position) {
		// Shows the action menu for one party as a modal popup centred on the screen. Every action
		// button gets its own MyClickListener holding the same party index; action buttons do not
		// dismiss the popup, only the close button or a touch outside does.
		View contentView = LayoutInflater.from(Judge_zhixing_anjianxiangqing.this).inflate(R.layout.judge_executionsystem_banli_popupwindow, null);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		getWindowManager().getDefaultDisplay().getHeight();
		//添加控件
		Button closeButton = (Button) contentView.findViewById(R.id.judge_executionsystem_chakong_one);
		Button xiechaButtonone = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonone);
		Button xiechaButtontwo = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttontwo);
		Button xiechaButtonthree = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonthree);
		Button xiechaButtonfour = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonfour);
		Button xiechaButtonfive = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonfive);
		Button xiechaButtonsix = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonsix);
		Button xiechaButtonseven = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonseven);
		Button xiechaButtoneight = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttoneight);
		Button xiechaButtonnine = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonnine);
		Button xiechaButtonten = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonten);
		Button buttontwlve = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttontwlve);
		Button buttonelven = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttonelven);
		Button buttoneshebao = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononeshebao);
		Button buttonshisi = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononezanzhurenkou);
		Button buttonshiwu = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononeweifafanzui);
		Button buttonshiliu = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononezaitaorenyuan);
		Button buttonshiqi = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononexidurenyuan);
		Button buttonshiba = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononesheduzaitao);
		Button buttonshijiu = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononejiaotongweifa);
		Button buttonershi = (Button) contentView.findViewById(R.id.judge_zhixing_banlixiecha_buttononesheanrenyuan);
		Button zhixingrizhi = (Button) contentView.findViewById(R.id.judge_zhixing_banliqita_zhixingrizhi);
		Button jinchuzhang = (Button) contentView.findViewById(R.id.judge_zhixing_banliqita_jinchuzhang);
		Button guanlian = (Button) contentView.findViewById(R.id.judge_zhixing_banliqita_guanlian);

		//查控
		Button renyuan = (Button) contentView.findViewById(R.id.judge_zhixing_banlibukong_buttonone);
		Button chaliang = (Button) contentView.findViewById(R.id.judge_zhixing_banlibukong_buttontwo);
		Button dongjie = (Button) contentView.findViewById(R.id.judge_zhixing_banlibukong_buttonthree);

		// 对PopupWindow进行设置
		final PopupWindow popupWindow = new PopupWindow(contentView, 4 * width / 5, LinearLayout.LayoutParams.WRAP_CONTENT, true);

		//事件监听
		xiechaButtonone.setOnClickListener(new MyClickListener(position));
		xiechaButtontwo.setOnClickListener(new MyClickListener(position));
		xiechaButtonthree.setOnClickListener(new MyClickListener(position));
		xiechaButtonfour.setOnClickListener(new MyClickListener(position));
		xiechaButtonfive.setOnClickListener(new MyClickListener(position));
		xiechaButtonsix.setOnClickListener(new MyClickListener(position));
		xiechaButtonseven.setOnClickListener(new MyClickListener(position));
		xiechaButtoneight.setOnClickListener(new MyClickListener(position));
		xiechaButtonnine.setOnClickListener(new MyClickListener(position));
		xiechaButtonten.setOnClickListener(new MyClickListener(position));
		buttontwlve.setOnClickListener(new MyClickListener(position));
		buttonelven.setOnClickListener(new MyClickListener(position));
		buttoneshebao.setOnClickListener(new MyClickListener(position));
		buttonshisi.setOnClickListener(new MyClickListener(position));
		buttonshiwu.setOnClickListener(new MyClickListener(position));
		buttonshiliu.setOnClickListener(new MyClickListener(position));
		buttonshiqi.setOnClickListener(new MyClickListener(position));
		buttonshiba.setOnClickListener(new MyClickListener(position));
		buttonshijiu.setOnClickListener(new MyClickListener(position));
		buttonershi.setOnClickListener(new MyClickListener(position));
		zhixingrizhi.setOnClickListener(new MyClickListener(position));
		jinchuzhang.setOnClickListener(new MyClickListener(position));
		guanlian.setOnClickListener(new MyClickListener(position));

		//查控
		renyuan.setOnClickListener(new MyClickListener(position));
		chaliang.setOnClickListener(new MyClickListener(position));
		dongjie.setOnClickListener(new MyClickListener(position));

		popupWindow.setTouchable(true);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		// Returning false lets every touch go on to the popup's normal handling.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// Restores full opacity whenever the popup closes, undoing the dimming applied just before
		// it is shown.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1.0f);
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable()); // 要为popupWindow设置一个背景才有效
		backgroundAlpha(0.8f); // 设置背景色透明，使popupWindow弹出时背景成半透明
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

	}

	// 设置主页面的透明度
	public void backgroundAlpha(float bgAlpha) {
		// Changes the alpha of the activity's whole window: 0.8 dims it while the popup is open
		// and 1.0 restores it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}


	//按钮添加事件监听
	private class MyClickListener implements View.OnClickListener{
		/**
		 * Index into list of the party whose popup created this listener.
		 */
		private int position;
		public MyClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Maps each button id to an action: the three control buttons to initIntent codes 1 to
			// 3, the log, ledger and relation buttons to their screens, and the assist-query
			// buttons to initTemp codes 1 to 20.
			int id = v.getId(); //得到事件源ID
			switch (id){
				//查控
				case R.id.judge_zhixing_banlibukong_buttonone: //人员
					// Codes 1 and 2 need a non-applicant with an ID number; code 3 below only
					// needs a non-applicant.
					if("申请执行人".equals(list.get(position).ssdw_mc) || TextUtils.isEmpty(list.get(position).sfz)){
						Toast.makeText(Judge_zhixing_anjianxiangqing.this,"无身份证号或申请人不能被查控！",Toast.LENGTH_SHORT).show();
					}else {
						initIntent(position,1);
					}
					break;
				case R.id.judge_zhixing_banlibukong_buttontwo:
					if("申请执行人".equals(list.get(position).ssdw_mc) || TextUtils.isEmpty(list.get(position).sfz)){
						Toast.makeText(Judge_zhixing_anjianxiangqing.this,"无身份证号或申请人不能被查控！",Toast.LENGTH_SHORT).show();
					}else {
						initIntent(position,2);
					}
					break;
				case R.id.judge_zhixing_banlibukong_buttonthree: //冻结
					if("申请执行人".equals(list.get(position).ssdw_mc)){
						Toast.makeText(Judge_zhixing_anjianxiangqing.this,"申请人不能被查控！",Toast.LENGTH_SHORT).show();
					}else {
						initIntent(position,3);
					}
					break;

				//执行日志
				case R.id.judge_zhixing_banliqita_zhixingrizhi:
					initTemp(21,position);
					break;
				//进出帐
				case R.id.judge_zhixing_banliqita_jinchuzhang:
					initIntentOne(position);
					break;
				//关联
				case R.id.judge_zhixing_banliqita_guanlian:
					Intent intentTwo = new Intent(Judge_zhixing_anjianxiangqing.this, Judge_zhixing_guanlian.class);
					// Prefers the ID number, sent with temp 1, over the enterprise number, sent
					// with temp 2; with neither, the screen is still started without either extra.
					if (!TextUtils.isEmpty(sfz[position])) {
						intentTwo.putExtra("sfz", sfz[position]);
						intentTwo.putExtra("temp", 1);
					} else if (!TextUtils.isEmpty(qybm[position])) {
						intentTwo.putExtra("qybh", qybm[position]);
						intentTwo.putExtra("temp", 2);
					}
					startActivity(intentTwo);
					break;

				//协查
				case R.id.judge_zhixing_banlixiecha_buttonone:
					initTemp(1,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttontwo:
					initTemp(2,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonthree:
					initTemp(3,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonfour:
					initTemp(4,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonfive:
					initTemp(5,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonsix:
					initTemp(6,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonseven:
					initTemp(7,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttoneight:
					initTemp(8,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonnine:
					initTemp(9,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonten:
					initTemp(10,position);
					break;
				// The button ids named twlve and elven map to codes 11 and 12 in that order.
				case R.id.judge_zhixing_banlixiecha_buttontwlve:
					initTemp(11,position);
					break;
				case R.id.judge_zhixing_banlixiecha_buttonelven:
					initTemp(12,position);
					break;
				//社保
				case R.id.judge_zhixing_banlixiecha_buttononeshebao:
					initTemp(13,position);
					break;
				//暂住人口
				case R.id.judge_zhixing_banlixiecha_buttononezanzhurenkou:
					initTemp(14,position);
					break;
				//违法犯罪
				case R.id.judge_zhixing_banlixiecha_buttononeweifafanzui:
					initTemp(15,position);
					break;
				//在逃人员
				case R.id.judge_zhixing_banlixiecha_buttononezaitaorenyuan:
					initTemp(16,position);
					break;
				//吸毒人员
				case R.id.judge_zhixing_banlixiecha_buttononexidurenyuan:
					initTemp(17,position);
					break;
				//涉毒在逃
				case R.id.judge_zhixing_banlixiecha_buttononesheduzaitao:
					initTemp(18,position);
					break;
				//交通违法
				case R.id.judge_zhixing_banlixiecha_buttononejiaotongweifa:
					initTemp(19,position);
					break;
				//涉案人员
				case R.id.judge_zhixing_banlixiecha_buttononesheanrenyuan:
					initTemp(20,position);
					break;
			}
		}
	}
}
