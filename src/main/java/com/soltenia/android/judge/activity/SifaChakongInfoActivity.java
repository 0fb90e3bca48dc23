/*
 * Runs one lookup chosen by the "type" extra and shows its result. The title and type come from
 * the launching intent in onCreate. The search button then takes one of two paths. One sends the
 * entered ID number to the social-insurance query and lists the returned records. The other sends
 * the typed name and ID number, together with stored preference values, to the general query. Both
 * requests go through Helper.Post and report back through OnHandleCallback.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.executionsystem.Judge_zhixing_xiecha_shebao_adapter;
import com.soltenia.android.judge.executionsystem.Judge_zhixing_xiecha_shebao_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.canvasview.ScrollviewListview;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司法查控信息
 */
public class SifaChakongInfoActivity extends Activity implements
		View.OnClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton mImageButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mImageButton2;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	@ViewInject(R.id.sfck_selectbtn)
	private Button selectBtn;
	@ViewInject(R.id.sfck_editname)
	private EditText nameEdit;
	@ViewInject(R.id.sfck_editid)
	private EditText idEdit;
	private UserSharedPreferences usp;
	/**
	 * Lookup kind from the launching intent. It may be null, and only "shebao" changes which
	 * request the search button sends.
	 */
	private String type;
	@ViewInject(R.id.sfck_listview)
	private ScrollviewListview listview;
	private Judge_zhixing_xiecha_shebao_adapter adapetr_shebao;
	/**
	 * Created fresh for every insurance query and closed on each outcome: success, error state,
	 * unreadable JSON and failure.
	 */
	private LoadingDialog loadingDialog;
	private PromptDialog promptDialog;
	/**
	 * Insurance records for the latest query; cleared before each refill so results do not pile up
	 * across searches.
	 */
	private List<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean> list_Shebao = new ArrayList<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sfckinfo_layout);
		ViewUtils.inject(this);
		usp = new UserSharedPreferences(SifaChakongInfoActivity.this);
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		mTextView.setText(intent.getStringExtra("title"));
		initView();
	}

	private void initView() {
		selectBtn.setOnClickListener(this);
		mImageButton.setOnClickListener(this);
		mImageButton2.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.sfck_selectbtn:
			// Written as "shebao".equals(type) so a null type falls through to the general query
			// instead of throwing.
			if ("shebao".equals(type)) {
				initShebaoInfo(idEdit.getText().toString().trim());
			} else {
				GetDataInfo(type);
			}
			break;
		}
	}
	//司法查控
	private void GetDataInfo(String type) {
		RequestParams params = new RequestParams();
		// cxrid comes from stored preferences. bcr_name and bcrid are whatever is typed on screen,
		// trimmed, so empty fields are sent as empty strings.
		params.addBodyParameter("cxrid", usp.getSfz());
		params.addBodyParameter("type", type);
		params.addBodyParameter("bcr_name", nameEdit.getText().toString().trim());
		params.addBodyParameter("bcrid", idEdit.getText().toString().trim());
		// This request sends the full court code as fybm1, whereas the insurance query sends only
		// its first four characters.
		params.addBodyParameter("fybm1", usp.getfybm());
		params.addBodyParameter("fymc", usp.getCourtAddress());
		// ah, ajbs and xtbj are always sent as empty strings.
		params.addBodyParameter("ah", "");
		params.addBodyParameter("ajbs", "");
		params.addBodyParameter("xtbj", "");
		params.addBodyParameter("sign", HttpUtil.sign);
		System.out.println("查控："+usp.getSfz()+"--"+usp.getfybm()+"--"+usp.getCourtAddress());
		Helper.Post("http://203.0.113.10/Api/index.php/home/common/getZfwxx", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String str) {
				System.out.println("查控："+str);
				// On success the dialog always reads "暂无查询结果", whatever the response holds; the
				// body is only printed. On failure nothing is shown.
				promptDialog = new PromptDialog(SifaChakongInfoActivity.this);
				promptDialog.show();
				promptDialog.setContent("暂无查询结果");
				promptDialog.setButtonOnClick(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						promptDialog.dismiss();
					}
				});
			}
			@Override
			public void onFailure(String str) {
			}
		});
	}
	//社保查询
	private void initShebaoInfo(String idstr) {
		// An empty or blank ID number stops here with a prompt, and no request is sent.
		if (TextUtils.isEmpty(idstr)) {
			Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
		} else {
			RequestParams params = new RequestParams();
			// Only the first four characters of the court code are sent, so a stored code shorter
			// than four characters makes substring throw.
			params.addBodyParameter("fybm1", usp.getfybm().substring(0, 4));
			params.addBodyParameter("fymc", usp.getCourtAddress());
			params.addBodyParameter("fg_userid", usp.getOauid());
			params.addBodyParameter("fg_name", usp.getName());
			params.addBodyParameter("ah", "");
			params.addBodyParameter("bck_name", "");
			params.addBodyParameter("accepterid", idstr);
			params.addBodyParameter("sign", HttpUtil.sign);
			// The dialog is shown before posting and cannot be dismissed by touching outside it,
			// so one of the callback paths has to close it.
			loadingDialog = new LoadingDialog(SifaChakongInfoActivity.this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			loadingDialog.setMessage("正在查询…");
			Helper.Post("http://203.0.113.10/Api/index.php/home/common/getSbxx", params, new OnHandleCallback() {
				@Override
				public void onSuccess(String str) {
					try {
						JSONObject jsonObject = new JSONObject(str);
						// A state of "1" means data holds the result; any other state shows the
						// server's info text instead.
						if ("1".equals(jsonObject.getString("state"))) {
							JSONObject object = jsonObject.getJSONObject("data");
							// Header values for the adapter in the fixed order xm, sfzhm, lxdh,
							// hjszd. A blank value is stored as "", so each value keeps its index
							// 0 to 3.
							List<String> list = new ArrayList<String>();
							// getString throws JSONException when a key is missing, which lands in
							// the catch block with "暂无数据！" instead of showing a partial list.
							if (!TextUtils.isEmpty(object.getString("xm"))) {
								list.add(object.getString("xm"));
							} else {
								list.add("");
							}
							if (!TextUtils.isEmpty(object.getString("sfzhm"))) {
								list.add(object.getString("sfzhm"));
							} else {
								list.add("");
							}
							if (!TextUtils.isEmpty(object.getString("lxdh"))) {
								list.add(object.getString("lxdh"));
							} else {
								list.add("");
							}
							if (!TextUtils.isEmpty(object.getString("hjszd"))) {
								list.add(object.getString("hjszd"));
							} else {
								list.add("");
							}
							list_Shebao.clear();
							// A cbxxts of "0" skips parsing. Otherwise the whole data object is
							// mapped to the entity and its cbxx list is copied in.
							if(!"0".equals(object.getString("cbxxts"))){
								Judge_zhixing_xiecha_shebao_entity jsonToBean = Helper.jsonToBean(object.toString(),
										Judge_zhixing_xiecha_shebao_entity.class);
								list_Shebao.addAll(jsonToBean.cbxx);
							}
							// Each query replaces the previous adapter with a new one built from
							// both the header values and the records.
							adapetr_shebao = new Judge_zhixing_xiecha_shebao_adapter(SifaChakongInfoActivity.this, list,list_Shebao);
							listview.setAdapter(adapetr_shebao);
							// The header values are still shown when there are no records; the
							// toast only reports that the record list is empty.
							if (list_Shebao.size() == 0) {
								Toast.makeText(SifaChakongInfoActivity.this,
										"无社保信息！", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(SifaChakongInfoActivity.this,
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
						Toast.makeText(SifaChakongInfoActivity.this, "暂无数据！",
								Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(String str) {
					// Failure only closes the dialog: no message is shown, and the previous list
					// stays on screen.
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			});
		}
	}
}
