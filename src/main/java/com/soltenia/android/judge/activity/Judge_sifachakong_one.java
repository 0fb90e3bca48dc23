/*
 * Lets a court user look up one identity number in seven kinds of records and shows the result in
 * a single shared ListView. The seven are exit-entry, household registration, motor vehicles, bank
 * deposits, e-commerce, social insurance and civil affairs. Each query button clears the list,
 * sets the type heading, checks the stored account against a fixed allow-list, then calls a
 * request method that posts form parameters through Helper.Post. The request methods share one
 * loadingDialog field and the ListView; their success callbacks parse the JSON, refill a per-type
 * list and attach a new adapter. Views come from xUtils injection, so onCreate must run
 * ViewUtils.inject before initUtil touches any field.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.adapter.Judge_sifachakong_crj_adapter;
import com.soltenia.android.judge.adapter.Judge_sifachakong_hj_adapter_two;
import com.soltenia.android.judge.adapter.Judge_sifachakong_jdc_adapter;
import com.soltenia.android.judge.adapter.Judge_xiechajieguo_adapter;
import com.soltenia.android.judge.entity.Judge_Xiecha_Jieguo;
import com.soltenia.android.judge.entity.Judge_sifachakong_crj;
import com.soltenia.android.judge.entity.Judge_sifachakong_crj_old_entity;
import com.soltenia.android.judge.entity.Judge_sifachakong_hj_old_entity;
import com.soltenia.android.judge.entity.Judge_sifachakong_jdc;
import com.soltenia.android.judge.entity.Judge_sifachakong_jdc_old_entity;
import com.soltenia.android.judge.entity.Judge_zhixing_xiecha_yinhang_entity;
import com.soltenia.android.judge.executionsystem.Judge_zhixing_xiecha_shebao_adapter;
import com.soltenia.android.judge.executionsystem.Judge_zhixing_xiecha_shebao_entity;
import com.soltenia.android.judge.executionsystem.Judge_zhixing_xiecha_yinhang_adapterone;
import com.soltenia.android.judge.helper.LoadingDialog;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司法查控页面
 */
public class Judge_sifachakong_one extends Activity implements View.OnClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.erweima_imageview)
	private ImageView mImageView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	/**
	 * Preferences reader created in initUtil; the request methods read the court code, court
	 * address, user id and name from it, so no query can run before initUtil.
	 */
	private UserSharedPreferences usp;
	@ViewInject(R.id.judge_sifachakong_edittext)
	private EditText edittext;
	@ViewInject(R.id.judge_sifachakong_crj_buttton)//出入境查询
	private Button crj_button;
	@ViewInject(R.id.judge_sifachakong_hj_buttton)//户籍查询
	private Button hj_button;
	@ViewInject(R.id.judge_sifachakong_jdc_buttton)//机动车查询
	private Button jdc_button;
	
	@ViewInject(R.id.judge_sifachakong_yinhang)//银行查询
	private Button yinhang_button;
	
	@ViewInject(R.id.judge_sifachakong_dianzishangwu)//电子商务查询
	private Button dianzi_button;
	
	@ViewInject(R.id.judge_sifachakong_shebaoinfp)//社保信息查询
	private Button shebao_button;
	
	@ViewInject(R.id.mzinfo_button)//民政信息查询
	private Button mzinfoButton;

	/**
	 * One list view serves every query: onClick clears its adapter and each success callback sets
	 * a new one, so only the latest result type is ever shown.
	 */
	@ViewInject(R.id.judge_sifachakong_listview)
	private ListView listView;

	private List<Judge_sifachakong_crj> crjlist = new ArrayList<Judge_sifachakong_crj>();
	private List<Judge_sifachakong_jdc> jdclist = new ArrayList<Judge_sifachakong_jdc>();
	/**
	 * Backing list for the household-registration adapter; it is cleared and refilled in place for
	 * each HJ result rather than replaced.
	 */
	private List<Judge_sifachakong_hj_old_entity.Judge_sifachakong_hj_old_bean> hjlist = new ArrayList<Judge_sifachakong_hj_old_entity.Judge_sifachakong_hj_old_bean>();
	/**
	 * Backing list for the exit-entry adapter, refilled from the CRJ entry's son array.
	 */
	private List<Judge_sifachakong_crj_old_entity.Judge_sifachakong_crj_old_bean> crjlistone = new ArrayList<Judge_sifachakong_crj_old_entity.Judge_sifachakong_crj_old_bean>();
	/**
	 * Backing list for the motor-vehicle adapter, refilled from the JDC entry's son array.
	 */
	private List<Judge_sifachakong_jdc_old_entity.Judge_sifachakong_jdc_old_bean> jdclistone = new ArrayList<Judge_sifachakong_jdc_old_entity.Judge_sifachakong_jdc_old_bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before inject so the annotated ids can be found, and inject must
		// precede initUtil, which calls methods on the injected views.
		setContentView(R.layout.judge_chakong_one);
		ViewUtils.inject(this);
		uspPreferences = new UserSharedPreferences(this);
		initUtil();

	}

	/**
	 * Returns true only when the stored account id equals one of five fixed ids. The id is read
	 * again for each comparison, and a null id matches none because equals is called on the
	 * literal.
	 */
	private boolean mayInquire() {
		return "demo-user-1".equals(uspPreferences.getOauid())
				|| "demo-user-2".equals(uspPreferences.getOauid())
				|| "demo-user-3".equals(uspPreferences.getOauid())
				|| "demo-user-4".equals(uspPreferences.getOauid())
				|| "demo-user-5".equals(uspPreferences.getOauid());
	}

	/**
	 * Sets the title, hides the search button and makes this activity the click listener for back
	 * and the seven query buttons. Not to be confused with the one-argument initUtil, which runs
	 * the e-commerce query.
	 */
	private void initUtil() {
		back.setOnClickListener(this);
		text.setText("司法查控");
		usp = new UserSharedPreferences(this);
		sousuo.setVisibility(View.INVISIBLE);
		// The QR image is loaded only when a URL is stored; setAlpha(99) on the 0–255 scale leaves
		// it about 39% opaque (99 / 255 ≈ 0.39), so it shows faintly.
		if (!TextUtils.isEmpty(usp.getqrcode())) {
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(usp.getqrcode(), mImageView,
					DisplayImageOptionsUtil.getOptions());
			mImageView.setAlpha(99);
		}

		crj_button.setOnClickListener(this);
		hj_button.setOnClickListener(this);
		jdc_button.setOnClickListener(this);
		mzinfoButton.setOnClickListener(this);
		shebao_button.setOnClickListener(this);
		yinhang_button.setOnClickListener(this);
		dianzi_button.setOnClickListener(this);
	}

	/*
	 * 创建进度条
	 */

	public ProgressDialog getProgressDialog(String msg) {
		// Builds an indeterminate, cancelable dialog with the given message but does not show it;
		// the request methods here use LoadingDialog instead.
		ProgressDialog bar = new ProgressDialog(this);
		bar.setIndeterminate(true);
		bar.setMessage(msg);
		bar.setCancelable(true);
		return bar;
	}

	/**
	 * Each request method assigns a fresh dialog here before posting, and the callbacks read this
	 * field when they run rather than a captured copy.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Second preferences reader, created in onCreate and read only by mayInquire for the account
	 * check.
	 */
	private UserSharedPreferences uspPreferences;

	/**
	 * 获取机动车的信息
	 * 
	 * @param accepterID
	 */
	private void initDataJdc(String accepterID) {
		// Posts the identity number to the police-check endpoint with the court and judge taken
		// from preferences. substring(0, 4) keeps the first four characters of the court code, so
		// "12345678" is sent as "1234", and a stored code shorter than four characters throws
		// here.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
		params.addBodyParameter("fymc", usp.getCourtAddress());
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("fg_name", usp.getName());
		params.addBodyParameter("accepterID", accepterID);
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/common/policeCheck", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String result) {
						// The list is made visible before parsing, so it shows even when the query
						// yields nothing.
						listView.setVisibility(View.VISIBLE);
						try {
							JSONObject jsonObject = new JSONObject(result);
							// The response carries res plus a data array whose entries each have a
							// name; only the entry named JDC is mapped, and its son array becomes
							// the list.
							if ("true".equals(jsonObject.getString("res"))) {
								JSONArray array = jsonObject
										.getJSONArray("data");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									if ("JDC".equals(object.getString("name"))) {
										Judge_sifachakong_jdc_old_entity jdc = Helper
												.jsonToBean(
														object.toString(),
														Judge_sifachakong_jdc_old_entity.class);
										// Cleared and refilled in place so the list object handed
										// to the adapter stays the same one.
										jdclistone.clear();
										jdclistone.addAll(jdc.son);
										// Dismissing here acts as the success marker: the
										// isShowing check after the loop then skips the no-data
										// toast. If res is not "true", no JDC entry exists, or
										// parsing throws, the dialog is still up and the user sees
										// "暂无数据！".
										loadingDialog.dismiss();
										listView.setAdapter(new Judge_sifachakong_jdc_adapter(
												Judge_sifachakong_one.this,
												jdclistone,
												R.layout.judge_sifachakong_jdc_item));
									}
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
							Toast.makeText(Judge_sifachakong_one.this, "暂无数据！",
									Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onFailure(String error) {
						loadingDialog.dismiss();
						Toast.makeText(Judge_sifachakong_one.this, "查询失败！",
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * 户籍查询
	 */

	private void initDataHjOne(String accepterID) {
		// Same request as the vehicle query; the server response is filtered on the client by
		// entry name.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
		params.addBodyParameter("fymc", usp.getCourtAddress());
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("fg_name", usp.getName());
		params.addBodyParameter("accepterID", accepterID);
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/common/policeCheck", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String result) {
						listView.setVisibility(View.VISIBLE);
						try {
							JSONObject jsonObject = new JSONObject(result);
							if ("true".equals(jsonObject.getString("res"))) {
								JSONArray array = jsonObject
										.getJSONArray("data");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									// Only the HJ entry is used; the household adapter takes the
									// list without a layout id.
									if ("HJ".equals(object.getString("name"))) {
										Judge_sifachakong_hj_old_entity hj = Helper
												.jsonToBean(
														object.toString(),
														Judge_sifachakong_hj_old_entity.class);
										hjlist.clear();
										hjlist.addAll(hj.son);
										loadingDialog.dismiss();
										listView.setAdapter(new Judge_sifachakong_hj_adapter_two(
												Judge_sifachakong_one.this,
												hjlist));
									}
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
							Toast.makeText(Judge_sifachakong_one.this, "暂无数据！",
									Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onFailure(String error) {
						// On failure this query only closes the dialog; no toast is shown.
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
				});
	}

	/**
	 * 出入境数据请求
	 * 
	 * @param sfz
	 */
	private void initDataCrj(String sfz) {
		// Same police-check request as the other two; the sfz parameter is sent as accepterID.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
		params.addBodyParameter("fymc", usp.getCourtAddress());
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("fg_name", usp.getName());
		params.addBodyParameter("accepterID", sfz);
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/common/policeCheck", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String result) {
						listView.setVisibility(View.VISIBLE);
						try {
							JSONObject jsonObject = new JSONObject(result);
							if ("true".equals(jsonObject.getString("res"))) {
								JSONArray array = jsonObject
										.getJSONArray("data");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									// Only the CRJ entry is mapped, and its rows use the old-style
									// exit-entry item layout.
									if ("CRJ".equals(object.getString("name"))) {
										Judge_sifachakong_crj_old_entity crj = Helper
												.jsonToBean(
														object.toString(),
														Judge_sifachakong_crj_old_entity.class);
										crjlistone.clear();
										crjlistone.addAll(crj.son);
										loadingDialog.dismiss();
										listView.setAdapter(new Judge_sifachakong_crj_adapter(
												Judge_sifachakong_one.this,
												crjlistone,
												R.layout.judge_sifachakong_crj_item_old));
									}
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// As in the other police checks, a dialog still showing after the loop
						// means no CRJ data was shown, which triggers the no-data toast.
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
							Toast.makeText(Judge_sifachakong_one.this, "暂无数据！",
									Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onFailure(String error) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						Toast.makeText(Judge_sifachakong_one.this, "查询失败！",
								Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Clearing the adapter first means the previous result disappears even when the query is
		// then refused or the input is empty.
		listView.setAdapter(null);
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		/**
		 * 出入境查询
		 */
		case R.id.judge_sifachakong_crj_buttton:
			// The heading is set before the permission check, so it changes even for a refused
			// query.
			mTextView.setText("出入境查询");
			// 仅允许指定账号查询
			if (!mayInquire()) {
				Toast.makeText(Judge_sifachakong_one.this, "抱歉，您没有权限查询！",
						Toast.LENGTH_LONG).show();
			} else {
				// The empty check is on the raw text, so input of only spaces passes and is sent
				// untrimmed; the bank and e-commerce branches trim before sending, the three
				// police checks don't.
				if (!TextUtils.isEmpty(edittext.getText().toString())) {
					initDataCrj(edittext.getText().toString());
				} else {
					Toast.makeText(Judge_sifachakong_one.this, "查询内容不能为空！",
							Toast.LENGTH_LONG).show();
				}
			}
			break;
		/**
		 * 户籍查询
		 */
		case R.id.judge_sifachakong_hj_buttton:
			mTextView.setText("户籍查询");
			if (!mayInquire()) {
				Toast.makeText(Judge_sifachakong_one.this, "抱歉，您没有权限查询！",
						Toast.LENGTH_LONG).show();
			} else {
				if (!TextUtils.isEmpty(edittext.getText().toString())) {
					initDataHjOne(edittext.getText().toString());

				} else {
					Toast.makeText(Judge_sifachakong_one.this, "查询内容不能为空！",
							Toast.LENGTH_LONG).show();
				}

			}
			break;
		/**
		 * 机动车查询
		 */
		case R.id.judge_sifachakong_jdc_buttton:
			mTextView.setText("机动车查询");
			if (!mayInquire()) {
				Toast.makeText(Judge_sifachakong_one.this, "抱歉，您没有权限查询！",
						Toast.LENGTH_LONG).show();
			} else {
				if (!TextUtils.isEmpty(edittext.getText().toString())) {
					initDataJdc(edittext.getText().toString());

				} else {
					Toast.makeText(Judge_sifachakong_one.this, "查询内容不能为空！",
							Toast.LENGTH_LONG).show();
				}

			}
			break;
		/**
		 * 银行存款
		 */
		case R.id.judge_sifachakong_yinhang:
			mTextView.setText("银行存款");
			if (!mayInquire()) {
				Toast.makeText(Judge_sifachakong_one.this, "抱歉，您没有权限查询！",
						Toast.LENGTH_LONG).show();
			} else {
				if (!TextUtils.isEmpty(edittext.getText().toString())) {
					// Trimmed text is sent, so leading or trailing spaces around the number are
					// dropped.
					getBankInfo(edittext.getText().toString().trim());

				} else {
					Toast.makeText(Judge_sifachakong_one.this, "查询内容不能为空！",
							Toast.LENGTH_LONG).show();
				}

			}
			break;

		/*
		 * 电子商务
		 */
		case R.id.judge_sifachakong_dianzishangwu:
			mTextView.setText("电子商务");
			if (!mayInquire()) {
				Toast.makeText(Judge_sifachakong_one.this, "抱歉，您没有权限查询！",
						Toast.LENGTH_LONG).show();
			} else {
				if (!TextUtils.isEmpty(edittext.getText().toString())) {
					// Calls the one-argument initUtil overload, which is the e-commerce query, not
					// the setup method.
					initUtil(edittext.getText().toString().trim());

				} else {
					Toast.makeText(Judge_sifachakong_one.this, "查询内容不能为空！",
							Toast.LENGTH_LONG).show();
				}

			}
			break;

		/*
		 * 社保信息
		 */
		case R.id.judge_sifachakong_shebaoinfp:
			mTextView.setText("社保信息");
			if (!mayInquire()) {
				Toast.makeText(Judge_sifachakong_one.this, "抱歉，您没有权限查询！",
						Toast.LENGTH_LONG).show();
			} else {
				// This branch has no empty-input check: the trimmed text, even when empty, goes
				// straight to initShebaoInfo.
				initShebaoInfo(edittext.getText().toString().trim());
			}

			break;
		/*
		 * 民政信息
		 */
		case R.id.mzinfo_button:
			mTextView.setText("民政信息");
			if (!mayInquire()) {
				Toast.makeText(Judge_sifachakong_one.this, "抱歉，您没有权限查询！",
						Toast.LENGTH_LONG).show();
			} else {
				// getMzhydjqk reads the input field itself and does its own empty check with a
				// different prompt.
				getMzhydjqk();
			}

			break;
		}
	}

	private void initUtil(String cardnumber) {
		// E-commerce assist query: the case fields are sent blank, xzdwfl is fixed to DZ and the
		// identity number goes as oldzjhm. Only the first page of up to 100 rows is requested
		// (curPage 1, pageSize 100).
		RequestParams params = new RequestParams();
		params.addBodyParameter("sabh", "");
		params.addBodyParameter("sanh", "");
		params.addBodyParameter("fybm", "");
		params.addBodyParameter("xzdwfl", "DZ");
		params.addBodyParameter("oldzjhm", cardnumber);
		params.addBodyParameter("bzxrmc", "");
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		params.addBodyParameter("pageSize", "100");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_zfbdz", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String result) {

						try {
							listView.setVisibility(View.VISIBLE);
							JSONObject jsonObject = new JSONObject(result);
							// The whole response maps to Judge_Xiecha_Jieguo and its data array
							// refills list. An empty array still gets an adapter, so the view
							// shows an empty list alongside the toast.
							Judge_Xiecha_Jieguo entity = Helper.jsonToBean(
									jsonObject.toString(),
									Judge_Xiecha_Jieguo.class);
							list.clear();
							list.addAll(entity.data);
							if (list.size() == 0) {
								Toast.makeText(Judge_sifachakong_one.this,
										"无数据！", Toast.LENGTH_SHORT).show();
							}
							adapter = new Judge_xiechajieguo_adapter(
									Judge_sifachakong_one.this, list,
									R.layout.judge_xiecha_jieguo_item);
							listView.setAdapter(adapter);

							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}

						} catch (JSONException e) {
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
							Toast.makeText(Judge_sifachakong_one.this, "无数据！",
									Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String error) {
						// Failure closes the dialog without any message.
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				});

	}

	/**
	 * Backing list for the e-commerce adapter; reused across queries and cleared before each
	 * refill.
	 */
	private List<Judge_Xiecha_Jieguo.Judge_Xiecha_Jieguo_bean> list = new ArrayList<Judge_Xiecha_Jieguo.Judge_Xiecha_Jieguo_bean>();
	private Judge_xiechajieguo_adapter adapter;


	/*
	 * 根据身份证号获取银行信息
	 */
	private void getBankInfo(String mId) {
		// Bank deposit assist query of type YH. It mirrors the e-commerce request, but the
		// identity number goes as sfz and an empty cbr_userid is added, again for the first 100
		// rows only.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sanh", "");
		params.addBodyParameter("sabh", "");// 案件编号
		params.addBodyParameter("fybm", "");// 法院编码
		params.addBodyParameter("sfz", mId);// 身份证
		params.addBodyParameter("xccm", "YH");// 协查类型
		params.addBodyParameter("cbr_userid", "");
		params.addBodyParameter("pageSize", "100");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_yhckfk", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String result) {

						try {
							listView.setVisibility(View.VISIBLE);
							JSONObject jsonObject = new JSONObject(
									result.toString());
							Judge_zhixing_xiecha_yinhang_entity entity = Helper
									.jsonToBean(

											jsonObject.toString(),
											Judge_zhixing_xiecha_yinhang_entity.class);
							listOne.clear();
							// entity.data replaces the previous bank rows; an empty array leaves
							// an empty list and triggers the toast below.
							listOne.addAll(entity.data);
							if (listOne.size() == 0) {
								Toast.makeText(Judge_sifachakong_one.this,
										"无数据！", Toast.LENGTH_SHORT).show();
							}
							adapterOne = new Judge_zhixing_xiecha_yinhang_adapterone(
									Judge_sifachakong_one.this, listOne, 11);

							listView.setAdapter(adapterOne);

							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}

						} catch (JSONException e) {
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
							Toast.makeText(Judge_sifachakong_one.this, "无数据！",
									Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String error) {
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}

					}
				});

	}

	/*
	 * 银行信息
	 */
	private List<Judge_zhixing_xiecha_yinhang_entity.Judge_zhixing_xiecha_yinhang_entity_bean> listOne = new ArrayList<Judge_zhixing_xiecha_yinhang_entity.Judge_zhixing_xiecha_yinhang_entity_bean>();
	private Judge_zhixing_xiecha_yinhang_adapterone adapterOne;

	/**
	 * 社保信息查询
	 * 
	 * @param mIdNumber
	 */
	private void initShebaoInfo(String mIdNumber) {
		// Besides the court fields the other queries send, this one also sends blank ah and
		// bck_name, uses the lowercase key accepterid, and signs with HttpUtil.sign rather than
		// the fixed string the police checks send.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
		params.addBodyParameter("fymc", usp.getCourtAddress());
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("fg_name", usp.getName());
		params.addBodyParameter("ah", "");
		params.addBodyParameter("bck_name", "");
		params.addBodyParameter("accepterid", mIdNumber);
		params.addBodyParameter("sign", HttpUtil.sign);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");

		Helper.Post("http://203.0.113.10/Api/index.php/home/common/getSbxx", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String result) {
						listView.setVisibility(View.VISIBLE);
						try {
							JSONObject jsonObject = new JSONObject(
									result.toString());

							// Success is state "1"; any other state shows the server's info text
							// as a toast and leaves the list without an adapter.
							if ("1".equals(jsonObject.getString("state"))) {

								JSONObject object = jsonObject
										.getJSONObject("data");

								// Builds four header values in fixed order: name, id number,
								// phone, registered address. Each slot always gets an entry, empty
								// when the field is blank. getString throws if a key is absent,
								// which sends control to the catch block.
								List<String> jibenxinxi = new ArrayList<String>();
								if (!TextUtils.isEmpty(object.getString("xm"))) {
									jibenxinxi.add(object.getString("xm"));// 姓名
								} else {
									jibenxinxi.add("");
								}

								if (!TextUtils
										.isEmpty(object.getString("sfzhm"))) {
									jibenxinxi
											.add(object.getString("sfzhm"));// 身份证号码
								} else {
									jibenxinxi.add("");
								}

								if (!TextUtils.isEmpty(object.getString("lxdh"))) {
									jibenxinxi.add(object.getString("lxdh"));// 联系电话
								} else {
									jibenxinxi.add("");
								}

								if (!TextUtils
										.isEmpty(object.getString("hjszd"))) {
									jibenxinxi.add(object.getString("hjszd"));// 户籍所在地
								} else {
									jibenxinxi.add("");
								}

								// Cleared before the count check so a response with no records
								// never shows rows from an earlier query.
								list_Shebao.clear();
								// cbxxts holds the record count as text. Only when it is not "0"
								// is the whole data object mapped and its cbxx array copied;
								// otherwise the adapter gets just the header values.
								if (!"0".equals(object.getString("cbxxts"))) {
									Judge_zhixing_xiecha_shebao_entity entity = Helper
											.jsonToBean(
													object.toString(),
													Judge_zhixing_xiecha_shebao_entity.class);
									list_Shebao.clear();
									list_Shebao.addAll(entity.cbxx);
								}

								adapetr_shebao = new Judge_zhixing_xiecha_shebao_adapter(
										Judge_sifachakong_one.this,
										jibenxinxi, list_Shebao);

								listView.setAdapter(adapetr_shebao);

								// The toast follows the adapter, so the header values still appear
								// when there are no insurance rows.
								if (list_Shebao.size() == 0) {
									Toast.makeText(Judge_sifachakong_one.this,
											"无社保信息！", Toast.LENGTH_SHORT)
											.show();
								}

							} else {
								Toast.makeText(Judge_sifachakong_one.this,
										jsonObject.getString("info"),
										Toast.LENGTH_SHORT).show();
							}
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}

						} catch (JSONException e) {
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
							Toast.makeText(Judge_sifachakong_one.this, "暂无数据！",
									Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String error) {
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				});
	}

	/*
	 * 社保信息查询
	 */
	private List<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean> list_Shebao = new ArrayList<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean>();
	private Judge_zhixing_xiecha_shebao_adapter adapetr_shebao;
	/**
	 * Heading that onClick sets to the chosen query type before any permission or input check.
	 */
	@ViewInject(R.id.info_types)
	private TextView mTextView;
	
	
	/*
	 * 民政信息
	 */
	private List<MzinfoDatabean.MzinfoData> mzlist = new LinkedList<MzinfoDatabean.MzinfoData>();
	private Judge_mzInfo_Adapter mzAdapter;
	
	//民政信息请求
	private void getMzhydjqk(){
		// Civil affairs lookup reads the input field directly; empty input shows a prompt and
		// sends nothing.
		if (TextUtils.isEmpty(edittext.getText().toString())) {
			ToastUtils.TextToast(this,"请输入身份证号码",ToastUtils.LENGTH_LONG);
		}else{
			// No loading dialog is shown for this query; the URL comes from HttpUtil.getMzhydjqk
			// and the identity number goes trimmed as sfzhm.
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("sfzhm", edittext.getText().toString().trim());
			params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
			params.addBodyParameter("fymc", usp.getCourtAddress());
			params.addBodyParameter("fg_userid", usp.getOauid());
			params.addBodyParameter("fg_name", usp.getName());
			Helper.Post(HttpUtil.getMzhydjqk, params, new OnHandleCallback() {
				
				@Override
				public void onSuccess(String result) {
					try {
						JSONObject object = new JSONObject(result);
						// State "0" means no data, so only the toast appears and the list keeps
						// the null adapter onClick set. Any other state maps the whole response
						// string and shows entity.data.
						if ("0".equals(object.getString("state"))) {
							ToastUtils.TextToast(Judge_sifachakong_one.this, "暂无数据", ToastUtils.LENGTH_LONG);
						}else {
							listView.setVisibility(View.VISIBLE);
						MzinfoDatabean entity = Helper.jsonToBean(result,MzinfoDatabean.class);	
						mzlist.clear();
						mzlist.addAll(entity.data);
						mzAdapter = new Judge_mzInfo_Adapter(Judge_sifachakong_one.this, mzlist, R.layout.mzinfo_listview_item);
						listView.setAdapter(mzAdapter);
						mzAdapter.notifyDataSetChanged();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(String error) {
					
				}
			});
		}
	}

}
