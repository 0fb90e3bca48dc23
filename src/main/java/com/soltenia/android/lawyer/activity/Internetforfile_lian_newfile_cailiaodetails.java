/*
 * Lets the user choose image files for one case material entry and either hands the selection back
 * to the calling screen or uploads it directly for an execution request. onCreate injects the
 * views and calls initData, which reads the launching intent: the extra "falg" equal to
 * "lawyersqzx" selects upload mode, and "numflag" equal to "1" reopens a saved entry for editing.
 * Files chosen through PhotoPickerActivity arrive in onActivityResult and pass through showList,
 * which appends matching entries to list, listPath and array. The finish button then returns array
 * to the caller through setResult, or in upload mode calls SqzxUpdata to post the files as base64
 * text.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.upload.Judge_UriUtils;
import com.soltenia.android.lawyer.pickerphoto.PhotoPickerActivity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.AbstractSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.CustemSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.SpannerInfoObject;
import com.soltenia.android.provincialhighcourt.utils.SpinerPopWindow;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Internetforfile_lian_newfile_cailiaodetails extends Activity
		implements View.OnClickListener {
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.internetforfile_lian_newfile_cailiao_fenlei)
	private Button fenlei;
	@ViewInject(R.id.internetforfile_lian_newfile_cailiao_tianjia)
	private Button tianjia;
	@ViewInject(R.id.internetforfile_lian_newfile_cailiao_wancheng)
	private Button wancheng;
	@ViewInject(R.id.internetforfile_lian_newfile_cailiao_listview)
	private ListView listView;
	@ViewInject(R.id.internetforfile_lian_newfile_cailiao_filename)
	private Button filename;
	@ViewInject(R.id.textview_shuoming)
	private TextView mTextView;
	@ViewInject(R.id.internetforfile_lian_newfile_cailiao_shuoming)
	private EditText shuoming;
	@ViewInject(R.id.sqzx_bzedit)
	private EditText sqzxBzText;
	private LoadingDialog loadingDialog;
	/**
	 * qscl, qscl_mc, qsclsm and qsclclfl hold the path, file name, description and category of the
	 * current material. In "lawyersqzx" mode initData fills them from the court and case extras
	 * instead.
	 */
	private String qscl;
	private String qscl_mc;
	private String qsclsm;
	/**
	 * A 1-based index into nameList, so the default "1" selects the first entry of
	 * R.array.qscl_item.
	 */
	private String qsclclfl = "1";
	/**
	 * list holds the displayed file names and listPath the full paths. onActivityResult adds to
	 * both together, so index i of each refers to the same file, and SqzxUpdata pairs them by that
	 * index.
	 */
	private List<String> list = new ArrayList<String>();
	private List<String> listPath = new ArrayList<String>();
	/**
	 * Upper limit on the number of files; the add button only asks the picker for the remainder.
	 */
	private int photonum = 1;
	/**
	 * Index of the entry being edited, taken from the "position" extra; -1 means the screen
	 * collects new files in the list view.
	 */
	private int position = -1;
	/**
	 * Nothing in the code shown assigns this field, so the finish path always returns the extra
	 * "result" as true.
	 */
	private boolean result = false;
	private ArrayAdapter<String> adapter;
	private List<SpannerInfoObject> nameList = new ArrayList<SpannerInfoObject>();
	private CustemSpinerAdapter mAdapter;
	private SpinerPopWindow mSpinerPopWindow;
	/**
	 * One JSON object per file with the keys qscl, qscl_mc, qsclsm and qsclclfl; its string form
	 * goes back to the caller under "array".
	 */
	private JSONArray array;
	private String falg;
	private String numflag;
	private String zyzh;
	private String lawyerName;
	private String[] names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforfile_lian_newfile_cailiaodetails);
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		// Both calls must run before the intent is read, because the edit branch below looks up
		// nameList, which initCaiLiao fills.
		initTitle();
		initCaiLiao();
		array = new JSONArray();
		Intent intent = getIntent();
		numflag = intent.getStringExtra("numflag");
		falg = intent.getStringExtra("falg");
		// 执行
		if ("lawyersqzx".equals(falg)) {
			// In upload mode the category button is hidden and the four material fields are reused
			// for the court name, court code, case code and case number that SqzxUpdata sends.
			fenlei.setVisibility(View.GONE);
			sqzxBzText.setVisibility(View.VISIBLE);
			title.setText("申请执行");
			mTextView.setText("备注信息：");
			qscl = intent.getStringExtra("fymc");
			qscl_mc = intent.getStringExtra("fybm");
			qsclsm = intent.getStringExtra("andm");
			qsclclfl = intent.getStringExtra("ah");
			zyzh = intent.getStringExtra("zyzh");
			lawyerName = intent.getStringExtra("namelawyer");
		} else {
			title.setText("添加材料");
		}

		// If the extra is absent the limit stays at one file.
		photonum = intent.getIntExtra("photonum", 1);
		if ("1".equals(numflag)) {
			qscl = intent.getStringExtra("qscl");
			qscl_mc = intent.getStringExtra("qscl_mc");
			qsclsm = intent.getStringExtra("qsclsm");
			qsclclfl = intent.getStringExtra("qsclclfl");
			position = intent.getIntExtra("position", -1);
			if (!TextUtils.isEmpty(qsclclfl)) {
				// qsclclfl is 1-based, so "3" selects nameList.get(2). A non-numeric value throws
				// NumberFormatException, and a value outside 1 to names.length throws
				// IndexOutOfBoundsException.
				int s = Integer.parseInt(qsclclfl);
				SpannerInfoObject mSpannerInfo = nameList.get(s - 1);

				fenlei.setText(mSpannerInfo.toString());
			}
			shuoming.setText(qsclsm);
			if (position >= 0) {
				// Editing a single existing file: tapping the name button picks a replacement
				// under request code 101, the list is hidden, and array is seeded with exactly one
				// object so that code can overwrite index 0.
				filename.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent mIntent = new Intent();
						mIntent.setType("image/*");
						mIntent.setAction(Intent.ACTION_GET_CONTENT);
						mIntent.addCategory(Intent.CATEGORY_OPENABLE);
						startActivityForResult(mIntent, 101);
					}
				});
				tianjia.setClickable(false);
				filename.setText(qscl_mc);
				listView.setVisibility(View.GONE);
				JSONObject object = new JSONObject();
				try {
					object.put("qscl", qscl);
					object.put("qscl_mc", qscl_mc);
					object.put("qsclsm", qsclsm);
					object.put("qsclclfl", qsclclfl);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.put(object);
			} else {
				filename.setVisibility(View.GONE);
				adapter = new ArrayAdapter<String>(
						Internetforfile_lian_newfile_cailiaodetails.this,
						R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
						R.id.judge_zhixing_anjianchaxun_item_text, list);
				listView.setAdapter(adapter);
				// For new files, tapping a row starts a picker whose request code is the row
				// index. onActivityResult treats only codes 0 to 99 as row replacements.
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent mIntent = new Intent();
						mIntent.setType("image/*");
						mIntent.setAction(Intent.ACTION_GET_CONTENT);
						mIntent.addCategory(Intent.CATEGORY_OPENABLE);
						startActivityForResult(mIntent, position);
					}
				});
			}

		} else {
			// Same list setup as the new-file branch above, used whenever numflag is not "1".
			filename.setVisibility(View.GONE);
			adapter = new ArrayAdapter<String>(
					Internetforfile_lian_newfile_cailiaodetails.this,
					R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
					R.id.judge_zhixing_anjianchaxun_item_text, list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent mIntent = new Intent();
					mIntent.setType("image/*");
					mIntent.setAction(Intent.ACTION_GET_CONTENT);
					mIntent.addCategory(Intent.CATEGORY_OPENABLE);
					startActivityForResult(mIntent, position);
				}
			});
		}
	}

	private void initCaiLiao() {
		// Builds one SpannerInfoObject per resource string in order, so a dropdown position maps
		// straight to a category.
		names = getResources().getStringArray(R.array.qscl_item);
		for (int i = 0; i < names.length; i++) {
			SpannerInfoObject mSpannerInfo = new SpannerInfoObject();
			mSpannerInfo.data = names[i];
			nameList.add(mSpannerInfo);
		}
		mAdapter = new CustemSpinerAdapter(this);
		mAdapter.refreshData(nameList, 0);

		mSpinerPopWindow = new SpinerPopWindow(this);
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

			@Override
			public void onItemClick(int pos) {

				SpannerInfoObject mSpannerInfo = nameList.get(pos);

				fenlei.setText(mSpannerInfo.toString());
				// Stores the 1-based category, so pos 0 becomes "1". Existing array objects only
				// take up the new value when the finish button copies it into them.
				qsclclfl = String.valueOf(pos + 1);
			}

		});
	}

	private void initTitle() {
		sousuo.setVisibility(View.INVISIBLE);
		back.setOnClickListener(this);
		tianjia.setOnClickListener(this);
		wancheng.setOnClickListener(this);
		fenlei.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.internetforfile_lian_newfile_cailiao_fenlei:
			// Makes the dropdown as wide as the button it hangs from.
			mSpinerPopWindow.setWidth(fenlei.getWidth());
			mSpinerPopWindow.showAsDropDown(fenlei);
			break;
		case R.id.internetforfile_lian_newfile_cailiao_tianjia:

			Intent intentOne = new Intent(Internetforfile_lian_newfile_cailiaodetails.this, PhotoPickerActivity.class);
			intentOne.putExtra("is_show_camera", false);
			intentOne.putExtra("select_mode", 1);
			// Remaining capacity: with photonum 10 and 4 files listed, the picker allows 6 more.
			// At zero or below, a toast appears instead of the picker.
			if (photonum-list.size()>0) {
				intentOne.putExtra("max_num", photonum-list.size());
				startActivityForResult(intentOne, 100);
			}else {
				Toast.makeText(Internetforfile_lian_newfile_cailiaodetails.this, "至多只能选择十张照片！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.internetforfile_lian_newfile_cailiao_wancheng:
			// Upload mode posts the files itself; otherwise the description is required and the
			// selection goes back to the caller.
			if ("lawyersqzx".equals(falg)) {
				SqzxUpdata();
			} else {
				qsclsm = shuoming.getText().toString();
				if (TextUtils.isEmpty(qsclsm)) {
					Toast.makeText(Internetforfile_lian_newfile_cailiaodetails.this,
							"请添加材料说明！", Toast.LENGTH_SHORT).show();
				} else {
					try {
						// Copies the current description and category into every object, because
						// each object captured whatever values those fields held when its file was
						// chosen.
						for (int i = 0; i < array.length(); i++) {
							array.getJSONObject(i).put("qsclsm", qsclsm);
							array.getJSONObject(i).put("qsclclfl", qsclclfl);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Intent intent = new Intent();
					intent.putExtra("qscl", qscl);
					intent.putExtra("qscl_mc", qscl_mc);
					intent.putExtra("qsclsm", qsclsm);
					intent.putExtra("qsclclfl", qsclclfl);
					intent.putExtra("position", position);
					intent.putExtra("array", this.array.toString());
					if (!result) {
						intent.putExtra("result", true);
					} else {
						intent.putExtra("result", false);
					}
					Internetforfile_lian_newfile_cailiaodetails.this
							.setResult(3, intent);
					finish();
				}
			}
			break;
		}
	}

	/**
	 * Records one picked path. For ".../docs/b.jpg", lastIndexOf finds the last slash, so qscl_mc
	 * becomes "b.jpg"; a path with no slash gives -1 and keeps the whole string. After a batch,
	 * qscl and qscl_mc hold the last file's values.
	 */
	private void showList(String path) {
		qscl = path;
		int index = path.lastIndexOf("/");
		qscl_mc = path.substring(index + 1, path.length());
		list.add(qscl_mc);
		adapter.notifyDataSetChanged();
		JSONObject object = new JSONObject();
		try {
			object.put("qscl", qscl);
			object.put("qscl_mc", qscl_mc);
			object.put("qsclsm", qsclsm);
			object.put("qsclclfl", qsclclfl);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		array.put(object);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled picker changes nothing.
		if (resultCode != 0) {
			if (requestCode == 100) {
				// A batch from the add button: each path goes through showList and then into
				// listPath, which keeps the name, path and JSON lists aligned.
				ArrayList<String> pathList = data.getStringArrayListExtra("picker_result");
				for (int i = 0; i < pathList.size(); i++) {
					showList(pathList.get(i));
					listPath.add(pathList.get(i));
				}

			} else if (requestCode >= 0 && requestCode < 100) {
				// Replacing a tapped row: the request code is that row's index.
				Uri uri = data.getData();
				qscl = Judge_UriUtils.getPath(this, uri);
				int index = qscl.lastIndexOf("/");
				qscl_mc = qscl.substring(index + 1, qscl.length());

				JSONObject object = new JSONObject();
				try {
					object.put("qscl", qscl);
					object.put("qscl_mc", qscl_mc);
					object.put("qsclsm", qsclsm);
					object.put("qsclclfl", qsclclfl);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Removing and then adding at the same index replaces the name in place, and
				// listPath.set and array.put at that index replace the matching path and object.
				list.remove(requestCode);
				list.add(requestCode, qscl_mc);
				listPath.set(requestCode, qscl);
				try {
					array.put(requestCode, object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				adapter.notifyDataSetChanged();
			} else if (requestCode == 101) {
				Uri uri = data.getData();
				qscl = Judge_UriUtils.getPath(this, uri);
				int index = qscl.lastIndexOf("/");
				qscl_mc = qscl.substring(index + 1, qscl.length());

				JSONObject object = new JSONObject();
				try {
					object.put("qscl", qscl);
					object.put("qscl_mc", qscl_mc);
					object.put("qsclsm", qsclsm);
					object.put("qsclclfl", qsclclfl);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				try {
					// Single-file edit mode holds exactly one object, so the replacement always
					// goes to index 0.
					array.put(0, object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				filename.setText(qscl_mc);
			}
		}
	}

	/**
	 * Reads the whole file into a buffer sized by file.length() and returns it as base64 text,
	 * using Base64.DEFAULT, which inserts line breaks. Exceptions propagate to the caller.
	 */
	public String encodeBase64File(String path) throws Exception {
		File file = new File(path);
		// 将文件转换为byte数组
		FileInputStream inputFile = new FileInputStream(file);
		byte[] buffer = new byte[(int) file.length()];
		inputFile.read(buffer);
		inputFile.close();
		return Base64.encodeToString(buffer, Base64.DEFAULT);
	}

	/**
	 * 申请执行数据上传
	 */
	private void SqzxUpdata() {
		// Nothing is sent and no dialog appears unless both a description and at least one file
		// are present.
		if (TextUtils.isEmpty(shuoming.getText().toString())) {
			ToastUtils.TextToast(Internetforfile_lian_newfile_cailiaodetails.this,
					"请填写材料说明", ToastUtils.LENGTH_LONG);
		} else if (list.size() == 0) {
			ToastUtils.TextToast(Internetforfile_lian_newfile_cailiaodetails.this,
					"请添加材料", ToastUtils.LENGTH_LONG);
		} else {
			loadingDialog = new LoadingDialog(
					Internetforfile_lian_newfile_cailiaodetails.this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			loadingDialog.setMessage("正在上传材料，请稍后…");

			RequestParams params = new RequestParams();

			// The court fields are read again from the intent, while "ah" and "ahdm" come from the
			// fields initData filled from the "ah" and "andm" extras.
			params.addBodyParameter("fybm1", getIntent().getStringExtra("fybm"));
			params.addBodyParameter("fymc", getIntent().getStringExtra("fymc"));
			params.addBodyParameter("ah", this.qsclclfl);
			params.addBodyParameter("ahdm", this.qsclsm);
			params.addBodyParameter("sqr_zjhm", zyzh);
			params.addBodyParameter("sqr_name", lawyerName);
			// Fixed applicant type and party role codes, each sent with its label.
			params.addBodyParameter("sqr_lx", "6");
			params.addBodyParameter("sqr_lx_mc", "律师");
			params.addBodyParameter("sqr_ssdw", "1");
			params.addBodyParameter("sqr_ssdw_mc", "原告");
			params.addBodyParameter("clsm", this.shuoming.getText().toString());
			params.addBodyParameter("beizhu", this.sqzxBzText.getText().toString());
			params.addBodyParameter("sign", HttpUtil.sign);
			try {
				// Each file adds one name and one base64 body under repeated array keys in list
				// order, so the server pairs them by position. A read failure on any file cancels
				// the whole upload before the post.
				for (int i = 0; i < list.size(); i++) {
					params.addBodyParameter("file_mc[]", list.get(i).toString());
					params.addBodyParameter("file_base64[]", encodeBase64File(listPath.get(i).toString()));
				}
			} catch (Exception e) {
				e.printStackTrace();
				loadingDialog.dismiss();
				ToastUtils.TextToast(Internetforfile_lian_newfile_cailiaodetails.this,
						"材料读取失败，请重新选择", ToastUtils.LENGTH_LONG);
				return;
			}

			// Both callbacks dismiss the dialog. The screen closes only when the response state is
			// "1"; otherwise the server message is shown and the user can try again.
			Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/insertLsfwpt_sqzx", params,
					new OnHandleCallback() {

						@Override
						public void onSuccess(String json) {
							try {
								JSONObject obj = new JSONObject(json);
								if ("1".equals(obj.getString("state"))) {
									Toast.makeText(Internetforfile_lian_newfile_cailiaodetails.this,
											obj.getString("data"), Toast.LENGTH_LONG)
											.show();
									Internetforfile_lian_newfile_cailiaodetails.this
											.finish();
								} else {
									Toast.makeText(Internetforfile_lian_newfile_cailiaodetails.this,
											obj.getString("data"), Toast.LENGTH_LONG)
											.show();
								}
								loadingDialog.dismiss();
							} catch (JSONException e) {
								e.printStackTrace();
								loadingDialog.dismiss();
								ToastUtils.TextToast(
										Internetforfile_lian_newfile_cailiaodetails.this,
										"上传失败，请重试", ToastUtils.LENGTH_LONG);
							}
						}

						@Override
						public void onFailure(String json) {
							loadingDialog.dismiss();
							ToastUtils.TextToast(
									Internetforfile_lian_newfile_cailiaodetails.this,
									"上传失败，请重试", ToastUtils.LENGTH_LONG);
						}
					});
		}

	}

}
