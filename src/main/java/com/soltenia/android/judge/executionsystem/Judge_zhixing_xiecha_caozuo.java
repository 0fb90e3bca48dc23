/*
 * Loads and lists one kind of enquiry result for one selected person, switching between twenty
 * kinds with a row of tab buttons whose 1-based number is held in intExtra. initData reads the
 * case fields and the parallel ID and name arrays from the launching Intent, picks a starting
 * person, highlights the starting tab and fires the first request. Each tab number is routed by
 * the same table to one of five loaders (initShebaoInfo, initYinHang, initChaKong, getMzhydjqk or
 * initUtil), and each loader replaces the list adapter when its response arrives. Tab taps,
 * pull-to-refresh and picking another person in the popup all rerun that routing with the shared
 * key, value and case fields. Load-more pages only the initYinHang and initUtil tabs, through the
 * shared page counter.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_sifachakong_hj_adapter_one;
import com.soltenia.android.judge.adapter.Judge_xiechajieguo_adapter;
import com.soltenia.android.judge.entity.Judge_Xiecha_Jieguo;
import com.soltenia.android.judge.entity.Judge_sifachakong_crj;
import com.soltenia.android.judge.entity.Judge_sifachakong_hj;
import com.soltenia.android.judge.entity.Judge_sifachakong_jdc;
import com.soltenia.android.judge.entity.Judge_zhixing_xiecha_yinhang_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Judge_mzInfo_Adapter;
import com.soltenia.android.provincialhighcourt.bean.MzinfoDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method handles all twenty tab buttons and the person selector, so every view in
 * initStart registers this activity as its listener.
 */
public class Judge_zhixing_xiecha_caozuo extends Activity implements View.OnClickListener{

	/**
	 * Filled by initButton in tab order, so buttonList.get(n - 1) is the button for tab n;
	 * initData and initOnButton depend on that order matching the numbers used in onClick.
	 */
	private List<Button> buttonList = new ArrayList<Button>();
	/**
	 * The highlighted tab. initOnButton resets its colours before moving the highlight, so it must
	 * be set first; initData sets it during onCreate, before any click can arrive.
	 */
	private Button currentButton;
	/**
	 * Current tab number, 1 to 20. It comes from the Intent extra "temp" and then from
	 * initOnButton. Every loader and both refresh handlers branch on it, so it must be updated
	 * before the loader for a new tab runs.
	 */
	private int intExtra = 1;
	/**
	 * The single list that every tab shares; each loader installs its own adapter on it, replacing
	 * whatever the previous tab showed.
	 */
	@ViewInject(R.id.judge_xiecha_cauzuo_listview)
	private ListView listView;
	@ViewInject(R.id.judge_xiecha_cauzuo_refreshlayout)
	private PullToRefreshLayoutOne refreshlayout;
	/**
	 * Adapter for initUtil results. initUtilOne reuses it and only creates one when no page-1 load
	 * has built it yet.
	 */
	private Judge_xiechajieguo_adapter adapter;
	private String fybm;
	private String ah;
	private String sanh;
	private String sabh;	//案号和执行号
	/**
	 * ID of the selected person. Depending on the loader it is sent as oldzjhm, accepterid, sfz or
	 * sfzhm. It is set in initData and again when a row is picked in the popup.
	 */
	private String key;
	/**
	 * Name paired with key; it is shown in xuanze and sent with the initUtil, initChaKong and
	 * initShebaoInfo requests.
	 */
	private String value;
	/**
	 * Built by initYinHang on each page-1 success; initYinHangOne calls notifyDataSetChanged on it
	 * after appending to listOne.
	 */
	private Judge_zhixing_xiecha_yinhang_adapterone adapterOne;
	/**
	 * Backs adapter. initUtil clears it and refills it with page 1, and initUtilOne appends later
	 * pages to this same list, so the adapter shows them after notifyDataSetChanged.
	 */
	private List<Judge_Xiecha_Jieguo.Judge_Xiecha_Jieguo_bean> list = new ArrayList<Judge_Xiecha_Jieguo.Judge_Xiecha_Jieguo_bean>();
	/**
	 * Backs adapterOne in the same way: cleared by initYinHang, appended to by initYinHangOne.
	 */
	private List<Judge_zhixing_xiecha_yinhang_entity.Judge_zhixing_xiecha_yinhang_entity_bean> listOne = new ArrayList<Judge_zhixing_xiecha_yinhang_entity.Judge_zhixing_xiecha_yinhang_entity_bean>();
	// 社保信息
	private List<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean> list_Shebao = new ArrayList<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean>();
	/**
	 * Rebuilt on every successful initShebaoInfo response, together with its header values.
	 */
	private Judge_zhixing_xiecha_shebao_adapter adapetr_shebao;
	/**
	 * Cleared and refilled on each type 2 response before a new adapter is built on it.
	 */
	private List<Judge_sifachakong_crj> crjlist = new ArrayList<>();
	/**
	 * Cleared and refilled on each type 3 response before a new adapter is built on it.
	 */
	private List<Judge_sifachakong_jdc> jdclist = new ArrayList<>();
	//请求页数
	private int page = 1;
	/**
	 * The twenty tab buttons are injected by id; their order in initButton, not their order here,
	 * decides the tab numbers.
	 */
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonone)
	private Button buttonone ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttontwo)
	private Button buttontwo ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonthree)
	private Button buttonthree ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonfour)
	private Button buttonfour ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonfive)
	private Button buttonfive ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonsix)
	private Button buttonsix ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonseven)
	private Button buttonseven ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttoneight)
	private Button buttoneight ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonnine)
	private Button buttonnine ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonten)
	private Button buttonten;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttontwlve)
	private Button buttontwlve ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttonelven)
	private Button buttonelven ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononeshebao)
	private Button buttoneshebao ;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononezanzhurenkou)
	private Button buttononeshisi;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononeweifafanzui)
	private Button buttononeshiwu;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononezaitaorenyuan)
	private Button buttononeshiliu;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononexidurenyuan)
	private Button buttononeshiqi;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononesheduzaitao)
	private Button buttononeshiba;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononejiaotongweifa)
	private Button buttononeshijiu;
	@ViewInject(R.id.judge_xiecha_cauzuo_buttononesheanrenyuan)
	private Button buttononeershi;
	// 返回按钮
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	// 标题文本
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	/**
	 * Shows the selected name; tapping it opens the person popup through onClick.
	 */
	@ViewInject(R.id.judge_xiecha_cauzuo_xuanze)
	private TextView xuanze;
	// 搜索
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	/**
	 * Source of getSfz, getfybm and getCourtAddress for the initChaKong request.
	 */
	private UserSharedPreferences usp;
	// 查控请求的type值
	private int type = 1;
	/**
	 * Parallel to name: index i of both lists describes the same person, and only entries with a
	 * non-empty ID are kept.
	 */
	private List<String> sfz  = new ArrayList<>();
	private List<String> name  = new ArrayList<>();
	/**
	 * Read only in the flag 2 branch of initData.
	 */
	private int position;
	private Judge_mzInfo_Adapter mzAdapter;
	/**
	 * Backs mzAdapter; cleared and refilled on each non-empty getMzhydjqk response.
	 */
	private List<MzinfoDatabean.MzinfoData> mzlist = new LinkedList<MzinfoDatabean.MzinfoData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_xiecha_caozuo);
		// Injection must follow setContentView, since the @ViewInject fields are looked up by id
		// in that layout. It must also come before initRefresh and initData, which use those
		// fields at once.
		ViewUtils.inject(this);
		// Created before initData, because initData may start initChaKong, which reads the user
		// values from it.
		usp = new UserSharedPreferences(this);
		initRefresh();
		initData();
	}
	/**
	 * Sets up the tabs, reads the case and person data from the Intent and loads the starting tab.
	 * flag 1 starts on the first person with a non-empty ID; flag 2 starts on the entry at the
	 * given position.
	 */
	private void initData() {
		// Must run before buttonList.get below, which needs the list filled.
		initButton();
		initStart();
		Intent	intent = getIntent();
		intExtra = intent.getIntExtra("temp", 1);
		// Tab numbers are 1-based, so a "temp" of 13 highlights index 12, the button with the
		// buttononeshebao id. A value outside 1 to 20 throws IndexOutOfBoundsException here.
		currentButton = buttonList.get(intExtra-1);
		currentButton.setTextColor(getResources().getColor(R.color.white));
		currentButton.setBackgroundResource(R.drawable.button_chakanjianli_selected);
		String[] oldzjhm;
		String[] bzxrmc;
		// Any flag other than 1 or 2 skips both branches and leaves the case fields, key and value
		// null and sfz and name empty.
		int flag = intent.getIntExtra("flag", 1);
		if(flag==1){
			sabh = intent.getStringExtra("sabh");
			sanh = intent.getStringExtra("sanh");
			fybm = intent.getStringExtra("fybm");
			ah = intent.getStringExtra("ah");
			oldzjhm = intent.getStringArrayExtra("oldzjhm");
			bzxrmc = intent.getStringArrayExtra("bzxrmc");
			sfz.clear();
			name.clear();
			// Keeps only entries with a non-empty ID and takes the name at the same index, so sfz
			// and name stay parallel. For example, IDs {"", "A"} and names {"x", "y"} give sfz
			// ["A"] and name ["y"]. bzxrmc must be at least as long as oldzjhm.
			for(int i=0;i<oldzjhm.length;i++){
				if(!TextUtils.isEmpty(oldzjhm[i])){
					sfz.add(oldzjhm[i]);
					name.add(bzxrmc[i]);
				}
			}
			// Needs at least one non-empty ID; with none, get(0) throws.
			key = sfz.get(0);
			value = name.get(0);
			xuanze.setText(value);
		}else if(flag==2){
			sabh = intent.getStringExtra("sabh");
			sanh = intent.getStringExtra("sanh");
			fybm = intent.getStringExtra("fybm");
			ah = intent.getStringExtra("ah");
			oldzjhm = intent.getStringArrayExtra("oldzjhm");
			bzxrmc = intent.getStringArrayExtra("bzxrmc");
			position = intent.getIntExtra("position", 0);
			// position indexes the raw Intent arrays, not the filtered sfz list, so it is applied
			// before filtering.
			key = oldzjhm[position];
			value = bzxrmc[position];
			xuanze.setText(value);
			sfz.clear();
			name.clear();
			for(int i=0;i<oldzjhm.length;i++){
				if(!TextUtils.isEmpty(oldzjhm[i])){
					sfz.add(oldzjhm[i]);
					name.add(bzxrmc[i]);
				}
			}
		}
		// Routing shared with the popup and onRefresh: 13 goes to initShebaoInfo, 11 and 12 to
		// initYinHang, 1, 7, 8 and 14 to 20 to initChaKong, 4 to getMzhydjqk, and every other tab
		// (2, 3, 5, 6, 9, 10) to initUtil. Passing null means there is no refresh layout to
		// finish.
		if(intExtra == 13){
			initShebaoInfo(null);
		}else if(intExtra == 11 || intExtra == 12){
			initYinHang(null);
		}else if(intExtra == 1||intExtra==7||intExtra==8||intExtra==14||intExtra==15||intExtra==16||intExtra==17
				||intExtra==18||intExtra==19||intExtra==20){
			getType(intExtra);
			initChaKong(null);
		}else if(intExtra == 4){
			getMzhydjqk(null);
		}else{
			initUtil(null);
		}
	}
	/**
	 * Wires every tab and the selector to onClick; the back button finishes the activity.
	 * INVISIBLE hides the search button but keeps its space in the title bar.
	 */
	private void initStart() {
		buttonone.setOnClickListener(this);
		buttontwo.setOnClickListener(this);
		buttonthree.setOnClickListener(this);
		buttonfour.setOnClickListener(this);
		buttonfive.setOnClickListener(this);
		buttonsix.setOnClickListener(this);
		buttonseven.setOnClickListener(this);
		buttoneight.setOnClickListener(this);
		buttonnine.setOnClickListener(this);
		buttonten.setOnClickListener(this);
		buttontwlve.setOnClickListener(this);
		buttonelven.setOnClickListener(this);
		buttoneshebao.setOnClickListener(this);
		buttononeshisi.setOnClickListener(this);
		buttononeshiwu.setOnClickListener(this);
		buttononeshiliu.setOnClickListener(this);
		buttononeshiqi.setOnClickListener(this);
		buttononeshiba.setOnClickListener(this);
		buttononeshijiu.setOnClickListener(this);
		buttononeershi.setOnClickListener(this);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("协查结果");
		xuanze.setOnClickListener(this);
		sousuo.setVisibility(View.INVISIBLE);
	}
	//获取查控请求的类型
	private int getType(int temp) {
		// Maps a tab number to the service's type value: 1 gives 1, 7 gives 2, 8 gives 3, and 14
		// to 20 give 4 to 10 (tab 14 gives 4, tab 20 gives 10). Any other tab leaves the field
		// unchanged and returns its previous value. The result is stored in the type field, which
		// initChaKong's callback reads when the response arrives.
		if(temp == 1){
			type = 1;
		}else if(temp == 7){
			type = 2;
		}else if(temp == 8){
			type = 3;
		}else if(temp == 14){
			type = 4;
		}else if(temp == 15){
			type = 5;
		}else if(temp == 16){
			type = 6;
		}else if(temp == 17){
			type = 7;
		}else if(temp == 18){
			type = 8;
		}else if(temp == 19){
			type = 9;
		}else if(temp == 20){
			type = 10;
		}
		return type;
	}
	// 民政婚姻登记情况
	private void getMzhydjqk(final PullToRefreshLayoutOne pullToRefreshLayout){
		// Posts the selected ID to HttpUtil.getMzhydjqk behind a modal loading dialog. A state of
		// "0" clears the list and shows a no-data toast; any other state is parsed as
		// MzinfoDatabean and shown through a new Judge_mzInfo_Adapter.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("sfzhm", key);
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		// An outside tap cannot close the dialog, so it stays until a callback branch dismisses
		// it.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		Helper.Post(HttpUtil.getMzhydjqk, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					// The refresh is marked done with 0 before parsing, so a parse error further
					// down still reports success to the layout.
					if(pullToRefreshLayout!=null){
						pullToRefreshLayout.refreshFinish(0);
					}
					JSONObject object = new JSONObject(json);
					loadingDialog.dismiss();
					if("0".equals(object.getString("state"))){
						listView.setAdapter(null);
						ToastUtils.TextToast(Judge_zhixing_xiecha_caozuo.this, "暂无数据",ToastUtils.LENGTH_LONG);
					}else{
						listView.setVisibility(View.VISIBLE);
						MzinfoDatabean bean = Helper.jsonToBean(json, MzinfoDatabean.class);
						// mzlist is cleared and refilled rather than replaced, and a new adapter
						// is then built on it.
						mzlist.clear();
						mzlist.addAll(bean.data);
						mzAdapter = new Judge_mzInfo_Adapter(Judge_zhixing_xiecha_caozuo.this, mzlist, R.layout.mzinfo_listview_item);
						listView.setAdapter(mzAdapter);
						mzAdapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
					// Catches every exception, so a missing "state" key, for example, ends in the
					// same no-data toast as an empty result.
					loadingDialog.dismiss();
					ToastUtils.TextToast(Judge_zhixing_xiecha_caozuo.this, "暂无数据",ToastUtils.LENGTH_LONG);
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String json) {
				// No toast is shown on failure; only the refresh state and the dialog are cleared.
				if(pullToRefreshLayout!=null){
					pullToRefreshLayout.refreshFinish(1);
				}
				loadingDialog.dismiss();
			}
		});
	}
	// 查控信息
	private void initChaKong(final PullToRefreshLayoutOne pullToRefresh){
		// Queries the typed service for the selected person and case. The type value decides which
		// array under "data" is read and which adapter shows it.
		RequestParams params = new RequestParams();
		params.addBodyParameter("cxrid", usp.getSfz());
		// getType runs while the parameters are built, and this also sets the type field that
		// onSuccess branches on.
		params.addBodyParameter("type", String.valueOf(getType(intExtra)));
		params.addBodyParameter("accepterid", key);
		params.addBodyParameter("bcr_name", value);
		params.addBodyParameter("fybm1", usp.getfybm());
		params.addBodyParameter("fymc", usp.getCourtAddress());
		params.addBodyParameter("ah", ah);
		// ajbs is the two case fields joined with no separator.
		params.addBodyParameter("ajbs", sanh+sabh);
		params.addBodyParameter("xtbj", "zx");
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		Helper.Post("http://203.0.113.10/Api/index.php/home/common/getZfwxx", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					JSONObject jsonObject = object.getJSONObject("data");
					// Marked done with 0 before any branch runs, so one JSON error below no longer
					// changes the refresh result.
					if(pullToRefresh!=null){
						pullToRefresh.refreshFinish(0);
					}
					if(type == 1){
						// Type 1 reads two arrays. The XP value of the first element of the second
						// array goes to the adapter along with the first array's records. An empty
						// second array makes getJSONObject(0) throw JSONException, which lands in
						// the catch below.
						JSONArray jsonArray2 = jsonObject.getJSONArray("FWBH002016070001W");
						final JSONArray jsonArray = jsonObject.getJSONArray("FWBH002016080001W");
						JSONObject jsonObject2 = jsonArray.getJSONObject(0);
						String picture = jsonObject2.getString("XP");
						String string3 = jsonArray2.toString();
				    	Judge_sifachakong_hj[] jsonToBean = Helper.jsonToBean(string3, Judge_sifachakong_hj[].class);
				    	loadingDialog.dismiss();
				    	// An empty result still installs the adapter, which replaces the old rows
				    	// with none, and shows the toast.
				    	if(jsonToBean.length==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_sifachakong_hj_adapter_one(Judge_zhixing_xiecha_caozuo.this, jsonToBean,picture));
					}else if(type == 2){
						// Types 2 and 3 copy the parsed array into a field list and give that list
						// to the adapter.
						JSONArray jsonArray2 = jsonObject.getJSONArray("FWBH002016080002W");
						String string3 = jsonArray2.toString();
						Judge_sifachakong_crj[] jsonToBean = Helper.jsonToBean(string3, Judge_sifachakong_crj[].class);
						crjlist.clear();
						for(int i=0;i<jsonToBean.length;i++){
							crjlist.add(jsonToBean[i]);
						}
						loadingDialog.dismiss();
						if(jsonToBean.length==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_sifachakong_crj_adapter_zhixing(Judge_zhixing_xiecha_caozuo.this, crjlist,R.layout.judge_sifachakong_crj_item));
					}else if(type == 3){
						JSONArray jsonArray2 = jsonObject.getJSONArray("FWBH002016080005W");
						String string3 = jsonArray2.toString();
						Judge_sifachakong_jdc[] jsonToBean = Helper.jsonToBean(string3, Judge_sifachakong_jdc[].class);
						jdclist.clear();
						for(int i=0;i<jsonToBean.length;i++){
							jdclist.add(jsonToBean[i]);
						}
						loadingDialog.dismiss();
						if(jsonToBean.length==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_sifachakong_jdc_adapter_zhixing(Judge_zhixing_xiecha_caozuo.this, jdclist, R.layout.judge_sifachakong_jdc_item));
					}else if(type == 4){
						// From type 4 on, the whole "data" object is mapped to an entity and its
						// single list field is copied. Which field is read depends on the type.
						Judge_zhixing_xiecha_zanzhurenkou jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_xiecha_zanzhurenkou.class);
						List<Judge_zhixing_xiecha_zanzhurenkou.Judge_zhixing_xiecha_zanzhurenkou_bean> zanzhurenkou_list = new ArrayList<Judge_zhixing_xiecha_zanzhurenkou.Judge_zhixing_xiecha_zanzhurenkou_bean>();
						zanzhurenkou_list.addAll(jsonToBean.FWBH002016080003W);
						loadingDialog.dismiss();
						if(zanzhurenkou_list.size()==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_zhixing_xiecha_zanzhurenkou_adapter(Judge_zhixing_xiecha_caozuo.this, zanzhurenkou_list, R.layout.judge_zhixing_xiecha_zanzhurenkou_item));
					}else if(type == 5){
						Judge_zhixing_xiecha_weifafanzui_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_xiecha_weifafanzui_entity.class);
						List<Judge_zhixing_xiecha_weifafanzui_entity.Judge_zhixing_xiecha_weifafanzui_bean> weifafanzui_list = new ArrayList<Judge_zhixing_xiecha_weifafanzui_entity.Judge_zhixing_xiecha_weifafanzui_bean>();
						weifafanzui_list.addAll(jsonToBean.FWBH002016080006W);
						loadingDialog.dismiss();
				    	if(weifafanzui_list.size()==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_zhixing_xiecha_weifafanzui_adapter(Judge_zhixing_xiecha_caozuo.this, weifafanzui_list,R.layout.judge_zhixing_xiecha_weifafanzui_item));
					}else if(type == 6){
						Judge_zhixing_xiecha_zaitaorenyuan_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_xiecha_zaitaorenyuan_entity.class);
						List<Judge_zhixing_xiecha_zaitaorenyuan_entity.Judge_zhixing_xiecha_zaitaorenyuan_bean> zaitaorenyuan_list = new ArrayList<Judge_zhixing_xiecha_zaitaorenyuan_entity.Judge_zhixing_xiecha_zaitaorenyuan_bean>();
						zaitaorenyuan_list.addAll(jsonToBean.FWBH002016080011W);
						loadingDialog.dismiss();
				    	if(zaitaorenyuan_list.size()==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_zhixing_xiecha_zaitaorenyuan_adapter(Judge_zhixing_xiecha_caozuo.this, zaitaorenyuan_list,R.layout.judge_zhixing_xiecha_zaitaorenyuan_item));
					}else if(type == 7){
						Judge_zhixing_xiecha_xidurenyuan_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_xiecha_xidurenyuan_entity.class);
						List<Judge_zhixing_xiecha_xidurenyuan_entity.Judge_zhixing_xiecha_xidurenyuan_bean> xidurenyuan_list = new ArrayList<Judge_zhixing_xiecha_xidurenyuan_entity.Judge_zhixing_xiecha_xidurenyuan_bean>();
						xidurenyuan_list.addAll(jsonToBean.FWBH002016080008W);
				    	loadingDialog.dismiss();
				    	if(xidurenyuan_list.size()==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_zhixing_xiecha_xidurenyuan_adapter(Judge_zhixing_xiecha_caozuo.this, xidurenyuan_list,R.layout.judge_zhixing_xiecha_xidurenyuan_item));
					}else if(type == 8){
						// Type 8 uses the same entity, field and adapter as type 6.
						Judge_zhixing_xiecha_zaitaorenyuan_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_xiecha_zaitaorenyuan_entity.class);
						List<Judge_zhixing_xiecha_zaitaorenyuan_entity.Judge_zhixing_xiecha_zaitaorenyuan_bean> zaitaorenyuan_list = new ArrayList<Judge_zhixing_xiecha_zaitaorenyuan_entity.Judge_zhixing_xiecha_zaitaorenyuan_bean>();
						zaitaorenyuan_list.addAll(jsonToBean.FWBH002016080011W);
						loadingDialog.dismiss();
				    	if(zaitaorenyuan_list.size()==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_zhixing_xiecha_zaitaorenyuan_adapter(Judge_zhixing_xiecha_caozuo.this, zaitaorenyuan_list,R.layout.judge_zhixing_xiecha_zaitaorenyuan_item));
					}else if(type == 9){
						Judge_zhixing_xiecha_jiaotongweifa_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_xiecha_jiaotongweifa_entity.class);
						List<Judge_zhixing_xiecha_jiaotongweifa_entity.Judge_zhixing_xiecha_jiaotongweifa_bean> jiaotongweifa_list = new ArrayList<Judge_zhixing_xiecha_jiaotongweifa_entity.Judge_zhixing_xiecha_jiaotongweifa_bean>();
						jiaotongweifa_list.addAll(jsonToBean.FWBH002016080010W);
						loadingDialog.dismiss();
				    	if(jiaotongweifa_list.size()==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_zhixing_xiecha_jiaotongweifa_adapter(Judge_zhixing_xiecha_caozuo.this, jiaotongweifa_list,R.layout.judge_zhixing_xiecha_jiaotongweifa_item));
					}else if(type == 10){
						Judge_zhixing_xiecha_sheanrenyuan_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(), Judge_zhixing_xiecha_sheanrenyuan_entity.class);
						List<Judge_zhixing_xiecha_sheanrenyuan_entity.Judge_zhixing_xiecha_sheanrenyuan_bean> sheanrenyuan_list = new ArrayList<Judge_zhixing_xiecha_sheanrenyuan_entity.Judge_zhixing_xiecha_sheanrenyuan_bean>();
						sheanrenyuan_list.addAll(jsonToBean.FWBH002016080012W);
						loadingDialog.dismiss();
				    	if(sheanrenyuan_list.size()==0){
				    		Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				    	}
						listView.setAdapter(new Judge_zhixing_xiecha_sheanrenyuan_adapter(Judge_zhixing_xiecha_caozuo.this, sheanrenyuan_list,R.layout.judge_zhixing_xiecha_sheanrenyuan_item));
					}
				} catch (JSONException e) {
					// A JSON error dismisses the dialog, clears the list and shows the no-data
					// toast.
					loadingDialog.dismiss();
					listView.setAdapter(null);
					Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "暂无数据！", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String json) {
				// On failure the refresh is marked failed with 1, then the failure toast is shown
				// and the dialog is closed.
				if(pullToRefresh!=null){
					pullToRefresh.refreshFinish(1);
				}
				Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "加载失败！", Toast.LENGTH_SHORT).show();
				loadingDialog.dismiss();
			}
		});
				
	}
	// 请求数据
	private void initUtil(final PullToRefreshLayoutOne pullToRefresh){
		// Loads page 1 of the generic query for the current tab; xzdwfl comes from
		// getLeiXing(intExtra). No loading dialog is shown, so progress appears only through the
		// refresh layout when one is passed.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("xzdwfl", getLeiXing(intExtra));
		params.addBodyParameter("oldzjhm", key);
		params.addBodyParameter("bzxrmc", value);
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_zfbdz", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					// Reset on success so that the next load-more asks for page 2.
					page=1;
					JSONObject object = new JSONObject(json);
					Judge_Xiecha_Jieguo jsonToBean = Helper.jsonToBean(object.toString(), Judge_Xiecha_Jieguo.class);
					// The list is cleared before refilling because initUtilOne appends to the same
					// list.
					list.clear();
					list.addAll(jsonToBean.data);
					if(list.size()==0){
						Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "无数据！", Toast.LENGTH_SHORT).show();
					}
					adapter = new Judge_xiechajieguo_adapter(Judge_zhixing_xiecha_caozuo.this, list, R.layout.judge_xiecha_jieguo_item);
					listView.setAdapter(adapter);
					if(pullToRefresh!=null){
						pullToRefresh.refreshFinish(0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(pullToRefresh!=null){
						pullToRefresh.refreshFinish(1);
					}
				}
			}
			@Override
			public void onFailure(String json) {
				if(pullToRefresh!=null){
					pullToRefresh.refreshFinish(1);
				}
			}
		});
	}
	/**
	 * Fetches the next page of the same query and appends it. page is raised before the request
	 * and lowered again on any failure, so the counter only moves past a page that arrived. From
	 * page 1, a load-more sends curPage 2; if it fails, page returns to 1 and the retry sends 2
	 * again.
	 */
	private void initUtilOne(final PullToRefreshLayoutOne pullToRefresh){
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("xzdwfl", getLeiXing(intExtra));
		params.addBodyParameter("oldzjhm", key);
		params.addBodyParameter("bzxrmc", value);
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage",String.valueOf(page));
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_zfbdz", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					Judge_Xiecha_Jieguo jsonToBean = Helper.jsonToBean(object.toString(), Judge_Xiecha_Jieguo.class);
					list.addAll(jsonToBean.data);
					// Builds the adapter when no page-1 load has created it yet, so the appended
					// rows are still shown.
					if(adapter == null){
						adapter = new Judge_xiechajieguo_adapter(Judge_zhixing_xiecha_caozuo.this, list, R.layout.judge_xiecha_jieguo_item);
						listView.setAdapter(adapter);
					}
					adapter.notifyDataSetChanged();
					if(pullToRefresh!=null){
						pullToRefresh.loadmoreFinish(0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					page = page-1;
					if(pullToRefresh!=null){
						pullToRefresh.loadmoreFinish(1);
					}
				}
			}
			@Override
			public void onFailure(String json) {
				page = page-1;
				if(pullToRefresh!=null){
					pullToRefresh.loadmoreFinish(1);
				}
			}
		});
	}
	/**
	 * Shows the person list in a focusable popup centred over the screen. Picking a row switches
	 * key and value and reruns the current tab's loader.
	 */
	private void showPopupWindow(View parent) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.judge_showpopupwindow_for_xuanze,null);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		ListView listViewOne = (ListView) contentView	.findViewById(R.id.judge_showpopupwindow_listview);
		TextView text = (TextView) contentView.findViewById(R.id.judge_showpopupwindow_textView);
		// Width is four fifths of the display width, so 1080 pixels gives 864. The true argument
		// makes the popup focusable.
		final PopupWindow popupWindow = new PopupWindow(contentView, width * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		// Rows follow sfz order, so a tapped position indexes both sfz and name.
		String[] title = new String[sfz.size()];
		for (int i = 0; i < title.length; i++) {
			title[i] = name.get(i);
		}
		text.setText("选择被执行人");
		listViewOne.setAdapter(new ArrayAdapter<>(this,R.layout.judge_jinengshouce_item,R.id.judge_jinengshouce_item_text,title));
		listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				key = sfz.get(position);
				value = name.get(position);
				xuanze.setText(value);
				// Same routing as initData. getType is not called here because initChaKong calls
				// it while building its parameters.
				if(intExtra == 13){
					initShebaoInfo(null);
				}else if(intExtra == 11 || intExtra == 12){
					initYinHang(null);
				}else if(intExtra == 1||intExtra==7||intExtra==8||intExtra==14||intExtra==15||intExtra==16||intExtra==17
						||intExtra==18||intExtra==19||intExtra==20){
					initChaKong(null);
				}else if(intExtra == 4){
					getMzhydjqk(null);
				}else{
					initUtil(null);
				}
				popupWindow.dismiss();
			}
		});
		// Returning false leaves every touch to the popup's normal handling.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1.0f);
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// Dims the activity window to 0.8 while the popup is open; the dismiss listener sets it
		// back to 1.0.
		backgroundAlpha(0.8f);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	/**
	 * Applies the alpha to the whole activity window. setAttributes is what makes the edited
	 * parameters take effect.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}
	/**
	 * The order here defines the tab numbers: index n-1 holds tab n, so the buttontwlve field is
	 * tab 11 and buttonelven is tab 12, matching onClick.
	 */
	private void initButton() {
		buttonList.add(buttonone);
		buttonList.add(buttontwo);
		buttonList.add(buttonthree);
		buttonList.add(buttonfour);
		buttonList.add(buttonfive);
		buttonList.add(buttonsix);
		buttonList.add(buttonseven);
		buttonList.add(buttoneight);
		buttonList.add(buttonnine);
		buttonList.add(buttonten);
		buttonList.add(buttontwlve);
		buttonList.add(buttonelven);
		buttonList.add(buttoneshebao);
		buttonList.add(buttononeshisi);
		buttonList.add(buttononeshiwu);
		buttonList.add(buttononeshiliu);
		buttonList.add(buttononeshiqi);
		buttonList.add(buttononeshiba);
		buttonList.add(buttononeshijiu);
		buttonList.add(buttononeershi);
		
	}
	/**
	 * Returns the xzdwfl code for tabs 1 to 11 and null for any other number. Only initUtil and
	 * initUtilOne call it, and they run for the tabs outside the other routes.
	 */
	private String getLeiXing(int temp) {
		String item=null;
		if(temp == 1){
			item = "HJ";
		}else if(temp == 2){
			item = "ZRZQ";
		}else if(temp == 3){
			item = "DZ";
		}else if(temp == 4){
			item = "MZ";
		}else if(temp == 5){
			item = "GT";
		}else if(temp == 6){
			item = "ZRYL";
		}else if(temp == 7){
			item = "GA";
		}else if(temp == 8){
			item = "CL";
		}else if(temp == 9){
			item = "GS";
		}else if(temp == 10){
			item = "FC";
		}
		// This is a separate check after the chain, and only 11 reaches it with a value, since 1
		// to 10 were handled above.
		if(temp == 11){
			item = "YH";
		}
		return item;
				
	}
	/**
	 * Pull-down reloads the current tab through the shared routing and passes the layout so the
	 * loader can finish it. Load-more pages only tabs 11 and 12 and the initUtil tabs. For 13, 4
	 * and the initChaKong tabs it finishes at once with 0, because those loaders fetch everything
	 * in one request.
	 */
	private void initRefresh() {
		refreshlayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
			
			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				if(intExtra == 13){
					initShebaoInfo(pullToRefreshLayout);
				}else if(intExtra == 11 || intExtra == 12){
					initYinHang(pullToRefreshLayout);
				}else if(intExtra == 1||intExtra==7||intExtra==8||intExtra==14||intExtra==15||intExtra==16||intExtra==17
						||intExtra==18||intExtra==19||intExtra==20){
					initChaKong(pullToRefreshLayout);
				}else if(intExtra == 4){
					getMzhydjqk(pullToRefreshLayout);
				}else{
					initUtil(pullToRefreshLayout);
				}
			}
			
			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
				if(intExtra == 13){
					pullToRefreshLayout.loadmoreFinish(0);
				}else if(intExtra == 11 || intExtra == 12){
					initYinHangOne(pullToRefreshLayout);
				}else if(intExtra == 1||intExtra==7||intExtra==8||intExtra==14||intExtra==15||intExtra==16||intExtra==17
						||intExtra==18||intExtra==19||intExtra==20||intExtra == 4){
					pullToRefreshLayout.loadmoreFinish(0);
				}else{
					initUtilOne(pullToRefreshLayout);
				}
			}
		});
		
	}
	@Override
	public void onClick(View v) {
		// Maps each button id to its tab number for initOnButton; the selector text opens the
		// person popup instead.
		switch (v.getId()) {
		case R.id.judge_xiecha_cauzuo_buttonone:
			initOnButton(1);
			break;
		case R.id.judge_xiecha_cauzuo_buttontwo:
			initOnButton(2);
			break;
		case R.id.judge_xiecha_cauzuo_buttonthree:
			initOnButton(3);
			break;
		case R.id.judge_xiecha_cauzuo_buttonfour:
			initOnButton(4);
			break;
		case R.id.judge_xiecha_cauzuo_buttonfive:
			initOnButton(5);
			break;
		case R.id.judge_xiecha_cauzuo_buttonsix:
			initOnButton(6);
			break;
		case R.id.judge_xiecha_cauzuo_buttonseven:
			initOnButton(7);
			break;
		case R.id.judge_xiecha_cauzuo_buttoneight:
			initOnButton(8);
			break;
		case R.id.judge_xiecha_cauzuo_buttonnine:
			initOnButton(9);
			break;
		case R.id.judge_xiecha_cauzuo_buttonten:
			initOnButton(10);
			break;
		case R.id.judge_xiecha_cauzuo_buttontwlve:
			initOnButton(11);
			break;
		case R.id.judge_xiecha_cauzuo_buttonelven:
			initOnButton(12);
			break;
		case R.id.judge_xiecha_cauzuo_buttononeshebao:
			initOnButton(13);
			break;
		case R.id.judge_xiecha_cauzuo_buttononezanzhurenkou:
			initOnButton(14);
			break;
		case R.id.judge_xiecha_cauzuo_buttononeweifafanzui:
			initOnButton(15);
			break;
		case R.id.judge_xiecha_cauzuo_buttononezaitaorenyuan:
			initOnButton(16);
			break;
		case R.id.judge_xiecha_cauzuo_buttononexidurenyuan:
			initOnButton(17);
			break;
		case R.id.judge_xiecha_cauzuo_buttononesheduzaitao:
			initOnButton(18);
			break;
		case R.id.judge_xiecha_cauzuo_buttononejiaotongweifa:
			initOnButton(19);
			break;
		case R.id.judge_xiecha_cauzuo_buttononesheanrenyuan:
			initOnButton(20);
			break;
		case R.id.judge_xiecha_cauzuo_xuanze:
			showPopupWindow(v);
			break;
		default:
			break;
		}
	}
	// 银行协查（xccm 为 YH 或 CK）
	private void initYinHang(final PullToRefreshLayoutOne pullToRefresh){
		// Loads page 1 of the bank query. xccm is YH for tab 11 and CK for tab 12, and the adapter
		// also receives intExtra.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("sfz", key);
		if(intExtra == 11){
			params.addBodyParameter("xccm", "YH");
		}else if(intExtra == 12){
			params.addBodyParameter("xccm", "CK");
		}
		params.addBodyParameter("cbr_userid", "");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_yhckfk", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					// Reset on success so that the next initYinHangOne asks for page 2.
					page=1;
					JSONObject object = new JSONObject(json);
					Judge_zhixing_xiecha_yinhang_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_xiecha_yinhang_entity.class);
					listOne.clear();
					listOne.addAll(jsonToBean.data);
					if(listOne.size()==0){
						Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "无数据！", Toast.LENGTH_SHORT).show();
					}
					// A new adapter is built on each page-1 load, and initYinHangOne later
					// notifies it after appending to listOne.
					adapterOne = new Judge_zhixing_xiecha_yinhang_adapterone(Judge_zhixing_xiecha_caozuo.this, listOne, intExtra);
					listView.setAdapter(adapterOne);
					if(pullToRefresh!=null){
						pullToRefresh.refreshFinish(0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(pullToRefresh!=null){
						pullToRefresh.refreshFinish(1);
					}
				}
			}
			@Override
			public void onFailure(String json) {
				if(pullToRefresh!=null){
					pullToRefresh.refreshFinish(1);
				}
			}
		});
		
	}
	private void initYinHangOne(final PullToRefreshLayoutOne pullToRefresh){
		// Same page bookkeeping as initUtilOne: page rises before the request and drops back by
		// one on failure. pullToRefresh must be non-null; onLoadMore, its only caller, passes the
		// layout it was given.
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("sfz", key);
		if(intExtra == 11){
			params.addBodyParameter("xccm", "YH");
		}else if(intExtra == 12){
			params.addBodyParameter("xccm", "CK");
		}
		params.addBodyParameter("cbr_userid", "");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(page));
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_yhckfk", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject object = new JSONObject(json);
					Judge_zhixing_xiecha_yinhang_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_xiecha_yinhang_entity.class);
					listOne.addAll(jsonToBean.data);
					adapterOne.notifyDataSetChanged();
					pullToRefresh.loadmoreFinish(0);
				} catch (JSONException e) {
					e.printStackTrace();
					page = page-1;
					pullToRefresh.loadmoreFinish(1);
				}
			}
			@Override
			public void onFailure(String json) {
				page = page-1;
				pullToRefresh.loadmoreFinish(1);
			}
		});
	}	
	// 社保信息
	private void initShebaoInfo(final PullToRefreshLayoutOne pullToRefresh){
		// Queries initShebaoInfo's service with ah, the selected name and the selected ID; the
		// court and judge fields are sent as empty strings. On state "1" the header values and
		// records go to one adapter; any other state clears the list.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm1", "");
		params.addBodyParameter("fymc", "");
		params.addBodyParameter("fg_userid", "");
		params.addBodyParameter("fg_name", "");
		params.addBodyParameter("ah", ah);
		params.addBodyParameter("bck_name", value);
		params.addBodyParameter("accepterid", key);
		params.addBodyParameter("sign", HttpUtil.sign);
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		Helper.Post("http://203.0.113.10/Api/index.php/home/common/getSbxx", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					// Reset here although this tab does not page; onLoadMore finishes at once for
					// tab 13.
					page=1;
					JSONObject object = new JSONObject(json);
					if ("1".equals(object.getString("state"))) {
						JSONObject jsonObject = object.getJSONObject("data");
						// Holds four strings in fixed order, xm, sfzhm, lxdh and hjszd, with an
						// empty string in place of an empty value, so the adapter can read them by
						// position. getString throws if a key is absent, which ends in the catch.
						List<String> userInfo = new ArrayList<String>();
						if (!TextUtils.isEmpty(jsonObject.getString("xm"))) {
							userInfo.add(jsonObject.getString("xm"));
						} else {
							userInfo.add("");
						}
						if (!TextUtils.isEmpty(jsonObject.getString("sfzhm"))) {
							userInfo.add(jsonObject.getString("sfzhm"));
						} else {
							userInfo.add("");
						}
						if (!TextUtils.isEmpty(jsonObject.getString("lxdh"))) {
							userInfo.add(jsonObject.getString("lxdh"));
						} else {
							userInfo.add("");
						}
						if (!TextUtils.isEmpty(jsonObject.getString("hjszd"))) {
							userInfo.add(jsonObject.getString("hjszd"));
						} else {
							userInfo.add("");
						}
						list_Shebao.clear();
						// A cbxxts of "0" skips parsing and leaves list_Shebao empty. Only the
						// four header values are then shown, and the toast below fires.
						if (!"0".equals(jsonObject.getString("cbxxts"))) {
							Judge_zhixing_xiecha_shebao_entity jsonToBean = Helper.jsonToBean(jsonObject.toString(),Judge_zhixing_xiecha_shebao_entity.class);
							list_Shebao.addAll(jsonToBean.cbxx);
						}
						adapetr_shebao = new Judge_zhixing_xiecha_shebao_adapter(Judge_zhixing_xiecha_caozuo.this, userInfo,list_Shebao);
						listView.setAdapter(adapetr_shebao);
						if (list_Shebao.size() == 0) {
							Toast.makeText(Judge_zhixing_xiecha_caozuo.this,"无社保信息！", Toast.LENGTH_SHORT).show();
						}
					}else{
						listView.setAdapter(null);
						Toast.makeText(Judge_zhixing_xiecha_caozuo.this, "无数据！", Toast.LENGTH_SHORT).show();
					}
					// Dismissal is guarded by isShowing, so it is skipped when the dialog has
					// already closed.
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
					if(pullToRefresh!=null){
						pullToRefresh.refreshFinish(0);
					}
				} catch (JSONException e) {
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String json) {
				if(loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				if(pullToRefresh!=null){
					pullToRefresh.refreshFinish(1);
				}
			}
		});
		
	}
	/**
	 * Moves the highlight and loads the tapped tab; tapping the current tab does nothing. intExtra
	 * is set before the loader runs because every loader reads it. For example, tapping tab 7 from
	 * tab 1 sets intExtra to 7, getType gives type 2, and initChaKong requests that type.
	 */
	private void initOnButton(int temp) {
		if(intExtra != temp&&temp==13){
			intExtra = temp;
			// The old button goes back to black text and the plain background; the new one gets
			// white text and the selected background.
			currentButton.setTextColor(getResources().getColor(R.color.black));
			currentButton.setBackgroundResource(R.drawable.button_chakanjinali);
			currentButton = buttonList.get(temp-1);
			currentButton.setTextColor(getResources().getColor(R.color.white));
			currentButton.setBackgroundResource(R.drawable.button_chakanjianli_selected);
			initShebaoInfo(null);
		}else if(intExtra!=temp&&(temp==11 || temp == 12)){
			intExtra = temp;
			currentButton.setTextColor(getResources().getColor(R.color.black));
			currentButton.setBackgroundResource(R.drawable.button_chakanjinali);
			currentButton = buttonList.get(temp-1);
			currentButton.setTextColor(getResources().getColor(R.color.white));
			currentButton.setBackgroundResource(R.drawable.button_chakanjianli_selected);
			initYinHang(null);
		}else if(intExtra!=temp&&(temp==1||temp==7||temp==8||temp==14||temp==15||temp==16||temp==17
				||temp==18||temp==19||temp==20)){
			intExtra = temp;
			getType(intExtra);
			currentButton.setTextColor(getResources().getColor(R.color.black));
			currentButton.setBackgroundResource(R.drawable.button_chakanjinali);
			currentButton = buttonList.get(temp-1);
			currentButton.setTextColor(getResources().getColor(R.color.white));
			currentButton.setBackgroundResource(R.drawable.button_chakanjianli_selected);
			initChaKong(null);
		}else if(intExtra!=temp&&temp==4){
			intExtra = temp;
			currentButton.setTextColor(getResources().getColor(R.color.black));
			currentButton.setBackgroundResource(R.drawable.button_chakanjinali);
			currentButton = buttonList.get(temp-1);
			currentButton.setTextColor(getResources().getColor(R.color.white));
			currentButton.setBackgroundResource(R.drawable.button_chakanjianli_selected);
			getMzhydjqk(null);
		}else{
			// The remaining tabs use the generic query; the inner check keeps a second tap on the
			// same tab from reloading.
			if(intExtra != temp){
				intExtra = temp;
				currentButton.setTextColor(getResources().getColor(R.color.black));
				currentButton.setBackgroundResource(R.drawable.button_chakanjinali);
				currentButton = buttonList.get(temp-1);
				currentButton.setTextColor(getResources().getColor(R.color.white));
				currentButton.setBackgroundResource(R.drawable.button_chakanjianli_selected);
				initUtil(null);
			}
		}
	}
}
