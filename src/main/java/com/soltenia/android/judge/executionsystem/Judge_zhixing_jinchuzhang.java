/*
 * Shows a paged list of either incoming or outgoing account records for an enforcement screen, and
 * lets the user switch between the two, filter by case fields and, for one login level, pick a
 * court. The field temp (1 or 2) chooses the endpoint, the entity class, the backing list and the
 * adapter in every load. The filter strings, fybm and page are shared state that initData and
 * initDataOne both send. initData rebuilds the list from the first page and resets page;
 * initDataOne appends the next page and undoes its page step if it fails. Popups and the
 * pull-to-refresh layout change that state and then call one of these two loaders.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_chuzhang_adapter;
import com.soltenia.android.judge.adapter.Judge_jinzhang_adapter;
import com.soltenia.android.judge.entity.Judge_zhixing_chuzhang_entity;
import com.soltenia.android.judge.entity.Judge_zhixing_jinzhang_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 法官  我的执行 进出账
 *
 */
public class Judge_zhixing_jinchuzhang extends Activity implements View.OnClickListener{
	//标题栏标题
	@ViewInject(R.id.judge_jinchuzhang_titlebar_textview)private TextView text;
	//标题栏返回
	@ViewInject(R.id.judge_jinchuzhang_bar_finish)private ImageButton back;
	//标题栏搜索按钮
	@ViewInject(R.id.judge_jinchuzhang_titlebar_shaixuan)private Button sousuo;
	/**
	 * Type selector; clicking it opens the income/outgoing choice popup through onClick.
	 */
	@ViewInject(R.id.judge_zhixing_jinchuzhang_xuanze)private TextView xuanze;
	//列表
	@ViewInject(R.id.judge_qita_jinchuzhang_listview)private ListView listView;
	//下拉刷新
	@ViewInject(R.id.judge_qita_jinchuzhang_refreshlayout)private PullToRefreshLayoutOne refresh;
	//数据加载
	private LoadingDialog loadingDialog;
	//筛选布局
	@ViewInject(R.id.judge_zhixing_jinchuzhang_xuanze_layout)private LinearLayout xuanze_layout;
	//已选法院显示
	@ViewInject(R.id.exe_shaixuantv)private TextView shaixuanTv;
	//筛选
	@ViewInject(R.id.judge_jinchuzhang_exe_below_popup)private LinearLayout layout;
	//私有UserSharedPreferences用于取值
	private UserSharedPreferences user;
	//进账集合
	private List<Judge_zhixing_jinzhang_entity.Judge_zhixing_jinzhang_entity_bean> list=new ArrayList<Judge_zhixing_jinzhang_entity.Judge_zhixing_jinzhang_entity_bean>();
	//出账集合
	private List<Judge_zhixing_chuzhang_entity.Judge_zhixing_chuzhang_entity_bean> listOne=new ArrayList<Judge_zhixing_chuzhang_entity.Judge_zhixing_chuzhang_entity_bean>();
	//进账适配器
	private Judge_jinzhang_adapter adapter;
	//出账适配器
	private Judge_chuzhang_adapter adapterOne;
	//页数
	private int page=1;
	//1 进账 2 出账
	private int temp=1;
	//筛选参数

	private String ah="";//案号
	/**
	 * These filter values start empty and are sent as request parameters on every load, so an
	 * empty string means the server gets the field with no value.
	 */
	private String ajbh="";//案件编号
	private String fybm="";//法院编码
	private String sanh="";//立案日期
	private String sabh="";//审案日期
	private String dsr_mc="";//当事人名称
	private String fkzh="";//法院结账时间
	private String skzh="";//法院收款时间

	/**
	 * Recreated each time a load returns zero rows, so it holds only the latest empty-result
	 * prompt.
	 */
	private PromptDialog promptDialog;
	/**
	 * Set by each load just before posting, from temp; it holds no value until the first load
	 * runs.
	 */
	private String url;
	//重写onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_jinchuzhang);
		// Injection must run after setContentView and before initTitle, because initTitle and
		// initRefresh use the @ViewInject fields.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		user=new UserSharedPreferences(this);
		initTitle();
		initRefresh();
		initData(null);
	}
	//头标题
	private void initTitle() {
		// Court code starts as the stored login user's code and is replaced by a non-empty "fybm"
		// intent extra; temp also comes from the intent, defaulting to 1 (income).
		Intent intent=getIntent();
		//默认　获取loginuser  当前登录用户
		fybm=user.getfybm();
		//获取传递的参数
		if(!TextUtils.isEmpty(intent.getStringExtra("fybm")))
		{fybm=intent.getStringExtra("fybm");}
		// The type selector row starts hidden; the title text comes from temp instead.
		xuanze_layout.setVisibility(View.GONE);
		//默认参数
		temp=intent.getIntExtra("temp", 1);
		back.setOnClickListener(this);

		// Only a login permission of exactly "006" shows the court picker, prefilled with the
		// stored court address; any other value, including null, hides it.
		if("006".equals(user.getloginQuan()))//最高
		{shaixuanTv.setVisibility(View.VISIBLE);shaixuanTv.setOnClickListener(this);shaixuanTv.setText(user.getCourtAddress());}
		else {
			shaixuanTv.setVisibility(View.GONE);
		}
		sousuo.setOnClickListener(this);
		// 1 进账 2 出账
		if(temp==1){text.setText("进账管理");}
		else if(temp==2){text.setText("出账管理");}
		// The loading dialog opens here before the first request, and each load callback closes it
		// on success, on parse failure and on network failure.
		loadingDialog=new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在加载中…");
	}
	/**
	 * Filter popup; on confirm it copies every input into the filter fields and reloads page one
	 * with them.
	 */
	private void initShowPopupwindow() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.judge_executionsystem_popupwindow_jinchu_shaixuan, null);
		// Full screen width, so the popup spans the screen below the filter anchor.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		final PopupWindow popupWindow=new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		//案号
		final EditText ah_pop=(EditText)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_ah);
		//案件编号
		final EditText ajbh_pop=(EditText)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_ajbh);
		//当事人名称
		final EditText dsr_mc_pop=(EditText)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_dsr_mc);
		//传唤编号实案编号
		final EditText sabh_pop=(EditText)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_sabh);
		//立案日期
		final EditText sanh_pop=(EditText)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_sanh);
		//法官/法院结账时间
		final EditText fkzh_pop=(EditText)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_fkzh);
		//法官收款时间
		final EditText skzh_pop=(EditText)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_skzh);
		// In income mode (temp 1) this extra group of inputs is hidden; outgoing requests are the
		// only ones that send skzh.
		LinearLayout shaixuan_layout=(LinearLayout)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_layout_one);
		if(temp==1){
			shaixuan_layout.setVisibility(View.GONE);
		}
		Button yes=(Button)view.findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_yes);
		// Input is trimmed, so a field of only spaces becomes an empty filter.
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//获取输入框的值
				ah=ah_pop.getText().toString().trim();
				ajbh=ajbh_pop.getText().toString().trim();
				fkzh=fkzh_pop.getText().toString().trim();
				skzh=skzh_pop.getText().toString().trim();
				sanh=sanh_pop.getText().toString().trim();
				sabh=sabh_pop.getText().toString().trim();
				dsr_mc=dsr_mc_pop.getText().toString().trim();
				// The same loading dialog from initTitle, or the one from the last type switch, is
				// reused here.
				loadingDialog.show();
				popupWindow.dismiss();
				initData(null);
			}
		});
		popupWindow.setTouchable(true);
		// Returning false lets touch events reach the popup normally; with the empty ColorDrawable
		// background set below, touches outside dismiss it.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// Anchored under the filter layout field.
		popupWindow.showAsDropDown(layout);
	}
	//初始化数据 参数
	private void initData(final PullToRefreshLayoutOne pullToRefresh) {
		// Loads the first page and replaces the current list; pull-to-refresh passes its layout so
		// the callback can end the refresh animation, while other callers pass null.
		RequestParams params=new RequestParams();
		//oa_userid
		params.addBodyParameter("oa_userid", user.getOauid());
		//法院编码
		params.addBodyParameter("fybm", fybm);
		//传唤编号实案编号
		params.addBodyParameter("sabh", sabh);
		//立案日期
		params.addBodyParameter("sanh", sanh);
		//案号
		params.addBodyParameter("ah", ah);
		//案件编号
		params.addBodyParameter("ajbh", ajbh);
		//当事人名称
		params.addBodyParameter("dsr_mc", dsr_mc);
		//pageSize
		params.addBodyParameter("pageSize","5");
		//curPage
		params.addBodyParameter("curPage", "1");
		//sign
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		//判断是否进账
		if(temp==1){
			// Income requests send fkzh only; outgoing requests also send skzh. Page size is fixed
			// at 5 and curPage is always "1" here.
			params.addBodyParameter("fkzh", fkzh);
			url="http://203.0.113.1/Api/index.php/Home/Apizxxt/getSzzx_jzxx";
		}
		else if (temp==2) {
			params.addBodyParameter("fkzh", fkzh);
			params.addBodyParameter("skzh", skzh);
			url="http://203.0.113.1/Api/index.php/Home/Apizxxt/getSzzx_czxx";
		}
		// Helper.Post delivers either onSuccess with the raw body or onFailure; both branches
		// close the loading dialog and end a pull refresh, with result code 0 for success and 1
		// for failure.
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String responseInfo) {
				try {
					// Resetting page to 1 keeps later load-more calls in step with the list that
					// was just rebuilt.
					page=1;
					JSONObject object=new JSONObject(responseInfo);
					if(temp==1){
						Judge_zhixing_jinzhang_entity jinZhang=Helper.jsonToBean(object.toString(),Judge_zhixing_jinzhang_entity.class);
						// Clear then addAll keeps the same list object, but a new adapter is still
						// built and set, so the list view restarts from its top.
						list.clear();
						list.addAll(jinZhang.data);
						//无数据时弹出提示
						if(list.size()==0){
							// Shown when the first page is empty; its button only dismisses it.
							promptDialog=new PromptDialog(Judge_zhixing_jinchuzhang.this);
							promptDialog.setCanceledOnTouchOutside(false);
							promptDialog.show();
							promptDialog.setButtonOnClick(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									promptDialog.dismiss();
								}
							});
						}
						// Replaces any outgoing adapter as well, so switching type swaps the whole
						// list view contents.
						adapter=new Judge_jinzhang_adapter(Judge_zhixing_jinchuzhang.this,list,R.layout.judge_zhixing_jinzhang_item);
						listView.setAdapter(adapter);
					}else if(temp==2)
					{
						// Same flow as income mode, with the outgoing entity, listOne and
						// adapterOne.
						Judge_zhixing_chuzhang_entity chuZhang=Helper.jsonToBean(object.toString(), Judge_zhixing_chuzhang_entity.class);
						listOne.clear();
						listOne.addAll(chuZhang.data);
						//无数据时弹出提示

						if(listOne.size()==0){
							promptDialog=new PromptDialog(Judge_zhixing_jinchuzhang.this);
							promptDialog.setCanceledOnTouchOutside(false);
							promptDialog.show();
							promptDialog.setButtonOnClick(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									promptDialog.dismiss();
								}
							});
						}
						adapterOne=new Judge_chuzhang_adapter(Judge_zhixing_jinchuzhang.this,listOne,R.layout.judge_zhixing_chuzhang_item);
						listView.setAdapter(adapterOne);
					}
					//关闭数据加载
					if(loadingDialog!=null)
						loadingDialog.dismiss();
					// Code 0 tells the refresh layout the refresh succeeded.
					if(pullToRefresh != null)
						pullToRefresh.refreshFinish(0);
				} catch (JSONException e) {
					// A body that is not valid JSON ends the refresh with code 1 and leaves the
					// old list showing.
					if(loadingDialog!=null)
						loadingDialog.dismiss();
					if(pullToRefresh != null)
						pullToRefresh.refreshFinish(1);
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String error) {
				// Network failure leaves the list and page unchanged.
				if(loadingDialog!=null)
					loadingDialog.dismiss();
				if(pullToRefresh != null)
					pullToRefresh.refreshFinish(1);
			}
		});

	}

	/**
	 * Load-more: asks for the next page and appends it. It expects initData to have succeeded once
	 * in the current mode, since it calls notifyDataSetChanged on that mode's adapter.
	 */
	private void initDataOne(final PullToRefreshLayoutOne pullToRefresh)
	{
		// Incremented before the request so curPage carries the new value; for example after the
		// first page, page goes 1 to 2 and curPage is "2".
		page++;
		RequestParams params=new RequestParams();
		//oa_userid
		params.addBodyParameter("oa_userid", user.getOauid());
		//法院编码
		params.addBodyParameter("fybm", fybm);
		//传唤编号实案编号
		params.addBodyParameter("sabh", sabh);
		//立案日期
		params.addBodyParameter("sanh", sanh);
		//案号
		params.addBodyParameter("ah", ah);
		//案件编号
		params.addBodyParameter("ajbh", ajbh);
		//当事人名称
		params.addBodyParameter("dsr_mc", dsr_mc);
		//pageSize
		params.addBodyParameter("pageSize","5");
		//curPage
		params.addBodyParameter("curPage", String.valueOf(page));
		//sign
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		//判断是否进账
		if(temp==1){
			params.addBodyParameter("fkzh", fkzh);
			url="http://203.0.113.1/Api/index.php/Home/Apizxxt/getSzzx_jzxx";
		}
		else if (temp==2) {
			params.addBodyParameter("fkzh", fkzh);
			params.addBodyParameter("skzh", skzh);
			url="http://203.0.113.1/Api/index.php/Home/Apizxxt/getSzzx_czxx";
		}
		Helper.Post(url, params,new OnHandleCallback() {
			@Override
			public void onSuccess(String responseInfo) {
				try {
					JSONObject object=new JSONObject(responseInfo);
					if(temp==1){
						Judge_zhixing_jinzhang_entity jinZhang=Helper.jsonToBean(object.toString(),Judge_zhixing_jinzhang_entity.class);
						// Appending to the same list the adapter holds lets notifyDataSetChanged
						// show the new rows without resetting the view.
						list.addAll(jinZhang.data);
						adapter.notifyDataSetChanged();
					}
					else if(temp==2){
						Judge_zhixing_chuzhang_entity chuZhang=Helper.jsonToBean(object.toString(),Judge_zhixing_chuzhang_entity.class);
						listOne.addAll(chuZhang.data);
						adapterOne.notifyDataSetChanged();
					}
					if(pullToRefresh != null)
						pullToRefresh.loadmoreFinish(0);
				}catch(JSONException e)
				{
					// Rollback, so a failed page 2 request leaves page at 1 and the next load-more
					// asks for page 2 again.
					page=page-1;
					if(pullToRefresh != null)
						pullToRefresh.loadmoreFinish(1);
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String error) {
				// Same rollback on network failure, then the load-more animation ends with code 1.
				page=page-1;
				if(pullToRefresh != null)
					pullToRefresh.loadmoreFinish(1);
			}
		});
	}

	//刷新
	private void initRefresh() {
		// The type selector click goes to onClick, which opens the choice popup.
		xuanze.setOnClickListener(this);
		refresh.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

			@Override
			public void onRefresh(final PullToRefreshLayoutOne pullToRefreshLayout) {
				// Pull down reloads from page one with the current filters.
				initData(pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(final PullToRefreshLayoutOne pullToRefreshLayout) {
				// Pull up appends the next page.
				initDataOne(pullToRefreshLayout);
			}
		});
	}

	//选择列表
	public void initList(ListView listView,final PopupWindow popupWindow){
		// Item position matches the array: 0 sets temp to 1 (income), 1 sets temp to 2 (outgoing).
		final String[] title = { "进账管理", "出账管理" };
		listView.setAdapter(new ArrayAdapter<String>(Judge_zhixing_jinchuzhang.this, R.layout.judge_jinengshouce_item,R.id.judge_jinengshouce_item_text, title));
		// A choice clears the case filters, keeps fybm, shows a new loading dialog and reloads
		// page one for the chosen type; a click at any position then dismisses the popup.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				//列表监听事件
				if (position == 0) {
					//0进账
					temp=1;
					//案号
					ah="";
					//案件编号
					ajbh = "";
					//立案日期
					sanh = "";
					//传唤编号实案编号
					sabh = "";
					//当事人名称
					dsr_mc = "";
					//法官/法院结账时间
					fkzh = "";
					//设置选择所值
					xuanze.setText(title[position]);
					//数据加载
					loadingDialog=new LoadingDialog(Judge_zhixing_jinchuzhang.this);
					// The new dialog replaces the field, so later reloads and callbacks use and
					// close this instance.
					loadingDialog.setCanceledOnTouchOutside(false);
					loadingDialog.show();
					loadingDialog.setMessage("数据加载中…");
					initData(null);
				}
				else if (position == 1) {
					//0进账 1 出账
					temp=2;
					//案号
					ah = "";
					//案件编号
					ajbh = "";
					//立案日期
					sanh = "";
					//传唤编号实案编号
					sabh = "";
					//当事人名称
					dsr_mc = "";
					//法官/法院结账时间
					fkzh = "";
					//法院收款时间
					skzh = "";
					//设置选择框值
					xuanze.setText(title[position]);
					//数据加载
					loadingDialog=new LoadingDialog(Judge_zhixing_jinchuzhang.this);
					// Outgoing mode also clears skzh, because only outgoing requests send it.
					loadingDialog.setCanceledOnTouchOutside(false);
					loadingDialog.show();
					loadingDialog.setMessage("数据加载中…");
					initData(null);
				}
				// 隐藏弹窗
				popupWindow.dismiss();
			}
		});
	}
	//弹出窗
	private void showPopupWindow(View view) {

		// Type choice popup: four fifths of the screen width, centred, with the activity dimmed
		// while it is open.
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.judge_popupwindow_for_jinchuzhang, null);
		// 获取屏幕信息
		int width = getWindowManager().getDefaultDisplay().getWidth();

		ListView listViewOne=(ListView)contentView.findViewById(R.id.judge_showpopupwindow_for_jinchu_listview);
		PopupWindow popupWindow=new PopupWindow(contentView, width*4/5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		// The list is wired before showing so a tap both reloads and dismisses.
		initList(listViewOne, popupWindow);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return false;
			}
		});
		// Restores full opacity however the popup closes, by a choice or by a touch outside.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// Dimming comes before showAtLocation so the popup appears over the dimmed window.
		backgroundAlpha(0.6f);
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * Sets the alpha of the whole activity window: 1f is opaque, 0.6f dims it to 60 percent.
	 */
	public void backgroundAlpha(float bgAlpha)
	{
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
	/**
	 * One handler for the back button, filter button, court picker and type selector, chosen by
	 * view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//返回
			case R.id.judge_jinchuzhang_bar_finish:
				finish();
				break;
			//搜索
			case R.id.judge_jinchuzhang_titlebar_shaixuan:
				// If the court code was cleared, the stored login user's code is restored before
				// filtering.
				if(TextUtils.isEmpty(fybm))
					fybm=user.getfybm();
				initShowPopupwindow();
				break;
			/**
			 * 选择法院
			 */
			case R.id.exe_shaixuantv: {
				// This list is handed to CourtNameListPopWin, and the selection listener reads the
				// chosen court from it by the clicked index.
				final List<CourtNamebean.CourtName> beanlists = new LinkedList<CourtNamebean.CourtName>();
				final CourtNameListPopWin cou = new CourtNameListPopWin(this,
						beanlists);
				// 显示窗口
				cou.showPopupWindow(layout);

				cou.setDismissPop(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cou.dismiss();
					}
				});
				cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						// The label uses the first two characters of the court's jc value, so jc
						// needs at least two characters.
						shaixuanTv.setText("已选："+beanlists.get(i).jc.substring(0, 2)+"—"+beanlists.get(i).fymc);
						// The new court code is kept for all later loads, including refresh and
						// load-more, and page one is reloaded right away.
						fybm = beanlists.get(i).fybm;
						loadingDialog.show();
						initData(null);// 加载当前的法院数据
						cou.dismiss();
					}
				});
				break;
			}
			/**
			 * 选择列表
			 */
			case R.id.judge_zhixing_jinchuzhang_xuanze:
				// The clicked selector is the anchor view for showAtLocation.
				showPopupWindow(v);
				break;
			default:
				break;
		}
	}
}
