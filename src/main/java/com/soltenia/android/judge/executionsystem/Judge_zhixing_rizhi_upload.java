/*
 * Lists recorded media files and uploads a chosen one to the case named by the launching Intent.
 * The case values ah, sabh, sanh and fybm are read once in onCreate and reused for each upload.
 * initFiles fills files and the shown names side by side, so a list position indexes both. A tap
 * asks for confirmation; upload then posts the case values, user id, sign and file, and reads the
 * reply's state.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.JudgeUtil;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行日志：把执行现场拍的照片、录像、录音（执行系统首页存于“智慧法院多媒体文件”目录）上传到该案件
 */
public class Judge_zhixing_rizhi_upload extends Activity implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_zhixing_rizhi_upload_ah)
	private TextView ahText;
	@ViewInject(R.id.judge_zhixing_rizhi_upload_listview)
	private ListView listView;

	private List<File> files = new ArrayList<File>();
	private String ah, sabh, sanh, fybm;
	private UserSharedPreferences user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_rizhi_upload);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		user = new UserSharedPreferences(this);
		Intent intent = getIntent();
		ah = intent.getStringExtra("ah");
		sabh = intent.getStringExtra("sabh");
		sanh = intent.getStringExtra("sanh");
		fybm = intent.getStringExtra("fybm");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("执行日志");
		sousuo.setVisibility(View.INVISIBLE);
		ahText.setText(ah);
		initFiles();
	}

	// 按日期分目录存放的多媒体文件
	private void initFiles() {
		List<String> names = new ArrayList<String>();
		// listFiles returns null when the folder is missing or unreadable, hence the check below.
		File[] dirs = new File(Environment.getExternalStorageDirectory(), "智慧法院多媒体文件").listFiles(); // where the first screen saves them (/sdcard)
		if (dirs != null) {
			for (File dir : dirs) {
				// Only one level down is read; a top-level entry that is a plain file gives null
				// here and is skipped.
				File[] list = dir.listFiles();
				if (list == null) {
					continue;
				}
				for (File file : list) {
					files.add(file);
					// Each row shows the folder name, two spaces, then the file name, in whatever
					// order listFiles returns, which is unspecified.
					names.add(dir.getName() + "  " + file.getName());
				}
			}
		}
		// With nothing found the toast appears, but the empty adapter is still attached.
		if (files.isEmpty()) {
			Toast.makeText(this, "暂无拍照、录像或录音文件！", Toast.LENGTH_SHORT).show();
		}
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.judge_jinengshouce_item,
				R.id.judge_jinengshouce_item_text, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// position is final so the dialog's button can use it; names and files share indices, so
		// the uploaded file is the one tapped.
		new AlertDialog.Builder(this).setTitle("上传到案件 " + ah + " 的执行日志？")
				.setMessage(files.get(position).getName())
				.setPositiveButton("上传", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						upload(files.get(position));
					}
				}).setNegativeButton("取消", null).show();
	}

	private void upload(File file) {
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		// Outside taps cannot close the dialog while the post is running.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在上传…");
		RequestParams params = new RequestParams();
		// The multipart body holds the four case values from the Intent, the getOauid value, the
		// fixed sign and the file itself.
		params.addBodyParameter("ah", ah);
		params.addBodyParameter("sabh", sabh);
		params.addBodyParameter("sanh", sanh);
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("oa_userid", user.getOauid());
		params.addBodyParameter("sign", JudgeUtil.sign);
		params.addBodyParameter("file", file);
		Helper.Post(JudgeUtil.zhi_wenjian_upload, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				loadingDialog.dismiss();
				try {
					// Only a state of "1" counts as success. A state of "0", a missing state key
					// or malformed JSON all fall through to the failure toast, since getString
					// throws JSONException for a missing key.
					if ("1".equals(new JSONObject(json).getString("state"))) {
						Toast.makeText(Judge_zhixing_rizhi_upload.this, "上传成功！", Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Toast.makeText(Judge_zhixing_rizhi_upload.this, "上传失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(String json) {
				// Dismissed here as in onSuccess, so either reply closes the dialog.
				loadingDialog.dismiss();
				Toast.makeText(Judge_zhixing_rizhi_upload.this, "上传失败！", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
