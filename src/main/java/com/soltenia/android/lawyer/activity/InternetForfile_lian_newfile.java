/*
 * Lets a lawyer fill in and post a court filing: court, case source, mediation choice, cause,
 * claims, message, another lawyer's licence number, parties in three roles and image materials.
 * With extra flag "1" and a lasqid, it first loads an earlier filing so that filing can be
 * submitted again. Parties sit in nine per-role JSON arrays, mirrored by three display lists and
 * by two combined arrays that serialize into the zrr_list and zzjg_list fields. Child activities
 * started for a result pick or edit parties, materials, the other lawyer and the cause;
 * onActivityResult tells their replies apart by result code and keeps every copy in step.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import android.widget.Toast;

import com.soltenia.android.lawyer.adapter.AnYou_Adapterfour;
import com.soltenia.android.lawyer.adapter.AnYou_Adapterone;
import com.soltenia.android.lawyer.adapter.AnYou_Adapterthree;
import com.soltenia.android.lawyer.adapter.AnYou_Adaptertwo;
import com.soltenia.android.lawyer.adapter.CourtFatingAdapter;
import com.soltenia.android.lawyer.entity.Lawyer_Anyou_One;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtNameAdapter;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.AbstractSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.CustemSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.SpannerInfoObject;
import com.soltenia.android.provincialhighcourt.utils.SpinerPopWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网上立案
 */
public class InternetForfile_lian_newfile extends Activity implements View.OnClickListener{
	
	@ViewInject(R.id.internetforfile_lian_newfile_ajly_mc)
	private Button ajly_mc;//案件来源按钮
	/**
	 * Shows filenamelist, the names of materials added on this screen; server-loaded materials are
	 * not listed, so in a repeat filing the rows line up with array_new and otherwise with array.
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_listview)
	private ListView listView;//提交材料listview
	@ViewInject(R.id.internetforfile_lian_newfile_tianjia)
	private Button tianjia;//上传材料添加
	/**
	 * Mediation choice button; its dropdown rows map row 0 to is_sqtj "1" and row 1 to "0".
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_sftj)
	private Button sftj;
	@ViewInject(R.id.internetforfile_lian_newfile_lynr)
	private EditText lynr_ed;//留言内容
	/**
	 * A button, not an edit field: clicking it opens the lawyer picker, and a result-code-7 reply
	 * fills this text and qtls_zyzh.
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_qtls_zyzh)
	private Button qtls_zyzh_ed;//其他律师执业证号
	@ViewInject(R.id.internetforfile_lian_newfile_ay_mc)
	private Button ay_mc_bu;//案由按钮
	/**
	 * Opens the court popup; its text shows either the chosen court or court——tribunal.
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_fymc)
	private Button courtName;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.title_xialabutton)
	private Button mxialaButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	/**
	 * The title bar's width is reused as the court popup's width.
	 */
	@ViewInject(R.id.titlebar_layout)
	private LinearLayout layout;
	@ViewInject(R.id.internetforfile_lian_newfile_ssqq)
	private EditText ssqq_ed;
	/**
	 * Defendant rows, drawn from fr_arr through adapterTwo.
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_zrr_listview)
	private ListView zrr_listview;//被告
	/**
	 * Opens the party-type chooser for role 2, whose parties are listed in zrr_listview.
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_zrr)
	private Button zrr;
	/**
	 * Opens the party-type chooser for role 3, whose parties are listed in zzjg_listview.
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_zzjg)
	private Button zzjg;
	/**
	 * Opens the party-type chooser for role 1, whose parties are listed in yuangao_listview.
	 */
	@ViewInject(R.id.internetforfile_lian_newfile_yuangao)
	private Button yuangao;
	@ViewInject(R.id.internetforfile_lian_newfile_zzjg_listview)
	private ListView zzjg_listview;//第三人
	@ViewInject(R.id.internetforfile_lian_newfile_yuangao_listview)
	private ListView yuangao_listview;//原告
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.internetforfile_lian_newfile_tijiao)
	private Button tijiao;
	/**
	 * One dropdown is shared by the case-source and mediation buttons; onClick refills nameList
	 * and sets temp before each showing so the single item listener knows which button to update.
	 */
	private SpinerPopWindow mSpinerPopWindow;
	private AbstractSpinerAdapter mAdapter;
	private String[] names;
	/**
	 * Natural persons of all roles in the order plaintiffs (jsonArray1), defendants (jsonArray4),
	 * third parties (jsonArray7); the position extra sent to the edit screen indexes into this
	 * order.
	 */
	private JSONArray array_zrr;
	/**
	 * Material objects with keys qscl, qscl_mc, qsclsm, qsclclfl and qscl_base64: server-loaded
	 * ones in a repeat filing, every added one in a new filing.
	 */
	private JSONArray array;//提交起诉书材料URL
	/**
	 * Organisations of all roles: legal persons of roles 1, 2, 3 (jsonArray3, 6, 9), then other
	 * organisations of roles 1, 2, 3 (jsonArray2, 5, 8).
	 */
	private JSONArray array_zzjg;
	private String ay;//案由代码
	private String ay_mc;//案由名称
	/**
	 * Per-role party arrays in triples for plaintiff, defendant and third party: 1, 4, 7 hold
	 * natural persons (server key zrr), 3, 6, 9 legal persons (key fr), 2, 5, 8 other
	 * organisations (key ffzz).
	 */
	private JSONArray jsonArray1;
	private JSONArray jsonArray2;
	private JSONArray jsonArray3;
	private JSONArray jsonArray4;
	private JSONArray jsonArray5;
	private JSONArray jsonArray6;
	private JSONArray jsonArray7;
	private JSONArray jsonArray8;
	private JSONArray jsonArray9;
	/**
	 * Display strings per role, each ordered natural persons, then legal persons, then other
	 * organisations, so a row index splits across the role's three arrays in that order: zrr_arr
	 * for plaintiffs, fr_arr for defendants, zzjg_arr for third parties.
	 */
	private List<String> zrr_arr = new ArrayList<String>();
	private List<String> fr_arr = new ArrayList<String>();
	private List<String> zzjg_arr = new ArrayList<String>();
	private List<SpannerInfoObject> nameList = new ArrayList<SpannerInfoObject>();
	private int temp = 1;//判断点击的是哪个下拉 1为案件来源 2为是否调解
	private List<String> filenamelist = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private LawyerInfoLogin law;
	private ArrayAdapter<String> adapterOne;
	private ArrayAdapter<String> adapterTwo;
	private ArrayAdapter<String> adapterThree;
	private int flag = 1;
	/**
	 * Role, 1 to 3, of the add-party button pressed last.
	 */
	private int newflag = 1;
	/**
	 * Sent as is_sqtj: "1" by default and for dropdown row 0, "0" for row 1 or when a loaded
	 * filing carries "false".
	 */
	private String is_sqtj = "1";
	/**
	 * Serialized array_zrr sent as zrr_list; submit stops with a toast when both this and
	 * zzjg_list are empty.
	 */
	private String zrr_list;
	private String zzjg_list;
	/**
	 * Court code and name sent with the filing; these starting values stay until the court picker
	 * or a loaded filing replaces them.
	 */
	private String fybm1 = "1302";
	private String fymc = "杭州市上城区人民法院";
	/**
	 * Materials added during a repeat filing; submit sends array first and array_new after it.
	 */
	private JSONArray array_new;
	/**
	 * The material list sent as qscl_list: refreshed after each material reply in a new filing,
	 * built only at submit in a repeat filing.
	 */
	private String qscl_list;
	private String qtls_zyzh;
	private String lynr;
	private String ssqq;
	/**
	 * Id of the earlier filing taken from the launch intent; every load request in repeat mode
	 * sends it.
	 */
	private String lasqid;
	private String rmft;
	private String rmft_mc;
	/**
	 * The intent extra "flag"; the value "1" switches loading, the material list and submit to
	 * repeat mode.
	 */
	private String numflag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforfile_lian_newfile);
		// Must follow setContentView so the annotated fields find their views, and precede
		// initView, which uses them.
		ViewUtils.inject(this);
		// Supplies the logged-in lawyer's id, name, licence number, mail and phone for the submit
		// request.
		law = new LawyerInfoLogin(this);
		initView();
	}

	/**
	 * Reads the launch extras, starts the repeat-filing loads, wires the list adapters and click
	 * listeners, and builds the shared dropdown with the case-source entries.
	 */
	private void initView() {
		mTitleTextView.setText("新立案");
		array = new JSONArray();
		array_new = new JSONArray();
		 array_zrr = new JSONArray();
		 array_zzjg = new JSONArray();
		Intent intent = getIntent();
		lasqid = intent.getStringExtra("lasqid");
		numflag = intent.getStringExtra("flag");
		// In repeat mode the four load requests go out here; their callbacks later fill the form
		// fields, the party arrays and the display lists bound in initList.
		if("1".equals(numflag)){
			initNewUpload();
			mTitleTextView.setText("重新立案");
		}
		initList();
		initNewArray();
		mRight.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		courtName.setOnClickListener(this);
		ajly_mc.setOnClickListener(this);
		sftj.setOnClickListener(this);
		zrr.setOnClickListener(this);
		zzjg.setOnClickListener(this);
		ay_mc_bu.setOnClickListener(this);
		tianjia.setOnClickListener(this);
		tijiao.setOnClickListener(this);
		yuangao.setOnClickListener(this);
		qtls_zyzh_ed.setOnClickListener(this);
		// The dropdown starts with the case-source entries; onClick refills nameList each time
		// either dropdown opens.
		names = getResources().getStringArray(R.array.anjianlaiyuan);
		for (int i = 0; i < names.length; i++) {
			SpannerInfoObject sio = new SpannerInfoObject();
			sio.data = names[i];
			nameList.add(sio);
		}
		mAdapter = new CustemSpinerAdapter(InternetForfile_lian_newfile.this);
		mAdapter.refreshData(nameList, 0);

		mSpinerPopWindow = new SpinerPopWindow(InternetForfile_lian_newfile.this);

		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

			@Override
			public void onItemClick(int pos) {
				// temp tells which button opened the shared dropdown: 1 writes the case-source
				// text, 2 writes the mediation text and also sets is_sqtj.
				if(temp==1){
					if (pos >= 0 && pos <= nameList.size()) {
						SpannerInfoObject value = nameList.get(pos);
						ajly_mc.setText(value.toString());
					    }
					}else if(temp == 2){
						if (pos >= 0 && pos <= nameList.size()) {
							SpannerInfoObject value = nameList.get(pos);
							sftj.setText(value.toString());
							// Mediation row 0 maps to is_sqtj "1" and row 1 to "0"; any other row
							// keeps the previous value.
							if(pos == 0){
								is_sqtj = "1";
							}else if(pos == 1){
								is_sqtj = "0";
							}
					}
			    }
			} 
		});
	}

	/**
	 * Loads the earlier filing's main fields by lasqid: only the first record of data.Lsfwpt_lasq
	 * is used, and an empty list leaves the default court and the form untouched.
	 */
	private void initDataUtil() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", lasqid);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getLsfwpt_lasqById", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				System.out.println("立案申请信息1"+json);
				try {
					// getString throws on a missing key, so one absent field skips every later
					// assignment in this block and the form is left partly filled.
					JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("Lsfwpt_lasq");
					if(jsonArray.length() != 0){
						JSONObject jsonObject2 = jsonArray.getJSONObject(0);
						fybm1 = jsonObject2.getString("fybm1");
						fymc = jsonObject2.getString("fymc");
						ay = jsonObject2.getString("ay");
						ay_mc = jsonObject2.getString("ay_mc");
						ssqq = jsonObject2.getString("ssqq");
						lynr = jsonObject2.getString("lynr");
						String is_sqtj_str = jsonObject2.getString("is_sqtj");
						// Only the exact string "false" becomes "0"; every other value, including
						// "0", becomes "1".
						if("false".equals(is_sqtj_str)){
							is_sqtj = "0";
						}else{
							is_sqtj = "1";
						}
						
						courtName.setText(fymc);
						ay_mc_bu.setText(ay_mc);
						ssqq_ed.setText(ssqq);
						lynr_ed.setText(lynr);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// A failed load leaves the form as it is and shows nothing.
			@Override
			public void onFailure(String json) {
				
			}
		});
	}

	/**
	 * Loads the earlier filing's materials into array; each entry keeps the server path with
	 * ".yycl" appended as qscl, plus its name, description and category.
	 */
	private void initGetFile() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("lasqid", lasqid);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getLsfwpt_lasq_qsclByLasqId", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				System.out.println("输出材料"+json);
				try {
					JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
					for(int i=0;i<jsonArray.length();i++){
						JSONObject objectone = new JSONObject();
						objectone.put("qscl", jsonArray.getJSONObject(i).getString("qscllj")+".yycl");
						objectone.put("qscl_mc", jsonArray.getJSONObject(i).getString("qscl_mc"));
						objectone.put("qsclsm", jsonArray.getJSONObject(i).getString("clsm"));
						objectone.put("qsclclfl", jsonArray.getJSONObject(i).getString("clfl"));
						// The path is checked on the device's file system; when no file exists
						// there, qscl_base64 is an empty string instead of an image.
						File file = new File(jsonArray.getJSONObject(i).getString("qscllj"));
						if(file.exists()){// 如果文件路径所对应的文件存在     
							String base64 = bitmapToString(jsonArray.getJSONObject(i).getString("qscllj")); 
							objectone.put("qscl_base64", base64);
		                }else{
		                	objectone.put("qscl_base64","");
		                }
						// These entries never reach filenamelist, so they are not listed; they
						// count toward the ten-image limit and are sent first at submit.
						array.put(objectone);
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
	 * Loads the other lawyer of the earlier filing; only the first record's zyzh is shown and kept
	 * for submit, and an empty list leaves the field blank.
	 */
	private void initOtherLawyer() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("lasqid", lasqid);
		params.addBodyParameter("zyzh", "ls");
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getDlrByLasqid", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				System.out.println("输出其他律师"+json);
				try {
					org.json.JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
					if(jsonArray.length() > 0){
						JSONObject jsonObject = jsonArray.getJSONObject(0);
						qtls_zyzh = jsonObject.getString("zyzh");
						qtls_zyzh_ed.setText(qtls_zyzh);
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
	 * Gives all nine per-role arrays an empty starting value, so length checks, offsets and
	 * appends work in a new filing where no server lists replace them.
	 */
	private void initNewArray() {
		jsonArray1 = new JSONArray();
		jsonArray2 = new JSONArray();
		jsonArray3 = new JSONArray();
		jsonArray4 = new JSONArray();
		jsonArray5 = new JSONArray();
		jsonArray6 = new JSONArray();
		jsonArray7 = new JSONArray();
		jsonArray8 = new JSONArray();
		jsonArray9 = new JSONArray();
	}

	/**
	 * Sends the four repeat-filing loads: other lawyer, main fields, materials, then the party
	 * lists below; none of the callbacks reads what another one writes, except through the shared
	 * arrays at submit.
	 */
	private void initNewUpload() {
		initOtherLawyer();//重新提交其他律师
		initDataUtil();
		initGetFile();
		RequestParams params = new RequestParams();
		params.addBodyParameter("lasqid", lasqid);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getlsybarr", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				System.out.println("重新提交数据"+json);
				try {
					// data holds one object per role (lsygrr plaintiffs, lsbgrr defendants,
					// lsdsrrr third parties), each with zrr, ffzz and fr arrays; if any of the
					// nine is missing, the JSONException path skips everything below.
					JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
					JSONObject jsonObject2 = jsonObject.getJSONObject("lsygrr");
					JSONObject jsonObject3 = jsonObject.getJSONObject("lsbgrr");
					JSONObject jsonObject4 = jsonObject.getJSONObject("lsdsrrr");
					jsonArray1 = jsonObject2.getJSONArray("zrr");
					jsonArray2 = jsonObject2.getJSONArray("ffzz");
					jsonArray3 = jsonObject2.getJSONArray("fr");
					jsonArray4 = jsonObject3.getJSONArray("zrr");
					jsonArray5 = jsonObject3.getJSONArray("ffzz");
					jsonArray6 = jsonObject3.getJSONArray("fr");
					jsonArray7 = jsonObject4.getJSONArray("zrr");
					jsonArray8 = jsonObject4.getJSONArray("ffzz");
					jsonArray9 = jsonObject4.getJSONArray("fr");
					//组装自然人
					if(jsonArray1.length() != 0){
						for(int i=0;i<jsonArray1.length();i++){
							array_zrr.put(jsonArray1.getJSONObject(i));
						}
					}
					if(jsonArray4.length() != 0){
						for(int i=0;i<jsonArray4.length();i++){
							array_zrr.put(jsonArray4.getJSONObject(i));
						}
					}
					if(jsonArray7.length() != 0){
						for(int i=0;i<jsonArray7.length();i++){
							array_zrr.put(jsonArray7.getJSONObject(i));
						}
					}
					zrr_list = array_zrr.toString();
					System.out.println("输出修改之前自然人"+zrr_list);
					//组装法人和其他组织
					if(jsonArray3.length() != 0){
						for(int i=0;i<jsonArray3.length();i++){
							array_zzjg.put(jsonArray3.getJSONObject(i));
						}
					}
					if(jsonArray6.length() != 0){
						for(int i=0;i<jsonArray6.length();i++){
							array_zzjg.put(jsonArray6.getJSONObject(i));
						}
					}
					if(jsonArray9.length() != 0){
						for(int i=0;i<jsonArray9.length();i++){
							array_zzjg.put(jsonArray9.getJSONObject(i));
						}
					}
					if(jsonArray2.length() != 0){
						for(int i=0;i<jsonArray2.length();i++){
							array_zzjg.put(jsonArray2.getJSONObject(i));
						}
					}
					if(jsonArray5.length() != 0){
						for(int i=0;i<jsonArray5.length();i++){
							array_zzjg.put(jsonArray5.getJSONObject(i));
						}
					}
					if(jsonArray8.length() != 0){
						for(int i=0;i<jsonArray8.length();i++){
							array_zzjg.put(jsonArray8.getJSONObject(i));
						}
					}
					zzjg_list = array_zzjg.toString();
					System.out.println("输出修改之前法人和其他"+zzjg_list);
					
					// Display rows per role run natural persons, legal persons, other
					// organisations. Example: a plaintiff side with 2 natural persons and 1 legal
					// person shows rows 0 and 1 from jsonArray1 and row 2 from jsonArray3.
					for(int i=0;i<jsonArray1.length();i++){
						zrr_arr.add(jsonArray1.getJSONObject(i).getString("name")+"-"+jsonArray1.getJSONObject(i).getString("ssdw_mc")+"（自然人）");
					}
					for(int i=0;i<jsonArray3.length();i++){
						zrr_arr.add(jsonArray3.getJSONObject(i).getString("fddbr")+"-"+jsonArray3.getJSONObject(i).getString("dwmc"));
					}
					for(int i=0;i<jsonArray2.length();i++){
						zrr_arr.add(jsonArray2.getJSONObject(i).getString("fddbr")+"-"+jsonArray2.getJSONObject(i).getString("dwmc"));
					}
					for(int i=0;i<jsonArray4.length();i++){
						fr_arr.add(jsonArray4.getJSONObject(i).getString("name")+"-"+jsonArray4.getJSONObject(i).getString("ssdw_mc")+"（自然人）");
					}
					for(int i=0;i<jsonArray6.length();i++){
						fr_arr.add(jsonArray6.getJSONObject(i).getString("fddbr")+"-"+jsonArray6.getJSONObject(i).getString("dwmc"));
					}
					for(int i=0;i<jsonArray5.length();i++){
						fr_arr.add(jsonArray5.getJSONObject(i).getString("fddbr")+"-"+jsonArray5.getJSONObject(i).getString("dwmc"));
					}
					for(int i=0;i<jsonArray7.length();i++){
						zzjg_arr.add(jsonArray7.getJSONObject(i).getString("name")+"-"+jsonArray7.getJSONObject(i).getString("ssdw_mc")+"（自然人）");
					}
					for(int i=0;i<jsonArray9.length();i++){
						zzjg_arr.add(jsonArray9.getJSONObject(i).getString("fddbr")+"-"+jsonArray9.getJSONObject(i).getString("dwmc"));
					}
					for(int i=0;i<jsonArray8.length();i++){
						zzjg_arr.add(jsonArray8.getJSONObject(i).getString("fddbr")+"-"+jsonArray8.getJSONObject(i).getString("dwmc"));
					}
					// initList built these adapters over the same three lists, so notifying them
					// is enough to redraw.
					adapterOne.notifyDataSetChanged();
					adapterTwo.notifyDataSetChanged();
					adapterThree.notifyDataSetChanged();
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
	 * Sizes the shared dropdown to the case-source button and anchors it below; the mediation case
	 * does the same inline against sftj.
	 */
	private void showSpinWindow() {
		mSpinerPopWindow.setWidth(ajly_mc.getWidth());
		mSpinerPopWindow.showAsDropDown(ajly_mc);
	}

	/**
	 * Binds the four lists to array adapters over the activity's string lists, then routes row
	 * clicks: a material row opens the detail screen, a party row goes through initIntent with
	 * that role's three arrays.
	 */
	private void initList() {
		adapter = new ArrayAdapter<String>(InternetForfile_lian_newfile.this,R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
				R.id.judge_zhixing_anjianchaxun_item_text,filenamelist);
		listView.setAdapter(adapter);
		adapterOne = new ArrayAdapter<String>(InternetForfile_lian_newfile.this,R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
				R.id.judge_zhixing_anjianchaxun_item_text,zrr_arr);
		yuangao_listview.setAdapter(adapterOne);
		adapterTwo = new ArrayAdapter<String>(InternetForfile_lian_newfile.this,R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
				R.id.judge_zhixing_anjianchaxun_item_text,fr_arr);
		zrr_listview.setAdapter(adapterTwo);
		adapterThree = new ArrayAdapter<String>(InternetForfile_lian_newfile.this,R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
				R.id.judge_zhixing_anjianchaxun_item_text,zzjg_arr);
		zzjg_listview.setAdapter(adapterThree);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_cailiaodetails.class);
				try {
					intent.putExtra("position", position);
					// In repeat mode the listed rows are the materials added on this screen, so
					// the row index reads array_new; otherwise it reads array. A JSONException
					// leaves the extras partly set, but the screen still opens with request code
					// 0.
					if("1".equals(numflag)){
						
						intent.putExtra("qscl", array_new.getJSONObject(position).getString("qscl"));
						intent.putExtra("qscl_mc", array_new.getJSONObject(position).getString("qscl_mc"));
						intent.putExtra("qsclsm", array_new.getJSONObject(position).getString("qsclsm"));
						intent.putExtra("qsclclfl", array_new.getJSONObject(position).getString("qsclclfl"));
						intent.putExtra("numflag", "1");
					}else{
					
					intent.putExtra("qscl", array.getJSONObject(position).getString("qscl"));
					intent.putExtra("qscl_mc", array.getJSONObject(position).getString("qscl_mc"));
					intent.putExtra("qsclsm", array.getJSONObject(position).getString("qsclsm"));
					intent.putExtra("qsclclfl", array.getJSONObject(position).getString("qsclclfl"));
					intent.putExtra("numflag", "1");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivityForResult(intent,0);
			}
		
		});
		yuangao_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The arrays go in display order, natural persons, legal persons, other
				// organisations, so row ranges match zrr_arr.
				initIntent(jsonArray1,jsonArray3,jsonArray2,position,1);
			}
			
		});
		zrr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				initIntent(jsonArray4,jsonArray6,jsonArray5,position,2);
			}
			
		});
		zzjg_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				initIntent(jsonArray7,jsonArray9,jsonArray8,position,3);
			}
		});
	}

	/**
	 * Maps a row of a role's display list back to the party it shows and opens the matching edit
	 * screen with request code 5. The first length1 rows come from array1, the next length2 from
	 * array2, the rest from array3. Three indexes travel along: positionone is the display row,
	 * positiontwo the index inside that role's array, position the index inside array_zrr or
	 * array_zzjg, so the reply can update all three places.
	 */
	private void initIntent(JSONArray array1, JSONArray array2,
			JSONArray array3, int position,int lx) {
		int length1 = array1.length();
		int length2 = array2.length();
		int length3 = array3.length();
		// With all three arrays empty nothing opens; a row beyond the summed lengths also falls
		// through every branch.
		if(length1 != 0 || length2 != 0|| length3 != 0){
			if(position >= 0 && position < length1){
				Intent intent =  new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_getzrr.class);
				try {
					JSONObject jsonObject = array1.getJSONObject(position);
					intent.putExtra("temp", "1");
					intent.putExtra("lx", String.valueOf(lx));
					if("1".equals(String.valueOf(lx))){
						intent.putExtra("position", String.valueOf(position));
						intent.putExtra("positiontwo", String.valueOf(position));
					}else if("2".equals(String.valueOf(lx))){
						// For defendants the combined index skips the plaintiffs' natural persons.
						// Example: 3 plaintiff natural persons and defendant row 1 give position 4
						// and positiontwo 1.
						intent.putExtra("position", String.valueOf(position+jsonArray1.length()));
						intent.putExtra("positiontwo", String.valueOf(position));
					}else if("3".equals(String.valueOf(lx))){
						// Third parties skip the natural persons of both plaintiffs and defendants
						// in array_zrr.
						intent.putExtra("position", String.valueOf(position+jsonArray1.length()+jsonArray4.length()));
						intent.putExtra("positiontwo", String.valueOf(position));
					}
					intent.putExtra("positionone",String.valueOf(position ));
					intent.putExtra("extra", jsonObject.toString());
					intent.putExtra("extratemp","1");
					intent.putExtra("is_one",true);
					startActivityForResult(intent, 5);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if(position >= length1 && position < (length1+length2)){
				Intent intent =  new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);
				try {
					JSONObject jsonObject = array2.getJSONObject(position-length1);
					intent.putExtra("temp", "1");
					intent.putExtra("lx", String.valueOf(lx));
					if("1".equals(String.valueOf(lx))){
						intent.putExtra("position", String.valueOf(position-length1));
						intent.putExtra("positiontwo", String.valueOf(position-length1));
					}else if("2".equals(String.valueOf(lx))){
						// Example: 2 plaintiff legal persons and a defendant side with 1 natural
						// person; defendant row 2 gives offset 1 and position 2 + 1 = 3.
						intent.putExtra("position", String.valueOf(jsonArray3.length()+position-length1));
						intent.putExtra("positiontwo", String.valueOf(position-length1));
					}else if("3".equals(String.valueOf(lx))){
						intent.putExtra("position", String.valueOf(jsonArray3.length()+jsonArray6.length()+position-length1));
						intent.putExtra("positiontwo", String.valueOf(position-length1));
					}
					intent.putExtra("positionone",String.valueOf(position ));
					intent.putExtra("extra", jsonObject.toString());
					intent.putExtra("extratemp","2");
					intent.putExtra("is_one",true);
					startActivityForResult(intent, 5);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if(position >= (length1+length2) && position < (length1+length2+length3)){
				Intent intent =  new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);
				try {
					JSONObject jsonObject = array3.getJSONObject(position-length1-length2);
					intent.putExtra("temp", "1");
					intent.putExtra("lx", String.valueOf(lx));
					if("1".equals(String.valueOf(lx))){
						// Example: legal-person counts 1, 0, 2 for roles 1 to 3 and plaintiff rows
						// 0 and 1 natural, 2 legal, 3 organisation; row 3 gives offset 0 and
						// position 1 + 0 + 2 + 0 = 3, the first entry after all legal persons.
						intent.putExtra("position", String.valueOf(jsonArray3.length()+jsonArray6.length()+jsonArray9.length()+position-length2-length1));
						intent.putExtra("positiontwo", String.valueOf(position-length1-length2));
					}else if("2".equals(String.valueOf(lx))){
						intent.putExtra("position", String.valueOf(jsonArray3.length()+jsonArray6.length()+jsonArray9.length()+jsonArray2.length()+position-length2-length1));
						intent.putExtra("positiontwo", String.valueOf(position-length1-length2));
					}else if("3".equals(String.valueOf(lx))){
						intent.putExtra("position", String.valueOf(jsonArray3.length()+jsonArray6.length()+jsonArray9.length()+jsonArray2.length()+jsonArray5.length()+position-length2-length1));
						intent.putExtra("positiontwo", String.valueOf(position-length1-length2));
					}
					intent.putExtra("positionone",String.valueOf(position ));
					intent.putExtra("extratemp","3");
					intent.putExtra("extra", jsonObject.toString());
					intent.putExtra("is_one",true);
					startActivityForResult(intent, 5);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Checks the form, builds every request field and posts the filing; a reply state of "1" shows
	 * a toast and closes the screen, any other state shows the reply's info text.
	 */
	private void initTiJiao() {
		lynr = lynr_ed.getText().toString();
		ssqq = ssqq_ed.getText().toString();
		// Message and claims are required, and at least one of zrr_list or zzjg_list must be
		// non-empty; a serialized empty array "[]" already counts as non-empty.
		if(TextUtils.isEmpty(lynr)||TextUtils.isEmpty(ssqq)||(TextUtils.isEmpty(zrr_list)&&TextUtils.isEmpty(zzjg_list))){
			Toast.makeText(InternetForfile_lian_newfile.this, "请完整填写信息！", Toast.LENGTH_SHORT).show();
		}else{
			// A repeat filing sends the server-loaded materials (array) followed by those added
			// now (array_new), joined into one list only at this point.
			if("1".equals(numflag)){
				JSONArray qscl_all = new JSONArray();
				for(int j=0;j<array.length();j++ ){
					qscl_all.put(array.opt(j));
				}
				for(int j=0;j<array_new.length();j++ ){
					try {
						qscl_all.put(array_new.getJSONObject(j));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				qscl_list = qscl_all.toString();
				System.out.println("输出重新提交材料"+qscl_list);
				System.out.println("输出重新提交材料数量"+qscl_all.length());
			}
			RequestParams params = new RequestParams();
			params.addBodyParameter("fybm1", fybm1);
			params.addBodyParameter("fymc", fymc);
			params.addBodyParameter("ls_id", law.getId());
			params.addBodyParameter("ls_name", law.getName());
			params.addBodyParameter("ls_zyzh", law.getZyzh());
			params.addBodyParameter("ls_mail", law.getMail());
			params.addBodyParameter("ls_lxdh", law.getSjhm());
			System.out.println("律师"+law.getId()+":"+law.getName()+":"+law.getZyzh());
			// Optional fields are added only when non-empty, so the server receives them absent
			// rather than blank.
			if(!TextUtils.isEmpty(qtls_zyzh)){
				params.addBodyParameter("qtls_zyzh", qtls_zyzh);
			}
			if(!TextUtils.isEmpty(ay)){
				params.addBodyParameter("ay", ay);
			}
			if(!TextUtils.isEmpty(ay_mc)){
				params.addBodyParameter("ay_mc", ay_mc);
			}
			params.addBodyParameter("ssqq", ssqq);
			params.addBodyParameter("lynr", lynr);
			// rmft and rmft_mc always go out as empty strings.
			params.addBodyParameter("rmft", "");
			params.addBodyParameter("rmft_mc", "");
			if(!TextUtils.isEmpty(is_sqtj)){
				params.addBodyParameter("is_sqtj", is_sqtj);
			}
			if(!TextUtils.isEmpty(zrr_list)){
				params.addBodyParameter("zrr_list", zrr_list);
			}
			if(!TextUtils.isEmpty(zzjg_list)){
				params.addBodyParameter("zzjg_list", zzjg_list);
			}
			if(!TextUtils.isEmpty(qscl_list)){
				params.addBodyParameter("qscl_list",qscl_list);
			}
			params.addBodyParameter("sign", "YOUR_API_SIGN");
			System.out.println("输出打印自然人"+is_sqtj+":"+zrr_list+":"+zzjg_list+":"+qscl_list);
			Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/insertLsfwpt_azlasq", params, new OnHandleCallback() {
				
				@Override
				public void onSuccess(String json) {
					System.out.println("提交立案结果"+json);
					try {
						JSONObject object = new JSONObject(json);
						String state = object.getString("state");
						// Only state "1" counts as success; any other state leaves the form open
						// so the user can correct it and submit again.
						if("1".equals(state)){
							Toast.makeText(InternetForfile_lian_newfile.this, "已成功提交！", Toast.LENGTH_SHORT).show();
							finish();
						}else{
							String info = object.getString("info");
							Toast.makeText(InternetForfile_lian_newfile.this, info, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				// On a network failure the form stays filled, so pressing submit again resends the
				// same data.
				@Override
				public void onFailure(String json) {
					System.out.println("提交立案失败"+json);
					Toast.makeText(InternetForfile_lian_newfile.this, "提交失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Dispatches every click registered in initView by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.internetforfile_lian_newfile_fymc:
			new popupWindow(InternetForfile_lian_newfile.this,courtName);
			break;
		case R.id.internetforfile_lian_newfile_ajly_mc:
			// temp must be set before the dropdown shows, because the shared item listener reads
			// it when a row is picked.
			temp = 1;
			names = getResources().getStringArray(R.array.anjianlaiyuan);
			nameList.clear();
			for (int i = 0; i < names.length; i++) {
				SpannerInfoObject sio = new SpannerInfoObject();
				sio.data = names[i];
				nameList.add(sio);
			}
			mAdapter.notifyDataSetChanged();
			showSpinWindow();
			break;
		case R.id.internetforfile_lian_newfile_ay_mc:
			// The cause picker's choice comes back in onActivityResult as a result-code-10 reply
			// carrying aydm and ay_mc.
			startActivityForResult(new Intent(InternetForfile_lian_newfile.this,InternetForfile_lian_newfile_xuanzeanyou.class),0);
			break;
		case R.id.internetforfile_lian_newfile_sftj:
			temp = 2;
			names = getResources().getStringArray(R.array.shifoutiaojie);
			nameList.clear();
			for (int i = 0; i < names.length; i++) {
				SpannerInfoObject sio = new SpannerInfoObject();
				sio.data = names[i];
				nameList.add(sio);
			}
			mAdapter.notifyDataSetChanged();
			mSpinerPopWindow.setWidth(sftj.getWidth());
			mSpinerPopWindow.showAsDropDown(sftj);
			break;
		case R.id.internetforfile_lian_newfile_qtls_zyzh:
			// Request code 1 is shared with the party pickers; the lawyer reply is recognised by
			// result code 7, not by request code.
			startActivityForResult(new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_xuanzelawyer.class), 1);
			break;
		case R.id.internetforfile_lian_newfile_yuangao:
			// Each add-party button passes its role, 1 plaintiff, 2 defendant, 3 third party, to
			// the type chooser.
			newflag = 1;
			showPopupWindow(v,1);
			break;
		case R.id.internetforfile_lian_newfile_zrr:
			newflag = 2;
			showPopupWindow(v,2);
			break;
		case R.id.internetforfile_lian_newfile_zzjg:
			newflag = 3;
			showPopupWindow(v,3);
			break;
		case R.id.internetforfile_lian_newfile_tianjia:
			// At most ten materials: the detail screen is told how many slots remain, counted on
			// array alone, so array_new is not included. Example: 7 entries in array give photonum
			// 3; at 10 a toast appears instead.
			if(array.length() < 10){
				Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_cailiaodetails.class);
				intent.putExtra("photonum", 10-array.length());
				startActivityForResult(intent,0);
			}else{
				Toast.makeText(InternetForfile_lian_newfile.this, "至多添加10张图片！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.internetforfile_lian_newfile_tijiao:
			initTiJiao();
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a centred, focusable chooser of party type for role tempnum and dims the activity
	 * window to 0.6 until it is dismissed.
	 */
	private void showPopupWindow(final View v,final int tempnum) {
		View contentView = LayoutInflater.from(InternetForfile_lian_newfile.this).inflate(R.layout.judge_showpopupwindow_for_xuanze,null);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		getWindowManager().getDefaultDisplay().getHeight();
		ListView listViewOne = (ListView) contentView.findViewById(R.id.judge_showpopupwindow_listview);
		TextView text = (TextView) contentView.findViewById(R.id.judge_showpopupwindow_textView);
		final PopupWindow popupWindow = new PopupWindow(contentView, (width*4)/5,
       	          LinearLayout.LayoutParams.WRAP_CONTENT, true); 
        popupWindow.setTouchable(true);
        // The constructor's width is replaced here: the popup ends up two thirds of the screen
        // width, e.g. 720 px on a 1080 px display.
        popupWindow.setWidth(width*2/3);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        text.setText("选择当事人类型");
        text.setTextColor(Color.parseColor("#0085cf"));
        List<String> liststr = new ArrayList<String>();
        liststr.add("自然人");
        liststr.add("法人");
        liststr.add("非法人其他组织");
        listViewOne.setAdapter(new ArrayAdapter<String>(InternetForfile_lian_newfile.this,R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
  				R.id.judge_zhixing_anjianchaxun_item_text,liststr));
        
        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Nine cases from role and row: row 0 opens the natural-person form, rows 1 and 2
				// open the organisation form with dwlx and px "2" for legal persons or "3" for
				// other organisations. All use request code 1; the reply's result code (1 or 2)
				// and its lx and dwlx extras tell onActivityResult where to file the new parties.
				if (tempnum == 1 && position == 0) {
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_getzrr.class);// 选择自然人
					intent.putExtra("ssdw", "1");
					intent.putExtra("ssdw_mc", "原告（自然人）");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 2 && position == 0){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_getzrr.class);// 选择自然人
					intent.putExtra("ssdw", "2");
					intent.putExtra("ssdw_mc", "被告（自然人）");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 3 && position == 0){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_getzrr.class);// 选择自然人
					intent.putExtra("ssdw", "3");
					intent.putExtra("ssdw_mc", "第三人（自然人）");
					intent.putExtra("is_one", false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 1 && position == 1){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);// 选择法人
					intent.putExtra("ssdw", "1");
					intent.putExtra("ssdw_mc", "原告");
					intent.putExtra("dwlx", "2");
					intent.putExtra("dwlx_mc", "法人");
					intent.putExtra("dwmc", "原告（法人）");
					intent.putExtra("px", "2");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 2 && position == 1){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);// 选择法人
					intent.putExtra("ssdw", "2");
					intent.putExtra("ssdw_mc", "被告");
					intent.putExtra("dwlx", "2");
					intent.putExtra("dwlx_mc", "法人");
					intent.putExtra("dwmc", "被告（法人）");
					intent.putExtra("px", "2");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 3 && position == 1){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);// 选择法人
					intent.putExtra("ssdw", "3");
					intent.putExtra("ssdw_mc", "第三人");
					intent.putExtra("dwlx", "2");
					intent.putExtra("dwlx_mc", "法人");
					intent.putExtra("dwmc", "第三人（法人）");
					intent.putExtra("px", "2");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 1 && position == 2){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);// 选择非法人其他组织
					intent.putExtra("ssdw", "1");
					intent.putExtra("ssdw_mc", "原告");
					intent.putExtra("dwlx", "3");
					intent.putExtra("dwlx_mc", "非法人其他组织");
					intent.putExtra("dwmc", "原告（非法人其他组织）");
					intent.putExtra("px", "3");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 2 && position == 2){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);// 选择非法人其他组织
					intent.putExtra("ssdw", "2");
					intent.putExtra("ssdw_mc", "被告");
					intent.putExtra("dwlx", "3");
					intent.putExtra("dwlx_mc", "非法人其他组织");
					intent.putExtra("dwmc", "被告（非法人其他组织）");
					intent.putExtra("px", "3");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}else if(tempnum == 3 && position == 2){
					Intent intent = new Intent(InternetForfile_lian_newfile.this,Internetforfile_lian_newfile_getzzjg.class);// 选择非法人其他组织
					intent.putExtra("ssdw", "3");
					intent.putExtra("ssdw_mc", "第三人");
					intent.putExtra("dwlx", "3");
					intent.putExtra("dwlx_mc", "非法人其他组织");
					intent.putExtra("dwmc", "第三人（非法人其他组织）");
					intent.putExtra("px", "3");
					intent.putExtra("is_one",false);
					startActivityForResult(intent, 1);
				}
				// Any row closes the chooser, and the dismiss listener then restores full opacity.
				popupWindow.dismiss();
			}
		});
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}


        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

     	   
        	// 在dismiss中恢复透明度
        	@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
        });

		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// The window is dimmed just before showing; the dismiss listener sets it back to 1.
		backgroundAlpha(0.6f);
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Sets the alpha of the whole activity window: 1 is fully opaque, lower values let what is
		// behind show through.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	/** The parties of the given lists in one list, in the order in which an edit finds them. */
	private static JSONArray joined(JSONArray... parts) throws JSONException {
		// Entries are appended in argument order, so callers pass the role arrays in the order
		// array_zrr or array_zzjg must keep.
		JSONArray all = new JSONArray();
		for (JSONArray part : parts) {
			for (int i = 0; i < part.length(); i++) {
				all.put(part.get(i));
			}
		}
		return all;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0, the platform's RESULT_CANCELED, ignores the reply; the others come from
		// the child screens: 1 new natural persons, 2 new organisations, 3 materials, 5 an edited
		// party, 7 another lawyer, 10 a cause.
		if (resultCode != 0) {
			if(resultCode == 1){
				// zrr_list briefly holds the reply's own array; at the end of this branch it is
				// replaced by the serialized combined array.
				zrr_list = data.getStringExtra("zrr");
				String lx = data.getStringExtra("lx");
				try  {   
				JSONArray array = new JSONArray(zrr_list);
				// These appends to array_zrr are discarded when joined rebuilds it below; the
				// rebuild is what keeps its role-by-role order.
				for (int i = 0; i < array.length(); i++) {   
					array_zrr.put(array.get(i));
				}
				if ("1".equals(lx))  {
					JSONArray zrr_array = new JSONArray(zrr_list);
					// New rows go after the role's natural persons and before its organisations,
					// at index jsonArray1.length(). Example: with 2 natural persons and 1 legal
					// person shown, one new person lands at row 2 and the legal person moves to
					// row 3.
					int length = jsonArray1.length();
					for(int i =0;i<zrr_array.length();i++){
						zrr_arr.add(length++,zrr_array.getJSONObject(i).getString("name")+"-"+zrr_array.getJSONObject(i).getString("ssdw_mc"));
					}
					for(int i =0;i<zrr_array.length();i++){
						jsonArray1.put(zrr_array.getJSONObject(i));
					}
					adapterOne.notifyDataSetChanged();
				}  else if ("2".equals(lx)){
					JSONArray zrr_array = new JSONArray(zrr_list);
					int length = jsonArray4.length();
					for(int i =0;i<zrr_array.length();i++){
						fr_arr.add(length++,zrr_array.getJSONObject(i).getString("name")+"-"+zrr_array.getJSONObject(i).getString("ssdw_mc"));
					}
					for(int i =0;i<zrr_array.length();i++){
						jsonArray4.put(zrr_array.getJSONObject(i));
					}
					adapterTwo.notifyDataSetChanged();
				}  else  if ("3".equals(lx))  {
					JSONArray zrr_array = new JSONArray(zrr_list);
					int length = jsonArray7.length();
					for(int i =0;i<zrr_array.length();i++){
						zzjg_arr.add(length++,zrr_array.getJSONObject(i).getString("name")+"-"+zrr_array.getJSONObject(i).getString("ssdw_mc"));
					}
					for(int i =0;i<zrr_array.length();i++){
						jsonArray7.put(zrr_array.getJSONObject(i));
					}
					adapterThree.notifyDataSetChanged();
				}
				array_zrr = joined(jsonArray1, jsonArray4, jsonArray7);
				} catch (JSONException e) {   
				e.printStackTrace();
				}   
				zrr_list = array_zrr.toString();
				System.out.println("输出返回自然人信息"+array_zrr.toString());
			}else if(resultCode == 2){
				zzjg_list = data.getStringExtra("zzjg");
				String lx= data.getStringExtra("lx");
				String dwlx= data.getStringExtra("dwlx");
				try  {   
					JSONArray array = new JSONArray(zzjg_list);   
					for (int i = 0; i < array.length(); i++) {   
						array_zzjg.put(array.get(i));
					}
					if("1".equals(lx)&&"2".equals(dwlx)){
						JSONArray zzjg_array = new JSONArray(zzjg_list);
						// Legal persons are inserted after the natural persons and existing legal
						// persons; other organisations go after every existing row of that role.
						int length = jsonArray1.length()+jsonArray3.length();
						for(int i =0;i<zzjg_array.length();i++){
							zrr_arr.add(length++,zzjg_array.getJSONObject(i).getString("fddbr")+"-"+zzjg_array.getJSONObject(i).getString("dwmc"));
						}
						for(int i =0;i<zzjg_array.length();i++){
							jsonArray3.put(zzjg_array.getJSONObject(i));
						}
						adapterOne.notifyDataSetChanged();
					}else if("1".equals(lx)&&"3".equals(dwlx)){
						JSONArray zzjg_array = new JSONArray(zzjg_list);
						int length = jsonArray1.length()+jsonArray3.length()+jsonArray2.length();
						for(int i =0;i<zzjg_array.length();i++){
							zrr_arr.add(length++,zzjg_array.getJSONObject(i).getString("fddbr")+"-"+zzjg_array.getJSONObject(i).getString("dwmc"));
						}
						for(int i =0;i<zzjg_array.length();i++){
							jsonArray2.put(zzjg_array.getJSONObject(i));
						}
						adapterOne.notifyDataSetChanged();
					}else if("2".equals(lx)&&"2".equals(dwlx)){
						JSONArray zzjg_array = new JSONArray(zzjg_list);
						int length = jsonArray4.length()+jsonArray6.length();
						for(int i =0;i<zzjg_array.length();i++){
							fr_arr.add(length++,zzjg_array.getJSONObject(i).getString("fddbr")+"-"+zzjg_array.getJSONObject(i).getString("dwmc"));
						}
						for(int i =0;i<zzjg_array.length();i++){
							jsonArray6.put(zzjg_array.getJSONObject(i));
						}
						adapterTwo.notifyDataSetChanged();
					}else if("2".equals(lx)&&"3".equals(dwlx)){
						JSONArray zzjg_array = new JSONArray(zzjg_list);
						int length = jsonArray4.length()+jsonArray6.length()+jsonArray5.length();
						for(int i =0;i<zzjg_array.length();i++){
							fr_arr.add(length++,zzjg_array.getJSONObject(i).getString("fddbr")+"-"+zzjg_array.getJSONObject(i).getString("dwmc"));
						}
						for(int i =0;i<zzjg_array.length();i++){
							jsonArray5.put(zzjg_array.getJSONObject(i));
						}
						adapterTwo.notifyDataSetChanged();
					}else if("3".equals(lx)&&"2".equals(dwlx)){
						JSONArray zzjg_array = new JSONArray(zzjg_list);
						int length = jsonArray7.length()+jsonArray9.length();
						for(int i =0;i<zzjg_array.length();i++){
							zzjg_arr.add(length++,zzjg_array.getJSONObject(i).getString("fddbr")+"-"+zzjg_array.getJSONObject(i).getString("dwmc"));
						}
						for(int i =0;i<zzjg_array.length();i++){
							jsonArray9.put(zzjg_array.getJSONObject(i));
						}
						adapterThree.notifyDataSetChanged();
					}else if("3".equals(lx)&&"3".equals(dwlx)){
						JSONArray zzjg_array = new JSONArray(zzjg_list);
						int length = jsonArray7.length()+jsonArray9.length()+jsonArray8.length();
						for(int i =0;i<zzjg_array.length();i++){
							zzjg_arr.add(length++,zzjg_array.getJSONObject(i).getString("fddbr")+"-"+zzjg_array.getJSONObject(i).getString("dwmc"));
						}
						for(int i =0;i<zzjg_array.length();i++){
							jsonArray8.put(zzjg_array.getJSONObject(i));
						}
						adapterThree.notifyDataSetChanged();
					}
					// Rebuilding from the nine role arrays restores the order legal persons of
					// roles 1 to 3, then other organisations of roles 1 to 3.
					array_zzjg = joined(jsonArray3, jsonArray6, jsonArray9, jsonArray2, jsonArray5, jsonArray8);
					} catch (JSONException e) {   
					e.printStackTrace();
					}    
				zzjg_list = array_zzjg.toString();
				System.out.println("输出返回法人和非法人其他组织信息"+array_zzjg.toString());
			}else if(resultCode == 3){
				// Materials reply: array holds one or more qscl and qscl_mc entries that share one
				// description and category; position -1 means add, any other value replaces the
				// row at that index.
				String qsclsm = data.getStringExtra("qsclsm");
				String qsclclfl = data.getStringExtra("qsclclfl");
				String array_str = data.getStringExtra("array");
				int position = data.getIntExtra("position", -1);
				data.getBooleanExtra("result",false);
				try {
					JSONArray jsonarray = new JSONArray(array_str);
					for(int i=0;i<jsonarray.length();i++){
						JSONObject object = jsonarray.getJSONObject(i);
						String string = object.getString("qscl");
						String string_mc = object.getString("qscl_mc");
						JSONObject obj = new JSONObject();
						File file = new File(string);
						try {
							obj.put("qscl", string);
							obj.put("qscl_mc", string_mc);
							obj.put("qsclsm", qsclsm);
							obj.put("qsclclfl", qsclclfl);
							String base64 = null;	
							// An added entry is always encoded; a replaced entry only when its
							// file still exists, otherwise base64 stays null and org.json's put
							// then leaves no qscl_base64 key at all.
							if(position == -1){
								base64 = bitmapToString(string);
							}else{
								if(file.exists()){// 如果文件路径所对应的文件存在   
									base64 = bitmapToString(string);
								}else{
									base64 = null;
								}
							}
						try {
							obj.put("qscl_base64", base64);
						} catch (Exception e) {
							e.printStackTrace();
						}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Repeat filings write to array_new, new filings to array; either way the
						// row text in filenamelist is replaced or appended at the same index as
						// the object, keeping list rows and material objects aligned.
						if("1".equals(numflag)){
							if(position != -1){
								try {
									array_new.put(position, obj);
									filenamelist.remove(position);
									filenamelist.add(position, string_mc);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								adapter.notifyDataSetChanged();
							}else{
							filenamelist.add(string_mc);
							adapter.notifyDataSetChanged();
							array_new.put(obj);
							}
						}else{
							if(position != -1){
								try {
									array.put(position, obj);
									filenamelist.remove(position);
									filenamelist.add(position, string_mc);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								adapter.notifyDataSetChanged();
							}else{
								filenamelist.add(string_mc);
								adapter.notifyDataSetChanged();
								array.put(obj);
							}
							// Only a new filing refreshes qscl_list here; a repeat filing builds
							// it at submit.
							qscl_list = array.toString();
						}
					System.out.println("输出已返回起诉材料分类"+qsclclfl);
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}else if(resultCode == 5){
				// An edited party: extratemp 1 is a natural person, 2 a legal person, 3 another
				// organisation, echoing what initIntent sent. Fields of the reply's first object
				// are copied onto the entry at position in the combined array, that entry is
				// stored at positiontwo in the role's array, and display row positionone is
				// replaced.
				if("1".equals(data.getStringExtra("extratemp"))){
					String position = data.getStringExtra("position");
					String positionone = data.getStringExtra("positionone");
					String positiontwo = data.getStringExtra("positiontwo");
					String lx = data.getStringExtra("lx");
					// The three indexes come back as strings, in the form initIntent put them.
					int one = Integer.parseInt(positionone);
					zrr_list = data.getStringExtra("zrr");
					System.out.println("输出修改自然人"+zrr_list);
					try {
						JSONArray array = new JSONArray(zrr_list);
						JSONObject jsonObject = array.getJSONObject(0);
						// getString throws on any field missing from the reply, and the catch
						// below then skips the rest of the update.
						JSONObject object = array_zrr.getJSONObject(Integer.parseInt(position));
						object.put("ssdw",jsonObject.getString("ssdw"));
						object.put("ssdw_mc",jsonObject.getString("ssdw_mc"));
						object.put("name",jsonObject.getString("name"));
						object.put("sfzh",jsonObject.getString("sfzh"));
						object.put("xb",jsonObject.getString("xb"));
						object.put("gj_dm",jsonObject.getString("gj_dm"));
						object.put("gj_mc",jsonObject.getString("gj_mc"));
						object.put("mz",jsonObject.getString("mz"));
						object.put("mz_mc",jsonObject.getString("mz_mc"));
						object.put("sjhm",jsonObject.getString("sjhm"));
						object.put("is_brdl",jsonObject.getString("is_brdl"));
						object.put("is_dzsd",jsonObject.getString("is_dzsd"));
						object.put("mail",jsonObject.getString("mail"));
						object.put("zy_bm",jsonObject.getString("zy_bm"));
						object.put("zy_mc",jsonObject.getString("zy_mc"));
						object.put("sf_bm",jsonObject.getString("sf_bm"));
						object.put("sf_mc",jsonObject.getString("sf_mc"));
						object.put("yzbm",jsonObject.getString("yzbm"));
						object.put("szdz",jsonObject.getString("szdz"));
						object.put("wssddz",jsonObject.getString("wssddz"));
						object.put("px",jsonObject.getString("px"));
						// lx picks the role; the rebuilt display string is name-ssdw_mc, without
						// the （自然人） suffix added when loading.
						if("1".equals(lx)){
							jsonArray1.put(Integer.parseInt(positiontwo), object);
							zrr_arr.remove(one);
							zrr_arr.add(one, jsonObject.getString("name")+"-"+jsonObject.getString("ssdw_mc"));
							adapterOne.notifyDataSetChanged();
						}else if("2".equals(lx)){
							jsonArray4.put(Integer.parseInt(positiontwo), object);
							fr_arr.remove(one);
							fr_arr.add(one, jsonObject.getString("name")+"-"+jsonObject.getString("ssdw_mc"));
							adapterTwo.notifyDataSetChanged();
						}else if("3".equals(lx)){
							jsonArray7.put(Integer.parseInt(positiontwo), object);
							zzjg_arr.remove(one);
							zzjg_arr.add(one,jsonObject.getString("name")+"-"+jsonObject.getString("ssdw_mc"));
							adapterThree.notifyDataSetChanged();
						}
						array_zrr.put(Integer.parseInt(position), object);
						zrr_list =array_zrr.toString();
						System.out.println("输出修改后自然人列表"+zrr_list);
						System.out.println("输出修改后自然人位置1"+one);
						System.out.println("输出修改后自然人位置2"+Integer.parseInt(position));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else if("2".equals(data.getStringExtra("extratemp"))){
					String position = data.getStringExtra("position");
					String positionone = data.getStringExtra("positionone");
					String positiontwo = data.getStringExtra("positiontwo");
					String lx = data.getStringExtra("lx");
					int one = Integer.parseInt(positionone);
					zzjg_list = data.getStringExtra("zzjg");
					System.out.println("输出修改法人和其他"+zzjg_list);
					try  {   
						JSONArray array = new JSONArray(zzjg_list);
						JSONObject jsonObject = array.getJSONObject(0);
						// For organisations, position indexes array_zzjg, in which legal persons
						// of all roles precede other organisations.
						JSONObject object = array_zzjg.getJSONObject(Integer.parseInt(position));
						object.put("ssdw", jsonObject.getString("ssdw"));
						object.put("ssdw_mc", jsonObject.getString("ssdw_mc"));
						object.put("dwlx", jsonObject.getString("dwlx"));
						object.put("dwlx_mc", jsonObject.getString("dwlx_mc"));
						object.put("dwmc", jsonObject.getString("dwmc"));
						object.put("fddbr", jsonObject.getString("fddbr"));
						object.put("gj_dm", jsonObject.getString("gj_dm"));
						object.put("gj_mc", jsonObject.getString("gj_mc"));
						object.put("fddbr_zjzl", jsonObject.getString("fddbr_zjzl"));
						object.put("fddbr_zjzl_zjmc", jsonObject.getString("fddbr_zjzl_zjmc"));
						object.put("fddbr_zjhm", jsonObject.getString("fddbr_zjhm"));
						object.put("fddbr_sjhm", jsonObject.getString("fddbr_sjhm"));
						object.put("lxdh", jsonObject.getString("lxdh"));
						object.put("zzjgdm", jsonObject.getString("zzjgdm"));
						object.put("is_dzsd", jsonObject.getString("is_dzsd"));
						object.put("mail",jsonObject.getString("mail"));
						object.put("yzbm",jsonObject.getString("yzbm"));
						object.put("dwxz",jsonObject.getString("dwxz"));
						object.put("dwxz_mc",jsonObject.getString("dwxz_mc"));
						object.put("szdz",jsonObject.getString("szdz"));
						object.put("px",jsonObject.getString("px"));
						if("1".equals(lx)){
							jsonArray3.put(Integer.parseInt(positiontwo), object);
							zrr_arr.remove(one);
							zrr_arr.add(one, jsonObject.getString("fddbr")+"-"+jsonObject.getString("dwmc"));
							adapterOne.notifyDataSetChanged();
						}else if("2".equals(lx)){
							jsonArray6.put(Integer.parseInt(positiontwo), object);
							fr_arr.remove(one);
							fr_arr.add(one, jsonObject.getString("fddbr")+"-"+jsonObject.getString("dwmc"));
							adapterTwo.notifyDataSetChanged();
						}else if("3".equals(lx)){
							jsonArray9.put(Integer.parseInt(positiontwo), object);
							zzjg_arr.remove(one);
							zzjg_arr.add(one,jsonObject.getString("fddbr")+"-"+jsonObject.getString("dwmc"));
							adapterThree.notifyDataSetChanged();
						}
						
						array_zzjg.put(Integer.parseInt(position), object);
						zzjg_list =array_zzjg.toString();
						System.out.println("输出修改后法人和其他参数信息"+array_zzjg.toString());
					} catch (JSONException e) {   
						e.printStackTrace();
					} 
				}else if("3".equals(data.getStringExtra("extratemp"))){
					String position = data.getStringExtra("position");
					String positionone = data.getStringExtra("positionone");
					String positiontwo = data.getStringExtra("positiontwo");
					String lx = data.getStringExtra("lx");
					int one = Integer.parseInt(positionone);
					zzjg_list = data.getStringExtra("zzjg");
					System.out.println("输出修改法人和其他"+zzjg_list);
					try  {   
						JSONArray array = new JSONArray(zzjg_list);
						JSONObject jsonObject = array.getJSONObject(0);
						JSONObject object = array_zzjg.getJSONObject(Integer.parseInt(position));
						object.put("ssdw", jsonObject.getString("ssdw"));
						object.put("ssdw_mc", jsonObject.getString("ssdw_mc"));
						object.put("dwlx", jsonObject.getString("dwlx"));
						object.put("dwlx_mc", jsonObject.getString("dwlx_mc"));
						object.put("dwmc", jsonObject.getString("dwmc"));
						object.put("fddbr", jsonObject.getString("fddbr"));
						object.put("gj_dm", jsonObject.getString("gj_dm"));
						object.put("gj_mc", jsonObject.getString("gj_mc"));
						object.put("fddbr_zjzl", jsonObject.getString("fddbr_zjzl"));
						object.put("fddbr_zjzl_zjmc", jsonObject.getString("fddbr_zjzl_zjmc"));
						object.put("fddbr_zjhm", jsonObject.getString("fddbr_zjhm"));
						object.put("fddbr_sjhm", jsonObject.getString("fddbr_sjhm"));
						object.put("lxdh", jsonObject.getString("lxdh"));
						object.put("zzjgdm", jsonObject.getString("zzjgdm"));
						object.put("is_dzsd", jsonObject.getString("is_dzsd"));
						object.put("mail",jsonObject.getString("mail"));
						object.put("yzbm",jsonObject.getString("yzbm"));
						object.put("dwxz",jsonObject.getString("dwxz"));
						object.put("dwxz_mc",jsonObject.getString("dwxz_mc"));
						object.put("szdz",jsonObject.getString("szdz"));
						object.put("px",jsonObject.getString("px"));
						if("1".equals(lx)){
							jsonArray2.put(Integer.parseInt(positiontwo), object);
							zrr_arr.remove(one);
							zrr_arr.add(one, jsonObject.getString("fddbr")+"-"+jsonObject.getString("dwmc"));
							adapterOne.notifyDataSetChanged();
						}else if("2".equals(lx)){
							jsonArray5.put(Integer.parseInt(positiontwo), object);
							fr_arr.remove(one);
							fr_arr.add(one, jsonObject.getString("fddbr")+"-"+jsonObject.getString("dwmc"));
							adapterTwo.notifyDataSetChanged();
						}else if("3".equals(lx)){
							jsonArray8.put(Integer.parseInt(positiontwo), object);
							zzjg_arr.remove(one);
							zzjg_arr.add(one,jsonObject.getString("fddbr")+"-"+jsonObject.getString("dwmc"));
							adapterThree.notifyDataSetChanged();
						}
						
						array_zzjg.put(Integer.parseInt(position), object);
						zzjg_list =array_zzjg.toString();
						System.out.println("输出修改后法人和其他参数信息"+array_zzjg.toString());
					} catch (JSONException e) {   
						e.printStackTrace();
					} 
				}
			}else if(resultCode == 7){
				// Stores the chosen lawyer's licence number for submit and shows it on the button.
				String zyzh = data.getStringExtra("zyzh");
				qtls_zyzh_ed.setText(zyzh);
				qtls_zyzh = zyzh;
			}else if(resultCode == 10){
				// The cause code arrives as aydm and is kept in ay; both code and name go out at
				// submit.
				String aymc_str = data.getStringExtra("ay_mc");
				String aydm_str = data.getStringExtra("aydm");
				ay = aydm_str;
				ay_mc = aymc_str;
				ay_mc_bu.setText(ay_mc);
			}
		}
	}
	
	 /**
     * * 根据路径获得图片并压缩，返回bitmap用于显示 
     *  * @param filePath 
     *  
     */ 
    public  Bitmap getSmallBitmap(String filePath) {  
        // Two passes: the first decodes only the bounds, the second decodes pixels at the sample
        // size picked for a 480 by 800 target, so large photos are decoded at reduced size.
        BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inJustDecodeBounds = true;  
        BitmapFactory.decodeFile(filePath, options);  
       
        
        // Calculate inSampleSize  
        options.inSampleSize = calculateInSampleSize(options, 480, 800);  
        
        // Decode bitmap with inSampleSize set  
        options.inJustDecodeBounds = false;  
        return BitmapFactory.decodeFile(filePath, options);  
    }  
    
    /**
     * Returns 1 when the image already fits both targets; otherwise the smaller of the rounded
     * height and width ratios.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,  
            int reqWidth, int reqHeight) {  
        // Raw height and width of image  
        final int height = options.outHeight;  
        final int width = options.outWidth;  
        int inSampleSize = 1;  
        if (height > reqHeight || width > reqWidth) {  
            final int heightRatio = Math.round((float) height/ (float) reqHeight);  
            final int widthRatio = Math.round((float) width / (float) reqWidth);  
            // Example: a 3000 by 1000 image (height by width) gives round(3.75) = 4 and
            // round(2.08) = 2, so the sample size is 2 and the decode is 1500 by 500.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;  
        }  
        return inSampleSize;  
    }
  
    //convert Bitmap to String  
    public  String bitmapToString(String filePath) { 
        // The scaled bitmap is re-encoded as JPEG at quality 40; Base64.DEFAULT inserts line
        // breaks into the output text.
        Bitmap bm = getSmallBitmap(filePath);  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);  
        byte[] b = baos.toByteArray();  
        return Base64.encodeToString(b, Base64.DEFAULT);  
    }  
  
    //convert file to Base64 String
    public  String encodeBase64File(String path) throws Exception {  
    	// Encodes the raw file bytes without scaling or recompression; the buffer is sized from
    	// file.length() cast to int.
    	File  file  =   new  File(path);
    	FileInputStream  inputFile  =   new  FileInputStream(file);
    	byte [] buffer  =   new  byte [( int ) file.length()];
    	inputFile.read(buffer);
    	inputFile.close();
    	return  Base64.encodeToString(buffer, Base64.DEFAULT);
    } 
    
    /**
     * Court picker shown under the court button: regions on the left, their courts on the right,
     * plus a tribunal list. It reads and writes the activity's fybm1, fymc and courtName directly.
     */
    public class popupWindow extends PopupWindow implements AdapterView.OnItemClickListener{
		private ListView mLeftListView ;	//左边的ListView
		private ListView mRightListView ;    //右边的ListView
		private ListView fatingListView;
		private TextView mTextView ; 
		private TextView fenxianview;
		private List<GetNoticebean.GetNotice> list = new LinkedList<GetNoticebean.GetNotice>();
		private List<CourtNamebean.CourtName> beanlist = new LinkedList<CourtNamebean.CourtName>();
		private List<CourtNamebean.CourtName.FaTing> son = new LinkedList<CourtNamebean.CourtName.FaTing>();
		private CourtAdapter courtadapter;
		private CourtNameAdapter courtnameadapter;
		private CourtFatingAdapter fatingAdapter;    	//自定义的adapter
		private String fayuaname;

		public popupWindow(Context mContext, View parent) {
			
			View view = LayoutInflater.from(mContext).inflate(R.layout.courtname_layout, null);
			
		    // Full screen height, and the title bar's width as width.
		    int h = getWindowManager().getDefaultDisplay().getHeight();
			
			this.setHeight(h);
			// 设置弹出窗体可点击
			this.setFocusable(true);
			this.setOutsideTouchable(true);
			this.setContentView(view);
			// 设置弹出窗体的宽

			this.setWidth(layout.getWidth());
			// 刷新状态
			this.update();
			// 实例化一个ColorDrawable颜色为透明
			ColorDrawable dw = new ColorDrawable(0x00000000);
			// 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
			this.setBackgroundDrawable(dw);
			
			
			this.setOnDismissListener( new  OnDismissListener() {
				
				@Override
				public  void  onDismiss() { 
					dismiss();   
				}
			});
			
			 this.setTouchInterceptor( new View.OnTouchListener(){
				
				 public boolean onTouch(View v, MotionEvent event) {   
				   		return false ; 
				   }  
				});   
			 	
			 	// The court request goes out before the lists get adapters; its callback fills
			 	// list, beanlist and son and notifies the adapters created below.
			 	GetNotice();
		        mLeftListView = (ListView) view.findViewById(R.id.leftlistview_diqu_dialog);  
		        mRightListView = (ListView) view.findViewById(R.id.rightlistview_courtname_dialog);  
		        mTextView = (TextView)view.findViewById(R.id.disspowin_tv);
		        fatingListView = (ListView) view.findViewById(R.id.rightlistview_fating_dialog);
		        fenxianview = (TextView) view.findViewById(R.id.sectvsid);
		        fatingListView.setVisibility(View.VISIBLE);
		        fenxianview.setVisibility(View.VISIBLE);
		        courtadapter = new CourtAdapter(InternetForfile_lian_newfile.this,	list);
		        
		        mLeftListView.setAdapter(courtadapter);
		        mLeftListView.setOnItemClickListener(this);
		        courtnameadapter = new CourtNameAdapter(InternetForfile_lian_newfile.this,beanlist);
		        fatingAdapter = new CourtFatingAdapter(InternetForfile_lian_newfile.this,son);
		        fatingListView.setAdapter(fatingAdapter);
		        // Made visible above and hidden here, so in this window only regions and courts
		        // can be picked.
		        fatingListView.setVisibility(View.INVISIBLE);
		        mRightListView.setAdapter(courtnameadapter);
		        
		       courtnameadapter.notifyDataSetChanged();
		       fatingAdapter.notifyDataSetChanged();
		       
		       mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
						courtnameadapter.setSelectedPosition(position);
						courtnameadapter.notifyDataSetInvalidated();

						// Picking a court sets the filing's court code and name, refills son with
						// that court's tribunals, and closes the window.
						fayuaname = beanlist.get(position).fymc;

						fybm1 = beanlist.get(position).fybm1;
						fymc = beanlist.get(position).fymc;
						son.clear();
						son.addAll(beanlist.get(position).son);
					    fatingAdapter = new CourtFatingAdapter(InternetForfile_lian_newfile.this,son);
				        fatingAdapter.setSelectedPosition(0);
				        fatingListView.setAdapter(fatingAdapter);
				        fatingAdapter.notifyDataSetChanged();
				       	courtName.setText(fymc);
				       	dismiss();
				}
			});
		       
		       fatingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					fatingAdapter.setSelectedPosition(position);
			    	fatingAdapter.notifyDataSetInvalidated();
			    	// Only the button text changes to court——tribunal; fybm1 and fymc keep the
			    	// court's values.
			    	courtName.setText(fayuaname+"——"+son.get(position).ls_ftjc);
			    	dismiss();
				}
			});
		       
		       mTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		       
		       
		        this.showAsDropDown(courtName);
			
		        
		}
		
			/**
			 * Loads every court grouped by region and preselects the first region's courts and the
			 * first court's tribunals.
			 */
			private void GetNotice() {	
				RequestParams params = new RequestParams();

				params.addBodyParameter("sign", HttpUtil.sign);
				Helper.Post("http://203.0.113.10/Api/index.php/home/common/GetAllcourt", params, new OnHandleCallback() {

					@Override 
					public void onSuccess(String json) {
						System.out.println(json+"---josn---");
							GetNoticebean bean = Helper.jsonToBean(json, GetNoticebean.class);
							list.addAll(bean.data);
							courtadapter.notifyDataSetChanged();
	
							beanlist.addAll(list.get(0).fy_data);
							son.addAll(beanlist.get(0).son);
							fayuaname = beanlist.get(0).fymc;
							courtnameadapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(String json) {

					}
				});
		}

			/**
			 * Choosing a region swaps in its courts with a new adapter, resets the court and
			 * tribunal selections to row 0, and refills son from the region's first court.
			 */
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
						beanlist.clear();
						beanlist.addAll(list.get(position).fy_data);
						courtnameadapter = new CourtNameAdapter(InternetForfile_lian_newfile.this,beanlist);
						mRightListView.setAdapter(courtnameadapter);
						courtadapter.setSelectedPosition(position);
						courtadapter.notifyDataSetInvalidated();
						courtnameadapter.setSelectedPosition(0);
						son.clear();
						son.addAll(beanlist.get(0).son);
						fatingAdapter.setSelectedPosition(0);
						fatingAdapter.notifyDataSetChanged();
						courtnameadapter.notifyDataSetChanged();
				}
			 
    }
    
    /**
     * Four-level cause picker shown under the cause button: a click at one level narrows the
     * levels to its right and sets ay and ay_mc, so the cause kept is the deepest one clicked.
     * Only a fourth-level click closes it by itself.
     */
    public class popupWindow_one extends PopupWindow implements AdapterView.OnItemClickListener{
		private ListView mLeftListView ;	//左边的ListView
		private ListView mRightListView ;    //右边的ListView
		private ListView fatingListView;
		private ListView fourListView;
		private TextView mTextView ; 
		private TextView fenxianview;
		private TextView fenxianview_one;
		private List<Lawyer_Anyou_One.Lawyer_Anyou_Son> listOne = new LinkedList<Lawyer_Anyou_One.Lawyer_Anyou_Son>();
		private List<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon> listTwo = new LinkedList<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon>();
		private List<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon> listThree = new LinkedList<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon>();
		private List<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon.Lawyer_Anyou_SSSSon> listFour = new LinkedList<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon.Lawyer_Anyou_SSSSon>();
		private AnYou_Adapterone adapterone;
		private AnYou_Adaptertwo adaptertwo;
		private AnYou_Adapterthree adapterthree;
		private AnYou_Adapterfour adapterfour;//自定义的adapter
		private String fayuaname;

		public popupWindow_one(Context mContext, View parent) {
			
			View view = LayoutInflater.from(mContext).inflate(R.layout.courtname_layout, null);
			
		    int h = getWindowManager().getDefaultDisplay().getHeight();
		    // Full screen width and height.
		    int w = getWindowManager().getDefaultDisplay().getWidth();

			this.setHeight(h);
			// 设置弹出窗体可点击
			this.setFocusable(true);
			this.setOutsideTouchable(true);
			this.setContentView(view);
			// 设置弹出窗体的宽

			this.setWidth(w);
			// 刷新状态
			this.update();
			// 实例化一个ColorDrawable颜色为透明
			ColorDrawable dw = new ColorDrawable(0x00000000);
			// 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
			this.setBackgroundDrawable(dw);
			
			
			this.setOnDismissListener( new  OnDismissListener() {
				
				@Override
				public  void  onDismiss() {
					dismiss();   
				}
			});
			
			 this.setTouchInterceptor( new View.OnTouchListener(){
				
				 public boolean onTouch(View v, MotionEvent event) {   
				   		return false ; 
				   }  
				});   
			 	
			 	GetNotice();
		        mLeftListView = (ListView) view.findViewById(R.id.leftlistview_diqu_dialog);  
		        mRightListView = (ListView) view.findViewById(R.id.rightlistview_courtname_dialog);  
		        mTextView = (TextView) view.findViewById(R.id.disspowin_tv);
		        fatingListView = (ListView) view.findViewById(R.id.rightlistview_fating_dialog);
		        fenxianview = (TextView) view.findViewById(R.id.sectvsid);
		        fatingListView.setVisibility(View.VISIBLE);
		        fenxianview.setVisibility(View.VISIBLE);
		        
		        // The fourth list belongs to the same layout as the court picker and is shown only
		        // here.
		        fourListView =(ListView) view.findViewById(R.id.listview_four_for_anyou);
		        fenxianview_one = (TextView) view.findViewById(R.id.text_four);
		        fourListView.setVisibility(View.VISIBLE);
		        fenxianview_one.setVisibility(View.VISIBLE);

		        adapterone = new AnYou_Adapterone(InternetForfile_lian_newfile.this, listOne);
		        
		        mLeftListView.setAdapter(adapterone);
		        mLeftListView.setOnItemClickListener(this);
		        adaptertwo = new AnYou_Adaptertwo(InternetForfile_lian_newfile.this,listTwo);
		        adapterthree = new AnYou_Adapterthree(InternetForfile_lian_newfile.this,listThree);
		        fatingListView.setAdapter(adapterthree);
		        mRightListView.setAdapter(adaptertwo);
		        
		       adaptertwo.notifyDataSetChanged();
		       adapterthree.notifyDataSetChanged();
		       

		       adapterfour = new AnYou_Adapterfour(InternetForfile_lian_newfile.this,listFour);
		       fourListView.setAdapter(adapterfour);
		       adapterfour.notifyDataSetChanged();
		       
		       mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
						
					// A second-level click makes that entry the cause and resets level three to
					// its children, opened at row 0.
					ay = listTwo.get(position).aydm;
					ay_mc = listTwo.get(position).aymc;
					
						adaptertwo.setSelectedPosition(position);
						adaptertwo.notifyDataSetChanged();
						listThree .clear();
						listThree.addAll(listTwo.get(position).sson);
						adapterthree = new AnYou_Adapterthree(InternetForfile_lian_newfile.this,listThree);
				        fatingListView.setAdapter(adapterthree);
				        adapterthree.setSelectedPosition(0);
				        adapterthree.notifyDataSetChanged();
				       	
				    // Level four is reset to the children of the first third-level entry.
				    listFour.clear();
				    listFour.addAll(listThree.get(0).ssson);
					adapterfour.setSelectedPosition(0);
					adapterfour.notifyDataSetChanged();
				       	
				}
		       });
		       
		       fatingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,	int position, long id) {
					 ay = listThree.get(position).aydm;
						ay_mc = listThree.get(position).aymc;
					adapterthree.setSelectedPosition(position);
					adapterthree.notifyDataSetChanged();
					listFour.clear();
					listFour.addAll(listThree.get(position).ssson);
					adapterfour = new AnYou_Adapterfour(InternetForfile_lian_newfile.this,listFour);
					fourListView.setAdapter(adapterfour);
					adapterfour.setSelectedPosition(0);
					adapterfour.notifyDataSetChanged();
				}
				
		       });
		       
			       
		        fourListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
						
						ay = listFour.get(position).aydm;
						ay_mc = listFour.get(position).aymc;
						adapterfour.setSelectedPosition(position);
						adapterfour.notifyDataSetChanged();
						
						System.out.println("输出选中的案由"+listFour.get(position).aymc);
						dismiss();

					}
				});
		       
		       mTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

				// This listener replaces the one set above, so every close writes the current
				// ay_mc to the cause button.
				setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss() {
						ay_mc_bu.setText(ay_mc);
					}
				});

		        this.showAsDropDown(ay_mc_bu);
			
		        
		}
		
			/**
			 * Loads the cause tree and opens it at the first entry of each level; levels two to
			 * four come from the first item's children.
			 */
			private void GetNotice() {	
				RequestParams params = new RequestParams();

				params.addBodyParameter("sign", HttpUtil.sign);
				Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/lsay", params, new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {
						System.out.println(json+"---josn---");
						
						try {
							JSONObject jObject = new JSONObject(json);
							Lawyer_Anyou_One jsonToBean = Helper.jsonToBean(jObject.toString(), Lawyer_Anyou_One.class);
							listOne.addAll(jsonToBean.data);
							adapterone.notifyDataSetChanged();
							listTwo .addAll(listOne.get(0).son);
							listThree.addAll(listTwo.get(0).sson);
							listFour.addAll(listThree.get(0).ssson);
							adapterone.notifyDataSetChanged();
							adaptertwo .notifyDataSetChanged();
							adapterthree.notifyDataSetChanged();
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
			 * A top-level click makes that entry the cause and resets levels two to four to the
			 * first child at each level, with row 0 selected.
			 */
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				ay = listOne.get(position).aydm;
				ay_mc = listOne.get(position).aymc;
					listTwo.clear();
					listTwo.addAll(listOne.get(position).son);
					adaptertwo = new AnYou_Adaptertwo(InternetForfile_lian_newfile.this, listTwo);
					mRightListView.setAdapter(adaptertwo);
					listThree.clear();
					listThree.addAll(listTwo.get(0).sson);
					listFour.clear();
					listFour.addAll(listThree.get(0).ssson);
					adapterone.setSelectedPosition(position);
					adaptertwo.setSelectedPosition(0);
					adapterthree.setSelectedPosition(0);
					adapterfour.setSelectedPosition(0);
					adapterone.notifyDataSetChanged();
					adaptertwo.notifyDataSetChanged();
					adapterthree.notifyDataSetChanged();
					adapterfour.notifyDataSetChanged();
					
				}
			 
    }
}
