/*
 * Collects one or more organisation party records for a case filing, each a flat JSON object of
 * party role, organisation type, legal representative, identity document, country, unit nature,
 * contact details and address, and returns them as a JSON array string to the calling activity.
 * Intent extras seed the role fields and may prefill the form from an existing record. One shared
 * dropdown serves three buttons, with temp saying which field a pick sets. Country and unit nature
 * come from a network list shown in a centred popup, with flag saying which. Save appends to array
 * and stays open; finish may append once more and then returns the whole array.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Internetforfile_lian_newfile_getzzjg extends Activity implements View.OnClickListener{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_ssdw_mc)
	private Button ssdw_mc_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_fddbr_zjzl)
	private Button fddbr_zjzl_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_gj)
	private Button gj_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_is_dzsd)
	private Button is_dzsd_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_email_text)
	private TextView email_ed_text;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_is_dzsd_text)
	private TextView is_dzsd_bu_text;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_dwxz_mc)
	private Button dwxz_mc_bu;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_wancheng)
	private Button wancheng;
	
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_baocun)
	private Button baocun;
	
	
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_fddbr)
	private EditText fddbr_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_lxdh)
	private EditText lxdh_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_email)
	private EditText email_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_zzjgdm)
	private EditText zzjgdm_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_fddbr_zjhm)
	private EditText fddbr_zjhm_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_fddbr_sjhm)
	private EditText fddbr_sjhm_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_szdz)
	private EditText szdz_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_yzbm)
	private EditText yzbm_ed;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_yzbm_text)
	private TextView yzbm_ed_text;
	@ViewInject(R.id.internetforfile_lian_newfile_getzzjg_yitianjia)
	private TextView yitianjia;
	
	
	/**
	 * Chooses what showPopupWindow fills: 1 is the country list (gj_dm, gj_mc) and 2 is the unit
	 * nature list (dwxz, dwxz_mc). It is set just before initCountry is called.
	 */
	private int flag = 1;
	/**
	 * Tells the shared dropdown listener how to read the picked position: 1 sets the document
	 * type, 2 sets the party role and organisation type, and 3 sets is_dzsd. Each dropdown button
	 * sets it before the list is shown.
	 */
	private int temp = 1;
	
	private CustemSpinerAdapter mAdapter;
	/**
	 * Backing list of the shared dropdown adapter. Each dropdown button clears and refills it in
	 * place, so the positions the listener gets always index the list last loaded.
	 */
	private List<SpannerInfoObject> nameList = new ArrayList<SpannerInfoObject>();
	private String[] names;
	private SpinerPopWindow mSpinerPopWindow;
	
	/**
	 * When true, every saved entry goes to index 0 of array and replaces the one there, so array
	 * never holds more than one record. When false, entries are appended.
	 */
	private boolean is_one = false;
	
	private String ssdw = "1";
	private String ssdw_mc = "原告";
	private String dwlx = "2";
	private String dwlx_mc = "法人";
	private String dwmc = "原告（法人）";
	private String fddbr;
	private String gj_dm = "1";
	private String gj_mc = "中国（大陆）";
	private String fddbr_zjzl = "1";
	private String fddbr_zjzl_zjmc = "居民身份证";
	private String fddbr_zjhm;
	private String fddbr_sjhm;
	private String lxdh;
	private String zzjgdm;
	private String is_dzsd = "1";
	private String dwxz = "255";
	private String dwxz_mc = "其他";
	private String szdz;
	
	private String yzbm;
	/**
	 * Sort key sent with each record. Every dropdown branch sets it equal to dwlx ("2" or "3").
	 */
	private String px = "2";
	
	private String extra;
	private String lx;
	private String position;
	private String extratemp;
	private String positionone;
	private String positiontwo;
	private String numtemp;
	
	/**
	 * Records added in this session. It is created in initTitle, grown by initBaoCun and the
	 * finish button, and returned as a string in the result intent.
	 */
	private JSONArray array;
	
	
	private String mail;
	
	/**
	 * Input fields that are blanked after each record is added, so the next record starts empty.
	 * The dropdown-backed buttons are not in it and keep their last choice.
	 */
	private List<EditText> listed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforfile_lian_newfile_getzzgj);
		// Views must be injected before initData, because initData and the methods it calls use
		// the annotated fields right away.
		ViewUtils.inject(this);
		initData();
	}
	/**
	 * Each assignment below replaces the field default with the extra, and getStringExtra gives
	 * null when an extra is absent, so the caller must supply ssdw, ssdw_mc, dwlx, dwlx_mc, dwmc
	 * and px. The order of the init calls matters: initNewUpload may overwrite dwmc from a stored
	 * record before initTitle shows it as the title.
	 */
	private void initData() {
		
		Intent zzjg_intent = getIntent();
		ssdw = zzjg_intent.getStringExtra("ssdw");
		ssdw_mc = zzjg_intent.getStringExtra("ssdw_mc");
		dwlx = zzjg_intent.getStringExtra("dwlx");
		dwlx_mc = zzjg_intent.getStringExtra("dwlx_mc");
		dwmc = zzjg_intent.getStringExtra("dwmc");
		px = zzjg_intent.getStringExtra("px");
		
		extra = zzjg_intent.getStringExtra("extra");
		numtemp = zzjg_intent.getStringExtra("temp");
		
		position = zzjg_intent.getStringExtra("position");
		lx = zzjg_intent.getStringExtra("lx");
		extratemp = zzjg_intent.getStringExtra("extratemp");
		positionone = zzjg_intent.getStringExtra("positionone");
		positiontwo = zzjg_intent.getStringExtra("positiontwo");
		
		is_one = zzjg_intent.getBooleanExtra("is_one", false);
		// The postcode field and its label are always hidden, but yzbm is still read from the
		// field and sent, so it goes out empty unless a prefilled record put a value in it.
		yzbm_ed.setVisibility(View.GONE);
		yzbm_ed_text.setVisibility(View.GONE);
		
		// When ssdw is "2", the is_dzsd row is hidden, so is_dzsd keeps its default or prefilled
		// value for that role.
		if("2".equals(ssdw)){
			is_dzsd_bu.setVisibility(View.GONE);
			is_dzsd_bu_text.setVisibility(View.GONE);
		}
		
		initNewUpload();
		initTianJia();
		initButton();
		initEditText();
		initTitle();
	}
	
	/**
	 * Creates the empty record array. Because this runs last in initData, nothing may touch array
	 * before onCreate finishes.
	 */
	private void initTitle() {
		array = new JSONArray();
		back.setOnClickListener(this);
		title.setText(dwmc);
		sousuo.setVisibility(View.INVISIBLE);
	}
	
	private void initEditText() {
		listed = new ArrayList<EditText>();
		listed.add(email_ed);
		listed.add(fddbr_ed);
		listed.add(fddbr_sjhm_ed);
		listed.add(fddbr_zjhm_ed);
		listed.add(lxdh_ed);
		listed.add(szdz_ed);
		listed.add(yzbm_ed);
		listed.add(zzjgdm_ed);
	}
	
	private void initButton() {
		wancheng.setOnClickListener(this);
		baocun.setOnClickListener(this);
		dwxz_mc_bu.setOnClickListener(this);
		fddbr_zjzl_bu.setOnClickListener(this);
		gj_bu.setOnClickListener(this);
		is_dzsd_bu.setOnClickListener(this);
		ssdw_mc_bu.setOnClickListener(this);
	}
	
	/**
	 * Builds the single dropdown used by three buttons. It starts from one resource list, but
	 * every dropdown click in onClick reloads nameList first.
	 */
	private void initTianJia() {
		names = getResources().getStringArray(R.array.anjianlaiyuan);
		for(int i = 0; i < names.length; i++){
			SpannerInfoObject sii = new SpannerInfoObject();
			sii.data = names[i];
			nameList.add(sii);
		}
		
		mAdapter = new CustemSpinerAdapter(Internetforfile_lian_newfile_getzzjg.this);
		mAdapter.refreshData(nameList, 0);
        mSpinerPopWindow = new SpinerPopWindow(Internetforfile_lian_newfile_getzzjg.this);
    	mSpinerPopWindow.setAdatper(mAdapter);
    	mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener(){
			public void onItemClick(int pos) {
				// Document type: positions 0 to 4 map to codes "1" to "5", position 5 to "7" and
				// position 6 to "99". For example, picking the sixth entry (pos 5) stores
				// fddbr_zjzl "7". Any position past 6 keeps the old code but still takes the new
				// label.
				if(temp == 1){
					SpannerInfoObject spannerInfoObject = nameList.get(pos);
					if(pos >= 0 && pos <= 4){
						fddbr_zjzl = String.valueOf(pos + 1);
					}else if(pos == 5){
						fddbr_zjzl = String.valueOf(7);
					}else if(pos == 6){
						fddbr_zjzl = String.valueOf(99);
					}
					
					fddbr_zjzl_zjmc = spannerInfoObject.toString();
					fddbr_zjzl_bu.setText(fddbr_zjzl_zjmc);
					
				}else if(temp == 2){
					SpannerInfoObject spannerInfoObject = nameList.get(pos);
					if(pos == 0){
						ssdw = String.valueOf(1);
						ssdw_mc = "原告";
						dwlx = String.valueOf(2);
						dwlx_mc = "法人";
						dwmc = "原告（法人）";
						px = String.valueOf(2);
						ssdw_mc_bu.setText(spannerInfoObject.toString());
					}else if(pos == 1){
						ssdw = String.valueOf(1);
						ssdw_mc = "原告";
						dwlx = String.valueOf(3);
						dwlx_mc = "非法人其他组织";
						dwmc = "原告（非法人其他组织）";
						px = String.valueOf(3);
						ssdw_mc_bu.setText(spannerInfoObject.toString());
					}else if(pos == 2){
						ssdw = String.valueOf(2);
						ssdw_mc = "被告";
						dwlx = String.valueOf(2);
						dwlx_mc = "法人";
						dwmc = "被告（法人）";
						px = String.valueOf(2);
						ssdw_mc_bu.setText(spannerInfoObject.toString());
					}else if(pos == 3){
						ssdw = String.valueOf(2);
						ssdw_mc = "被告";
						dwlx = String.valueOf(3);
						dwlx_mc = "非法人其他组织";
						dwmc = "被告（非法人其他组织）";
						px = String.valueOf(3);
						ssdw_mc_bu.setText(spannerInfoObject.toString());
					}else if(pos == 4){
						ssdw = String.valueOf(3);
						ssdw_mc = "第三人";
						dwlx = String.valueOf(2);
						dwlx_mc = "法人";
						dwmc = "第三人（法人）";
						px = String.valueOf(2);
						ssdw_mc_bu.setText(spannerInfoObject.toString());
					}else if(pos == 5){
						ssdw = String.valueOf(3);
						ssdw_mc = "第三人";
						dwlx = String.valueOf(3);
						dwlx_mc = "非法人其他组织";
						dwmc = "第三人（非法人其他组织）";
						px = String.valueOf(3);
						ssdw_mc_bu.setText(spannerInfoObject.toString());
					}
				}else if(temp == 3){
					if(pos == 0){
						is_dzsd = String.valueOf(1);
						is_dzsd_bu.setText("是");
					}else if(pos == 1){
						is_dzsd = String.valueOf(0);
						is_dzsd_bu.setText("否");
					}
				}
			}
        });
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		// Each dropdown case sets temp first, then reloads nameList from its own string array,
		// notifies the adapter and opens the popup under the button at the button's width.
		case R.id.internetforfile_lian_newfile_getzzjg_ssdw_mc:
			temp = 2;
			names = getResources().getStringArray(R.array.ssdw_mc_zzjg_item);
			nameList.clear();
			for(int i = 0; i < names.length; i++){
				SpannerInfoObject sii = new SpannerInfoObject();
				sii.data = names[i];
				nameList.add(sii);
			}
			mAdapter.notifyDataSetChanged();
			mSpinerPopWindow.setWidth(ssdw_mc_bu.getWidth());
			mSpinerPopWindow.showAsDropDown(ssdw_mc_bu);
			break;
		case R.id.internetforfile_lian_newfile_getzzjg_fddbr_zjzl:
			temp = 1;
			names = getResources().getStringArray(R.array.fddbr_zjzl_item);
			nameList.clear();
			for(int i = 0; i < names.length; i++){
				SpannerInfoObject sii = new SpannerInfoObject();
				sii.data = names[i];
				nameList.add(sii);
			}
			mAdapter.notifyDataSetChanged();
			mSpinerPopWindow.setWidth(fddbr_zjzl_bu.getWidth());
			mSpinerPopWindow.showAsDropDown(fddbr_zjzl_bu);
			break;
		// The request is asynchronous, so the popup opens later, and only if the server returns at
		// least one item.
		case R.id.internetforfile_lian_newfile_getzzjg_gj:
			flag = 1;
			initCountry("http://203.0.113.10/Api/index.php/home/lawyer/country", v);
			break;
		case R.id.internetforfile_lian_newfile_getzzjg_is_dzsd:
			temp = 3;
			names = getResources().getStringArray(R.array.shifoutiaojie);
			nameList.clear();
			for(int i = 0; i < names.length; i++){
				SpannerInfoObject sii = new SpannerInfoObject();
				sii.data = names[i];
				nameList.add(sii);
			}
			mAdapter.notifyDataSetChanged();
			mSpinerPopWindow.setWidth(is_dzsd_bu.getWidth());
			mSpinerPopWindow.showAsDropDown(is_dzsd_bu);
			break;
		case R.id.internetforfile_lian_newfile_getzzjg_dwxz_mc:
			flag = 2;
			initCountry("http://203.0.113.10/Api/index.php/home/lawyer/unit", v);
			break;
		case R.id.internetforfile_lian_newfile_getzzjg_baocun:
			initBaoCun();
			break;
		case R.id.internetforfile_lian_newfile_getzzjg_wancheng:
			mail = email_ed.getText().toString();
			fddbr = fddbr_ed.getText().toString();
			fddbr_sjhm = fddbr_sjhm_ed.getText().toString();
			fddbr_zjhm = fddbr_zjhm_ed.getText().toString();
			lxdh = lxdh_ed.getText().toString();
			szdz = szdz_ed.getText().toString();
			yzbm = yzbm_ed.getText().toString();
			zzjgdm = zzjgdm_ed.getText().toString();
			
			// Passes if the required trio (representative, address, organisation code) is filled,
			// or if at least one record was added before. In the second case a partly filled form
			// is dropped without a message.
			if((!TextUtils.isEmpty(fddbr) && !TextUtils.isEmpty(szdz) && !TextUtils.isEmpty(zzjgdm)) || array.length() != 0){
				// A filled-in form is validated and added; otherwise the already added entries are returned
				if(!TextUtils.isEmpty(fddbr) && !TextUtils.isEmpty(szdz) && !TextUtils.isEmpty(zzjgdm)){
					// Each failed check shows a toast and breaks out of the switch, so the
					// activity stays open and nothing is added or returned.
					if("1".equals(is_dzsd) && TextUtils.isEmpty(mail)){
						Toast.makeText(this, "请填写邮箱！", Toast.LENGTH_SHORT).show();
						break;
					}
					if(!TextUtils.isEmpty(fddbr_sjhm) && !Validator.isMobile(fddbr_sjhm)){
						Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
						break;
					}
					if(!TextUtils.isEmpty(mail) && !Validator.isEmail(mail)){
						Toast.makeText(this, "请输入正确的邮箱！", Toast.LENGTH_SHORT).show();
						break;
					}
					
					JSONObject zzjg_object = new JSONObject();
					try {
						zzjg_object.put("ssdw", ssdw);
						zzjg_object.put("ssdw_mc", ssdw_mc);
						zzjg_object.put("dwlx", dwlx);
						zzjg_object.put("dwlx_mc", dwlx_mc);
						zzjg_object.put("dwmc", dwmc);
						zzjg_object.put("fddbr", fddbr);
						zzjg_object.put("gj_dm", gj_dm);
						zzjg_object.put("gj_mc", gj_mc);
						zzjg_object.put("fddbr_zjzl", fddbr_zjzl);
						zzjg_object.put("fddbr_zjzl_zjmc", fddbr_zjzl_zjmc);
						zzjg_object.put("fddbr_zjhm", fddbr_zjhm);
						zzjg_object.put("fddbr_sjhm", fddbr_sjhm);
						zzjg_object.put("lxdh", lxdh);
						zzjg_object.put("zzjgdm", zzjgdm);
						zzjg_object.put("is_dzsd", is_dzsd);
						zzjg_object.put("mail", mail);
						zzjg_object.put("yzbm", yzbm);
						zzjg_object.put("dwxz", dwxz);
						zzjg_object.put("dwxz_mc", dwxz_mc);
						zzjg_object.put("szdz", szdz);
						zzjg_object.put("px", px);
						

					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					
					
					// The is_one handling and field clearing match initBaoCun, so a record added
					// here counts the same as one added with the save button.
					if(is_one){
						try {
							array.put(0, zzjg_object);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}else{
						array.put(zzjg_object);
					}
					
					
					yitianjia.setText("已添加" + String.valueOf(array.length()) + "条资料");
					
					for(int i = 0; i < listed.size(); i++){
						listed.get(i).setText("");
					}
					
				}
				
				Intent intent = new Intent();
				
				// When lx is "1", "2" or "3", the caller gets result code 5 along with its
				// position and extratemp extras echoed back. In every other case, including a null
				// lx, it gets result code 2, with lx replaced by the current ssdw and with dwlx.
				// In both cases num is the final array length.
				if("1".equals(lx) || "2".equals(lx) || "3".equals(lx)){
					intent.putExtra("zzjg", array.toString());
					intent.putExtra("num", array.length());
					intent.putExtra("lx", lx);
					intent.putExtra("position", position);
					intent.putExtra("positionone", positionone);
					intent.putExtra("positiontwo", positiontwo);
					intent.putExtra("extratemp", extratemp);
					setResult(5, intent);
					
					finish();
				}else{
					intent.putExtra("zzjg", array.toString());
					intent.putExtra("num", array.length());
					intent.putExtra("lx", ssdw);
					intent.putExtra("dwlx", dwlx);
					setResult(2, intent);
					
					finish();
				}
			}else{
				Toast.makeText(this, "请完整填写信息！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs only when the temp extra is "1". It parses the extra JSON into the fields and their
	 * views. A missing key throws JSONException, which ends the fill at that point, so the fields
	 * before it keep their new values and the fields after it keep their defaults.
	 */
	private void initNewUpload() {
		
		if("1".equals(numtemp)){
			try {
				JSONObject object = new JSONObject(extra);
				ssdw = object.getString("ssdw");
				ssdw_mc = object.getString("ssdw_mc");
				dwlx = object.getString("dwlx");
				dwlx_mc = object.getString("dwlx_mc");
				dwmc = object.getString("dwmc");
				ssdw_mc_bu.setText(dwmc);
				fddbr = object.getString("fddbr");
				fddbr_ed.setText(fddbr);
				// Country codes are read from gj_dm and gj_mc if either is non-null, otherwise
				// from gjdq_dm and gjdq_mc. If all four are null, the defaults "1" and the
				// mainland label stay in place.
				if(!object.isNull("gj_dm") || !object.isNull("gj_mc")){
					gj_dm = object.getString("gj_dm");
					gj_mc = object.getString("gj_mc");
				}else if(!object.isNull("gjdq_dm") || !object.isNull("gjdq_mc")){
					gj_dm = object.getString("gjdq_dm");
					gj_mc = object.getString("gjdq_mc");
				}
				gj_bu.setText(gj_mc);
				fddbr_zjzl = object.getString("fddbr_zjzl");
				fddbr_zjzl_zjmc = object.getString("fddbr_zjzl_zjmc");
				fddbr_zjzl_bu.setText(fddbr_zjzl_zjmc);
				fddbr_zjhm = object.getString("fddbr_zjhm");
				fddbr_zjhm_ed.setText(fddbr_zjhm);
				fddbr_sjhm = object.getString("fddbr_sjhm");
				fddbr_sjhm_ed.setText(fddbr_sjhm);
				lxdh = object.getString("lxdh");
				lxdh_ed.setText(lxdh);
				zzjgdm = object.getString("zzjgdm");
				zzjgdm_ed.setText(zzjgdm);
				// Stored records may hold is_dzsd as the text "true" or "false", and this turns it
				// into "1" or "0". Any other value, such as "1", is kept as it is, and the button
				// text is left unchanged.
				is_dzsd = object.getString("is_dzsd");
				if("false".equals(is_dzsd)){
					is_dzsd = "0";
					is_dzsd_bu.setText("否");
				}else if("true".equals(is_dzsd)){
					is_dzsd = "1";
					is_dzsd_bu.setText("是");
				}
				
				// Repeats the visibility check from initData, because ssdw may have just been
				// replaced by the stored record.
				if("2".equals(ssdw)){
					is_dzsd_bu.setVisibility(View.GONE);
					is_dzsd_bu_text.setVisibility(View.GONE);
				}
				
				mail = object.getString("mail");
				email_ed.setText(mail);
				yzbm = object.getString("yzbm");
				yzbm_ed.setText(yzbm);
				dwxz = object.getString("dwxz");
				dwxz_mc = object.getString("dwxz_mc");
				dwxz_mc_bu.setText(dwxz_mc);
				szdz = object.getString("szdz");
				szdz_ed.setText(szdz);
				px = object.getString("px");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	/**
	 * Validates and adds the current form as one record, then clears the inputs but keeps the
	 * activity open, so several records can be entered in turn. Unlike finish, all three of
	 * representative, address and organisation code are required here. The checks run in order,
	 * and the first one that fails shows its toast and stops.
	 */
	private void initBaoCun() {
		mail = email_ed.getText().toString();
		fddbr = fddbr_ed.getText().toString();
		fddbr_sjhm = fddbr_sjhm_ed.getText().toString();
		fddbr_zjhm = fddbr_zjhm_ed.getText().toString();
		lxdh = lxdh_ed.getText().toString();
		szdz = szdz_ed.getText().toString();
		yzbm = yzbm_ed.getText().toString();
		zzjgdm = zzjgdm_ed.getText().toString();
		if(TextUtils.isEmpty(fddbr) || TextUtils.isEmpty(szdz) || TextUtils.isEmpty(zzjgdm)){
			Toast.makeText(this, "请完整填写信息！", Toast.LENGTH_SHORT).show();
		}else if("1".equals(is_dzsd) && TextUtils.isEmpty(mail)){
			Toast.makeText(this, "请填写邮箱！", Toast.LENGTH_SHORT).show();
		}else if(!TextUtils.isEmpty(fddbr_sjhm) && !Validator.isMobile(fddbr_sjhm)){
			Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
		}else if(!TextUtils.isEmpty(mail) && !Validator.isEmail(mail)){
			Toast.makeText(this, "请输入正确的邮箱！", Toast.LENGTH_SHORT).show();
		}else{
			JSONObject zzjg_object = new JSONObject();
			try {
				zzjg_object.put("ssdw", ssdw);
				zzjg_object.put("ssdw_mc", ssdw_mc);
				zzjg_object.put("dwlx", dwlx);
				zzjg_object.put("dwlx_mc", dwlx_mc);
				zzjg_object.put("dwmc", dwmc);
				zzjg_object.put("fddbr", fddbr);
				zzjg_object.put("gj_dm", gj_dm);
				zzjg_object.put("gj_mc", gj_mc);
				zzjg_object.put("fddbr_zjzl", fddbr_zjzl);
				zzjg_object.put("fddbr_zjzl_zjmc", fddbr_zjzl_zjmc);
				zzjg_object.put("fddbr_zjhm", fddbr_zjhm);
				zzjg_object.put("fddbr_sjhm", fddbr_sjhm);
				zzjg_object.put("lxdh", lxdh);
				zzjg_object.put("zzjgdm", zzjgdm);
				zzjg_object.put("is_dzsd", is_dzsd);
				zzjg_object.put("mail", mail);
				zzjg_object.put("yzbm", yzbm);
				zzjg_object.put("dwxz", dwxz);
				zzjg_object.put("dwxz_mc", dwxz_mc);
				zzjg_object.put("szdz", szdz);
				zzjg_object.put("px", px);
				

			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// On an empty array, put(0, …) adds the first element. After that it overwrites index
			// 0, so with is_one the count shown stays at 1.
			if(is_one){
				try {
					array.put(0, zzjg_object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				array.put(zzjg_object);
			}
			
			yitianjia.setText("已添加" + String.valueOf(array.length()) + "条资料");
			
			for(int i = 0; i < listed.size(); i++){
				listed.get(i).setText("");
			}
			
		}
		
	}
	/**
	 * Posts a request with one sign parameter. The flag in force at click time is saved in
	 * requestFlag and written back on success, so the popup's title and its target fields match
	 * the button that started this request. Failures are ignored and show nothing.
	 */
	private void initCountry(String url,final View v) {
		final int requestFlag = flag;
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", "YOUR_SIGN");
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				JSONObject jsonObject;
				try {
					// Parsing into JSONObject first means a reply that is not a JSON object throws
					// JSONException and is caught here before the bean conversion.
					jsonObject = new JSONObject(json);
					Internetforfile_lian_getzrr_country_entity listData = Helper.jsonToBean(jsonObject.toString(), 
							Internetforfile_lian_getzrr_country_entity.class);
					if(listData.data.size() != 0){
						flag = requestFlag;
						showPopupWindow(v, listData.data);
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
	 * Shows the list names in a focusable, centred popup. Picking an item stores that item's id
	 * and name into either the country fields or the unit nature fields, chosen by the flag
	 * captured on entry, then closes the popup.
	 */
	private void showPopupWindow(View view,final List<Internetforfile_lian_getzrr_country_entity.Internetforfile_lian_getzrr_country_bean> list) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(this).inflate(R.layout.judge_showpopupwindow_for_xuanze, null);
		final int popupFlag = flag;
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		int height = this.getWindowManager().getDefaultDisplay().getHeight();
		
		ListView listViewOne = (ListView) contentView.findViewById(R.id.judge_showpopupwindow_listview);
		TextView textView = (TextView) contentView.findViewById(R.id.judge_showpopupwindow_textView);
		
		// The width passed here is 4/5 of the screen, but the next lines replace it with
		// WRAP_CONTENT and set a fixed height of 2/3 of the screen. For example, on a 1080×1920
		// display the popup is as wide as its content and 1280 pixels tall.
		final PopupWindow popupWindow = new PopupWindow(contentView, width*4/5, ViewGroup.LayoutParams.WRAP_CONTENT ,true);
		popupWindow.setTouchable(true);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(height*2/3);
		
		List<String> liststr = new ArrayList<String>();
		for(int i = 0; i < list.size(); i++){
			liststr.add(list.get(i).name);
		}
		// Any flag other than 1 or 2 leaves the title as laid out. Item picks then change no field
		// and only close the popup.
		if(popupFlag == 1){
			textView.setText("选择国家");
		}else if(popupFlag == 2){
			textView.setText("选择单位性质");
		}
		listViewOne.setAdapter(new ArrayAdapter<String>(Internetforfile_lian_newfile_getzzjg.this, R.layout.judge_zhixing_anjianchaxun_shaixuan_item, R.id.judge_zhixing_anjianchaxun_item_text, liststr));
		
		listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				
				if(popupFlag == 1){
					gj_dm = list.get(position).id;
					gj_mc = list.get(position).name;
					gj_bu.setText(gj_mc);
				}else if(popupFlag == 2){
					dwxz = list.get(position).id;
					dwxz_mc = list.get(position).name;
					dwxz_mc_bu.setText(dwxz_mc);
				}
				
				popupWindow.dismiss();
			}
		});
		// Both branches return false, so no touch is consumed here and the popup handles outside
		// touches itself.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					return false;
				}

				return false;
			}
		});

		// 这里的监听用于设置窗口消失的时候恢复透明度
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {

				backgroundAlpha(1f);// 恢复屏幕透明度

			}
		});

		// With a background drawable set and the popup focusable, a touch outside the popup closes
		// it, and the dismiss listener above then restores alpha.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		backgroundAlpha(0.6f);// 设置屏幕透明度
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);// 在某个指定位置显示PopupWindow

	}

	/**
	 * 设置屏幕透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Sets the alpha of the whole activity window. showPopupWindow passes 0.6 when it opens
		// the popup and 1 when the popup is dismissed, so each opening needs a matching dismissal
		// to restore full opacity.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
	
	
}
