/*
 * Collects one natural-person party's details in a form and keeps each saved record as a
 * JSONObject in a JSONArray, which is returned to the calling activity as a result. initData reads
 * intent extras, refills the form from a JSON record when the "temp" extra is "1", and then wires
 * the listeners. Small fixed choices come from string-array resources shown in one shared spinner
 * popup, and the temp field decides which value that popup sets. Country, nation, identity and job
 * lists are fetched by HTTP POST and shown in a centred popup chosen by the flag field. Saving
 * validates the form, then appends or replaces a record; finishing requires at least one saved
 * record.
 */
package com.soltenia.android.lawyer.activity;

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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.Validator;
import com.soltenia.android.judge.pickerview.TimePickerView;
import com.soltenia.android.lawyer.entity.Internetforfile_lian_getzrr_country_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.utils.AbstractSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.CustemSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.SpannerInfoObject;
import com.soltenia.android.provincialhighcourt.utils.SpinerPopWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, and onClick dispatches on the view id.
 */
public class Internetforfile_lian_getzrr extends Activity implements View.OnClickListener{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_ssdw_mc)
	private Button ssdw_mc_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_xb)
	private Button xb_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_gj)
	private Button gj;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_mz)
	private Button mz_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_sf)
	private Button sf;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_zy)
	private Button zhiye;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_baocun)
	private Button baocun;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_wancheng)
	private Button wancheng;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_csrq)
	private Button csrq_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_sfbrdl)
	private Button sfbrdl;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_sfdzsd)
	private Button sfdzsd;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_csrq_text)
	private TextView csrq_bu_text;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_sfz)
	private EditText sfz;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_sjhm)
	private EditText sjhm_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_yzbm)
	private EditText yzbm_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_szdz)
	private EditText szdz_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_wssddz)
	private EditText wssddz_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_yzbm_text)
	private TextView yzbm_ed_text;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_sfdzsd_text)
	private TextView sfdzsd_text;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_xm)
	private EditText xm;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_yx)
	private EditText youxiang;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_yx_text)
	private TextView youxiang_text;
	@ViewInject(R.id.internetforfile_lian_newfile_getzrr_yitianjia)
	private TextView yitianjia;
	
	/**
	 * Holds the string array loaded most recently; each spinner button reloads it before the popup
	 * opens.
	 */
	private String[] names;
	/**
	 * The single list behind mAdapter. It is cleared and refilled in place, so
	 * notifyDataSetChanged shows the new items without building a new adapter.
	 */
	private List<SpannerInfoObject> nameList = new ArrayList<SpannerInfoObject>();
	private SpinerPopWindow mSpinerPopWindow;
	private CustemSpinerAdapter mAdapter;
	private TimePickerView pvTimeTwo;
	/**
	 * This default and the one for ssdw_mc are replaced in initData by intent extras, which are
	 * null when the extra is absent.
	 */
	private String ssdw = "1";
	private String ssdw_mc = "原告（自然人）";
	private String name;
	private String sfzh;
	private String xb = "1";
	private String gj_dm = "1";
	private String gj_mc = "中国（大陆）";
	private String mz = "1";
	private String mz_mc = "汉族";
	/**
	 * Changed only by a record loaded in initNewUpload, and written back unchanged on save.
	 */
	private String px = "1";
	private String sjhm;
	private String mail;
	private String zy_bm = "255";
	private String zy_mc = "不便分类的其他劳动者";
	private String sf_bm = "255";
	private String sf_mc = "其他";
	private String extra;
	private String yzbm;
	private String szdz;
	private String wssddz;
	/**
	 * Created in initTitle and filled by initBaoCun; its length gates the finish button.
	 */
	private JSONArray array;
	/**
	 * Tells the shared spinner callback which field to update: 1 party type, 2 sex, 3 electronic
	 * delivery, 4 is_brdl.
	 */
	private int temp = 1;
	/**
	 * Tells the lookup popup which list it shows: 1 country, 2 nation, 3 identity, 4 job.
	 */
	private int flag = 1;
	/**
	 * "1" means the "extra" string holds a record to refill the form from.
	 */
	private String numtemp = "0";
	private String lx;
	private String position;
	private String positionone;
	private String positiontwo;
	private String extratemp;
	/**
	 * When true, save overwrites index 0 of array instead of appending.
	 */
	private boolean is_one = false;
	/**
	 * Stored as "1" or "0" by the spinner, and written as such into each record.
	 */
	private String is_brdl = "1";
	private String is_dzsd = "1";//是否同意电子送达
	/**
	 * Filled by initEditText and cleared after every successful save.
	 */
	private List<EditText> listEditText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforfile_lian_newfile_getyuangao_one);
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so these assignments can replace the
		// field defaults with null.
		ssdw = intent.getStringExtra("ssdw");
		ssdw_mc = intent.getStringExtra("ssdw_mc");
		extra = intent.getStringExtra("extra");
		numtemp = intent.getStringExtra("temp");
		position = intent.getStringExtra("position");
		lx = intent.getStringExtra("lx");
		extratemp = intent.getStringExtra("extratemp");
		positionone = intent.getStringExtra("positionone");
		positiontwo = intent.getStringExtra("positiontwo");
		is_one = intent.getBooleanExtra("is_one",false);
		// Party type "2" hides the electronic-delivery choice; initNewUpload repeats this check
		// because a loaded record can change ssdw.
		if("2".equals(ssdw)){
			sfdzsd.setVisibility(View.GONE);
			sfdzsd_text.setVisibility(View.GONE);
		}
		// The postal code and birth date controls are always hidden on this screen, though their
		// values are still read and saved.
		yzbm_ed_text.setVisibility(View.GONE);
		yzbm_ed.setVisibility(View.GONE);
		csrq_bu.setVisibility(View.GONE);
		csrq_bu_text.setVisibility(View.GONE);
	
		// initNewUpload must run before initTitle so the title shows the ssdw_mc from a loaded
		// record. No save can happen before array exists, because the click listeners are only set
		// in initTitle.
		initPvOne();
		initNewUpload();
		initTitle();
		initTianJia();
		initEditText();
	}
	/**
	 * Includes the hidden postal code field, so it is cleared after each save as well.
	 */
	private void initEditText() {
		listEditText = new ArrayList<>();
		listEditText.add(xm);
		listEditText.add(sfz);
		listEditText.add(sjhm_ed);
		listEditText.add(youxiang);
		listEditText.add(yzbm_ed);
		listEditText.add(szdz_ed);
		listEditText.add(wssddz_ed);
	}

	/**
	 * Builds the spinner adapter and popup once. The initial items from anjianlaiyuan are replaced
	 * each time a spinner button is tapped.
	 */
	private void initTianJia() {
		names = getResources().getStringArray(R.array.anjianlaiyuan);
		for (int i = 0; i < names.length; i++) {
			SpannerInfoObject temp = new SpannerInfoObject();
			temp.data = names[i];
			nameList.add(temp);
		}
		mAdapter = new CustemSpinerAdapter(this);
		mAdapter.refreshData(nameList, 0);
		mSpinerPopWindow = new SpinerPopWindow(this);
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow
				.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
					@Override
					public void onItemClick(int pos) {
						// Example: with temp 1, choosing pos 1 sets ssdw to "2" and ssdw_mc to
						// that item's text.
						if(temp == 1){
							if (pos >= 0 && pos <= nameList.size()) {
								SpannerInfoObject value = nameList.get(pos);
								ssdw_mc_bu.setText(value.toString());
								ssdw_mc = value.toString();
								ssdw = String.valueOf(pos+1);
							}
						}else if(temp == 2){
							if (pos >= 0 && pos <= nameList.size()) {
								SpannerInfoObject value = nameList.get(pos);
								xb_bu.setText(value.toString());
								// Positions 0, 1 and 2 map to codes "1", "2" and "3"; any other
								// position changes the button text but leaves xb as it was.
								if(pos == 0){
									xb = String.valueOf(1);
								}else if(pos == 1){
									xb = String.valueOf(2);
								}else if(pos == 2){
									xb = String.valueOf(3);
								}
							}
						}else if(temp == 3){
							if (pos >= 0 && pos <= nameList.size()) {
								SpannerInfoObject value = nameList.get(pos);
								sfdzsd.setText(value.toString());
								// Both yes/no spinners use the same array: position 0 stores "1"
								// and position 1 stores "0".
								if(pos == 0){
									is_dzsd = String.valueOf(1);
								}else if(pos == 1){
									is_dzsd = String.valueOf(0);
								}
							}
						}else if(temp == 4){
							if (pos >= 0 && pos <= nameList.size()) {
								SpannerInfoObject value = nameList.get(pos);
								sfbrdl.setText(value.toString());
								if(pos == 0){
									is_brdl = String.valueOf(1);
								}else if(pos == 1){
									is_brdl = String.valueOf(0);
								}
							}
						}
					}
				});
	}

	/**
	 * Runs only when numtemp is "1". getString throws JSONException for any missing key, which
	 * stops the refill there: fields read so far keep their new values and the rest keep their
	 * defaults.
	 */
	private void initNewUpload() {
		JSONObject jsonOne;
		if("1".equals(numtemp)){
			try {
				jsonOne = new JSONObject(extra);
				ssdw = jsonOne.getString("ssdw");
				ssdw_mc = jsonOne.getString("ssdw_mc");
				ssdw_mc_bu.setText(ssdw_mc);
				name = jsonOne.getString("name");
				xm.setText(name);
				sfzh = jsonOne.getString("sfzh");
				sfz.setText(sfzh);
				xb = jsonOne.getString("xb");
				if(("1").equals(xb)){
					xb_bu.setText("男");
				}else if(("2").equals(xb)){
					xb_bu.setText("女");
				}else if(("3").equals(xb)){
					xb_bu.setText("其他");
				}
				gj_dm = jsonOne.getString("gj_dm");
				gj_mc = jsonOne.getString("gj_mc");
				gj.setText(gj_mc);
				mz = jsonOne.getString("mz");
				mz_mc = jsonOne.getString("mz_mc");
				mz_bu.setText(mz_mc);
				sjhm = jsonOne.getString("sjhm");
				sjhm_ed.setText(sjhm);
				is_brdl = jsonOne.getString("is_brdl");
				// Only "true" and "false" are converted to "1"/"0" with a button label. Any other
				// value, such as the "1"/"0" written by save, is kept as it is and the button text
				// is not set.
				if("false".equals(is_brdl)){
					is_brdl = "0";
					sfbrdl.setText("否");
				}else if("true".equals(is_brdl)){
					is_brdl = "1";
					sfbrdl.setText("是");
				}
				is_dzsd = jsonOne.getString("is_dzsd");
				if("false".equals(is_dzsd)){
					is_dzsd = "0";
					sfdzsd.setText("否");
				}else if("true".equals(is_dzsd)){
					is_dzsd = "1";
					sfdzsd.setText("是");
				}
				if("2".equals(ssdw)){
					sfdzsd.setVisibility(View.GONE);
					sfdzsd_text.setVisibility(View.GONE);
				}
				mail = jsonOne.getString("mail");
				youxiang.setText(mail);
				zy_bm = jsonOne.getString("zy_bm");
				zy_mc = jsonOne.getString("zy_mc");
				zhiye.setText(zy_mc);
				sf_bm = jsonOne.getString("sf_bm");
				sf_mc = jsonOne.getString("sf_mc");
				sf.setText(sf_mc);
				szdz = jsonOne.getString("szdz");
				wssddz = jsonOne.getString("wssddz");
				px = jsonOne.getString("px");
				yzbm = jsonOne.getString("yzbm");
				yzbm_ed.setText(yzbm);
				szdz_ed.setText(szdz);
				wssddz_ed.setText(wssddz);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Creates the empty record array and registers the click listeners.
	 */
	private void initTitle() {
		array = new JSONArray();
		// ssdw_mc here comes from the intent or from the loaded record, whichever ran last.
		title.setText(ssdw_mc);
		sousuo.setVisibility(View.INVISIBLE);
		back.setOnClickListener(this);
		baocun.setOnClickListener(this);
		ssdw_mc_bu.setOnClickListener(this);
		xb_bu.setOnClickListener(this);
		sfbrdl.setOnClickListener(this);
		sfdzsd.setOnClickListener(this);
		gj.setOnClickListener(this);
		mz_bu.setOnClickListener(this);
		sf.setOnClickListener(this);
		zhiye.setOnClickListener(this);
		wancheng.setOnClickListener(this);
		csrq_bu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titlebar_finish:
				finish();
				break;
			case R.id.internetforfile_lian_newfile_getzrr_ssdw_mc:
				// Each spinner case sets temp first, refills nameList in place, matches the popup
				// width to the button and drops it below the button.
				temp = 1;
				names = getResources().getStringArray(R.array.ssdw_mc_item);
				nameList.clear();
				for (int i = 0; i < names.length; i++) {
					SpannerInfoObject temp = new SpannerInfoObject();
					temp.data = names[i];
					nameList.add(temp);
				}
				mAdapter.notifyDataSetChanged();
				mSpinerPopWindow.setWidth(ssdw_mc_bu.getWidth());
				mSpinerPopWindow.showAsDropDown(ssdw_mc_bu);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_xb://性别
				temp = 2;
				names = getResources().getStringArray(R.array.xb_item);
				nameList.clear();
				for (int i = 0; i < names.length; i++) {
					SpannerInfoObject temp = new SpannerInfoObject();
					temp.data = names[i];
					nameList.add(temp);
				}
				mAdapter.notifyDataSetChanged();
				mSpinerPopWindow.setWidth(xb_bu.getWidth());
				mSpinerPopWindow.showAsDropDown(xb_bu);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_gj://国籍
				// flag is set before initCountry, which captures it for the response.
				flag = 1;
				initCountry("http://203.0.113.1/Api/index.php/home/lawyer/country", v);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_sfdzsd://是否同意电子送达
				temp = 3;
				names = getResources().getStringArray(R.array.shifoutiaojie);
				nameList.clear();
				for (int i = 0; i < names.length; i++) {
					SpannerInfoObject temp = new SpannerInfoObject();
					temp.data = names[i];
					nameList.add(temp);
				}
				mAdapter.notifyDataSetChanged();
				mSpinerPopWindow.setWidth(sfdzsd.getWidth());
				mSpinerPopWindow.showAsDropDown(sfdzsd);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_sf://身份
				flag = 3;
				initCountry("http://203.0.113.1/Api/index.php/home/lawyer/identity", v);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_zy://职业
				flag = 4;
				initCountry("http://203.0.113.1/Api/index.php/home/lawyer/job", v);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_sfbrdl:
				temp = 4;
				names = getResources().getStringArray(R.array.shifoutiaojie);
				nameList.clear();
				for (int i = 0; i < names.length; i++) {
					SpannerInfoObject temp = new SpannerInfoObject();
					temp.data = names[i];
					nameList.add(temp);
				}
				mAdapter.notifyDataSetChanged();
				mSpinerPopWindow.setWidth(sfbrdl.getWidth());
				mSpinerPopWindow.showAsDropDown(sfbrdl);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_csrq://出生日期
				// pvTimeTwo exists because initPvOne runs in initData before any listener is set.
				pvTimeTwo.show();
				break;
			case R.id.internetforfile_lian_newfile_getzrr_mz://民族
				flag = 2;
				initCountry("http://203.0.113.1/Api/index.php/home/lawyer/nation", v);
				break;
			case R.id.internetforfile_lian_newfile_getzrr_baocun://保存
				
				initBaoCun();
				break;
			case R.id.internetforfile_lian_newfile_getzrr_wancheng://完成
				// With no saved record, a toast is shown and the screen stays open.
				if(array.length() == 0){
					Toast.makeText(this, "请先保存信息！",Toast.LENGTH_SHORT).show();
				}else{
					Intent zrrgetin = new Intent();
					// For lx "1", "2" or "3", the result code is 5 and the position extras go back
					// unchanged. Otherwise the result code is 1 and lx is replaced by ssdw; for
					// example, a null lx gives code 1.
					if("1".equals(lx)||"2".equals(lx)||"3".equals(lx)){
						zrrgetin.putExtra("zrr", array.toString());
						zrrgetin.putExtra("num", array.length());
						zrrgetin.putExtra("lx",lx);
						zrrgetin.putExtra("position",position);
						zrrgetin.putExtra("positionone",positionone);
						zrrgetin.putExtra("positiontwo",positiontwo);
						zrrgetin.putExtra("extratemp",extratemp);
						setResult(5, zrrgetin);
						finish();
					}else{
						zrrgetin.putExtra("zrr", array.toString());
						zrrgetin.putExtra("num", array.length());
						zrrgetin.putExtra("lx",ssdw);
						setResult(1, zrrgetin);
						finish();
					}
				}
				break;
		default:
			break;
		}
	}

	/**
	 * Shows a centred, dimmed list of names. Tapping a name stores that entry's id and name in the
	 * field pair chosen by flag, then closes the popup.
	 */
	private void showPopupWindow(View v,final List<Internetforfile_lian_getzrr_country_entity.Internetforfile_lian_getzrr_country_bean> list) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.judge_showpopupwindow_for_xuanze, null);

		// Display size in pixels, used to size the popup.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		ListView listViewOne = (ListView) contentView.findViewById(R.id.judge_showpopupwindow_listview);
		TextView text = (TextView) contentView.findViewById(R.id.judge_showpopupwindow_textView);
		final PopupWindow popupWindow = new PopupWindow(contentView, width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		// The width is reset to WRAP_CONTENT, replacing the 4/5 width given to the constructor.
		// The height is two thirds of the display; for example, a height of 1920 gives 1280.
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(height * 2 / 3);


		// Captured so the item handler writes the field this popup was opened for, even if flag
		// changes while the popup is open.
		final int shownFlag = flag;
		List<String> liststr = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			liststr.add(list.get(i).name);
		}
		if(flag == 1){
			text.setText("选择国家");
		}else if(flag == 2){
			text.setText("选择民族");
		}else if(flag == 3){
			text.setText("选择身份");
		}else if(flag == 4){
			text.setText("选择职业");
		}
		listViewOne.setAdapter(new ArrayAdapter<String>(
				this,
				R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
				R.id.judge_zhixing_anjianchaxun_item_text,
				liststr));

		//选中操作
		listViewOne
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id)
					{
						// position indexes list in the same order as liststr. Each branch stores
						// the entry's id as the code and its name as the label.
						if(shownFlag == 1){
							gj_dm = list.get(position).id;
							gj_mc = list.get(position).name;
							gj.setText(list.get(position).name);
						}else if(shownFlag == 2){
							mz = list.get(position).id;
							mz_mc = list.get(position).name;
							mz_bu.setText(mz_mc);
						}else if(shownFlag == 3){
							sf_bm = list.get(position).id;
							sf_mc = list.get(position).name;
							sf.setText(sf_mc);
						}else if(shownFlag == 4){
							zy_bm = list.get(position).id;
							zy_mc = list.get(position).name;
							zhiye.setText(zy_mc);
						}
						popupWindow.dismiss();
					}
				});

		// 这里如果返回true的话，touch事件将被拦截
		// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		//监听popupwindow的关闭事件
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		// 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// Dims the window before showing; the dismiss listener restores full opacity.
		backgroundAlpha(0.6f);
		// 设置好参数之后再show
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

	}

	//设置背景透明度
	public void backgroundAlpha(float bgAlpha)
	{
		// Changes the alpha of this activity's whole window, not only the popup.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
	/**
	 * Posts a form body to url and, on success, maps the JSON onto the entity class and shows its
	 * data list in a popup anchored to v.
	 */
	private void initCountry(String url,final View v) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", "gaoyuan");
		// Captured at request time because another tap can change flag before the response
		// arrives. It is restored just before showPopupWindow so the popup's title and target
		// field match this request.
		final int requestFlag = flag;
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					final Internetforfile_lian_getzrr_country_entity bean = Helper.jsonToBean(jsonObject.toString(),
							Internetforfile_lian_getzrr_country_entity.class);
					// An empty data list shows nothing, and onFailure is empty, so a failed lookup
					// leaves the form unchanged without a message.
					if (bean.data.size() != 0) {
						flag = requestFlag;
						showPopupWindow(v, bean.data);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}


			@Override
			public void onFailure(String json) {
			}
		});

	}


	/**
	 * Formats as zero-padded year-month-day in the default time zone.
	 */
	private String getDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
	/**
	 * The picker starts at the current date with non-wrapping wheels and can be cancelled. A
	 * chosen date only updates csrq_bu's text, which initBaoCun does not read.
	 */
	private void initPvOne() {
		pvTimeTwo = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		pvTimeTwo.setTime(new Date());
		pvTimeTwo.setCyclic(false);
		pvTimeTwo.setCancelable(true);
		pvTimeTwo.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				csrq_bu.setText(getDate(date));
			}
		});

	}
	
	/**
	 * Reads the text fields and validates them in order, stopping at the first failure with a
	 * toast. It then builds one record, stores it in array, updates the counter and clears the
	 * inputs.
	 */
	private void initBaoCun() {
		name = xm.getText().toString();  //姓名
		sfzh = sfz.getText().toString();  //身份证号
		sjhm = sjhm_ed.getText().toString();  //手机号
		mail = youxiang.getText().toString();  //邮箱
		yzbm = yzbm_ed.getText().toString();  //邮政编码
		szdz = szdz_ed.getText().toString();
		wssddz = wssddz_ed.getText().toString();  //文书送达地址
		// Name, ID number, address and delivery address are required; the postal code is never
		// checked.
		if(TextUtils.isEmpty(name)|| TextUtils.isEmpty(sfzh)||TextUtils.isEmpty(szdz)||TextUtils.isEmpty(wssddz)){
			Toast.makeText(this, "请完整填写信息！", Toast.LENGTH_SHORT).show();
		}else{
			// An email is required only when is_dzsd is "1". The email and the phone number are
			// checked only when filled in.
			if("1".equals(is_dzsd)&&TextUtils.isEmpty(mail)){
				Toast.makeText(this, "请填写邮箱！", Toast.LENGTH_SHORT).show();
			}else if(!TextUtils.isEmpty(mail)&&!Validator.isEmail(mail)){
				Toast.makeText(this, "请输入正确的邮箱号！", Toast.LENGTH_SHORT).show();
			}else if(!TextUtils.isEmpty(sjhm)&&!Validator.isMobile(sjhm)){
				Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
			}else if(!Validator.isIDCard(sfzh)){
				Toast.makeText(this, "请输入正确的身份证号！", Toast.LENGTH_SHORT).show();
			}else{
				// The keys match those read in initNewUpload, so a saved record can later be
				// passed back in as "extra" and refilled.
				JSONObject bean = new JSONObject();
				try {
					bean.put("ssdw",ssdw);
					bean.put("ssdw_mc",ssdw_mc);
					bean.put("name",name);//姓名
					bean.put("sfzh",sfzh);//身份证号
					bean.put("xb",xb);   //性别
					bean.put("gj_dm",gj_dm);//国籍
					bean.put("gj_mc",gj_mc);//国籍名称
					bean.put("mz",mz);//民族
					bean.put("mz_mc",mz_mc);//民族名称
					bean.put("sjhm",sjhm);//手机号
					bean.put("is_brdl",is_brdl);
					bean.put("is_dzsd",is_dzsd);//是否同意电子送达
					bean.put("mail",mail);//邮箱
					bean.put("zy_bm",zy_bm);//职业编码
					bean.put("zy_mc",zy_mc);//职业名称
					bean.put("sf_bm",sf_bm);//身份编码
					bean.put("sf_mc",sf_mc);//身份名称
					bean.put("yzbm",yzbm);//邮政编码
					bean.put("szdz",szdz);
					bean.put("wssddz",wssddz);//文书送达地址
					bean.put("px",px);//排序
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// put(0, ...) replaces the first element, so three saves leave a length of 1.
				// Appending instead gives a length of 3, shown as "已添加3条资料".
				if(is_one){
					try {
						array.put(0, bean);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					array.put(bean);
				}
				yitianjia.setText("已添加"+array.length()+"条资料");
				// Only text fields are cleared. Selections such as xb, gj_dm, mz, sf_bm, zy_bm,
				// is_brdl and is_dzsd keep their values for the next record.
				for (int i = 0; i < listEditText.size(); i++) {
					listEditText.get(i).setText("");
				}
			}
		}
	}

}
