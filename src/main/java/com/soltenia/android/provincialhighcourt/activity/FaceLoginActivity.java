/*
 * Logs a court staff member in by face. A tap checks the camera permission and opens
 * CameraActivity. The returned photo is rotated for portrait, shrunk to a third, PNG-encoded and
 * sent in Base64 with the stored staff code. When the server answers state 1, it also starts the
 * chat client login with the stored credentials, opens JudgeMainActivity and closes this screen. A
 * loading dialog covers the request and is dismissed on both success and failure.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.facerecognition.CameraActivity;
import com.soltenia.android.provincialhighcourt.facerecognition.HelpUtil;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.ImageTools;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸识别登录（法院工作人员）：拍一张照片与本账号的人脸比对，成功进入法官主界面
 */
public class FaceLoginActivity extends Activity implements View.OnClickListener {
	/**
	 * The four annotated views are filled by ViewUtils.inject, so they are null until inject has
	 * run after setContentView.
	 */
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.facelogin_button)
	private Button faceButton;
	/**
	 * Supplies the staff code sent with the photo and the password for the chat login.
	 */
	private UserSharedPreferences usp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facelogin_layout);
		// Must follow setContentView, because injection looks the annotated ids up in the current
		// layout.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		usp = new UserSharedPreferences(this);
		mTitleTextView.setText("人脸识别登录");
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		faceButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.titlebar_finish) {
			finish();
		} else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// This tap only asks for the permission; the camera opens on a later tap once it has
			// been granted.
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 22);
		} else {
			// Request code 1 is the one onActivityResult accepts.
			startActivityForResult(new Intent(this, CameraActivity.class), 1);
		}
	}

	/**
	 * 拍照返回：照片转正、缩小后与账号（职员编码）一起交给人脸比对
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores cancelled captures and results for any other request code.
		if (RESULT_OK != resultCode || 1 != requestCode) {
			return;
		}
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		// Touching outside does not close the dialog; only the request callbacks dismiss it.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("人脸识别中…");
		String uri = data.getData().toString();
		Bitmap bitmap = HelpUtil.getBitmapByUrl(uri.substring(uri.indexOf("///") + 2));
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Matrix matrix = new Matrix();
			// In portrait the captured image is turned 270 degrees before upload; the true flag
			// filters the rotated pixels.
			matrix.postRotate(270);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		// Integer division shrinks each side to a third: 1200 by 1600 becomes 400 by 533.
		bitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on it.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		RequestParams params = new RequestParams();
		// Base64.DEFAULT wraps the encoded text with line breaks.
		params.addBodyParameter("img", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
		params.addBodyParameter("account", usp.getZYBM());
		Helper.Post(HttpUtil.faceLoginString, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				loadingDialog.dismiss();
				try {
					// Only state equal to the string 1 counts as a match; a missing state key
					// throws JSONException, which is caught with no toast.
					if ("1".equals(new JSONObject(json).getString("state"))) {
						Toast.makeText(FaceLoginActivity.this, "识别成功", Toast.LENGTH_LONG).show();
						// The chat login runs in the background and this screen does not wait for
						// it; its errors are ignored.
						EMClient.getInstance().login(usp.getZYBM(), usp.getPass(), new EMCallBack() {
							@Override
							public void onSuccess() {
								EMClient.getInstance().groupManager().loadAllGroups();
								EMClient.getInstance().chatManager().loadAllConversations();
							}

							@Override
							public void onProgress(int progress, String status) {
							}

							@Override
							public void onError(int code, String message) {
							}
						});
						// Finishing right after starting the main screen keeps back from returning
						// to face login.
						startActivity(new Intent(FaceLoginActivity.this, JudgeMainActivity.class));
						finish();
					} else {
						Toast.makeText(FaceLoginActivity.this, "配对失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				// On a request failure the dialog closes with no message and the user can try
				// again.
				loadingDialog.dismiss();
			}
		});
	}
}
