/*
 * Shows the signed-in judge's profile from UserSharedPreferences and lets the judge replace the
 * avatar or open the password editor. The avatar flow runs through up to three activity results in
 * order. A gallery pick or camera capture (request 1 or 2) feeds startPhotoZoom. Its crop result
 * (request 3) is shown, written as a PNG named after the oauid, and announced by broadcast. The
 * camera file and the saved avatar both use paths built from the same oauid, so onCreate, the
 * dialog and onActivityResult must build them the same way.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.base.Tools;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 个人信息：显示法官的基本信息，可更换头像、修改密码。
 * 新头像存为 /sdcard/<oauid>.png，并广播给服务、新闻、我的页面刷新头像。
 */
public class Judge_MyInfo extends Activity implements View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_myinfo_touxiang_layout)
	private LinearLayout touxiangLayout;
	@ViewInject(R.id.judge_myinfo_touxiang)
	private CircleImageView touxiang;
	@ViewInject(R.id.judge_myinfo_name)
	private TextView name;
	@ViewInject(R.id.judge_myinfo_fymc)
	private TextView fymc;
	@ViewInject(R.id.judge_myinfo_bm)
	private TextView bm;
	@ViewInject(R.id.judge_myinfo_sjhm)
	private TextView sjhm;
	@ViewInject(R.id.judge_myinfo_password)
	private Button password;

	/**
	 * The request codes keep the three result kinds apart in onActivityResult. The crop has its
	 * own code so that a crop result is not sent into another crop.
	 */
	private static final int IMAGE_REQUEST_CODE = 1;
	private static final int CAMERA_REQUEST_CODE = 2;
	private static final int RESULT_REQUEST_CODE = 3;
	/**
	 * Appended directly to the oauid, so an oauid of 7 gives a camera file named 7faceImage.jpg at
	 * the storage root, separate from the 7.png avatar.
	 */
	private static final String IMAGE_FILE_NAME = "faceImage.jpg";
	private UserSharedPreferences usp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_myinfo);
		// Injection must come after setContentView so the @ViewInject fields find their views, and
		// every later line uses them.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		usp = new UserSharedPreferences(this);
		text.setText("个人信息");
		name.setText(usp.getName());
		fymc.setText(usp.getCourtAddress());
		bm.setText(usp.getbm_mc());
		sjhm.setText(usp.getSjhm());
		// 本地有头像则读本地，否则网络加载
		File f = new File("/sdcard/" + usp.getOauid() + ".png");
		if (f.exists()) {
			touxiang.setImageBitmap(BitmapFactory.decodeFile(f.getAbsolutePath()));
		} else {
			ImageLoader.getInstance().displayImage(usp.getJudgePic(), touxiang, DisplayImageOptionsUtil.getOptions());
		}
		back.setOnClickListener(this);
		touxiangLayout.setOnClickListener(this);
		password.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.judge_myinfo_touxiang_layout:
			new AlertDialog.Builder(this).setTitle("更换头像")
					.setItems(new String[] { "从相册选择", "拍照" }, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Item 0 is the gallery. Item 1 goes to the camera branch, which needs
							// external storage because the camera writes its photo to a file
							// there.
							if (which == 0) {
								Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								startActivityForResult(intent, IMAGE_REQUEST_CODE);
							} else if (Tools.hasSdcard()) {
								Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								// EXTRA_OUTPUT makes the camera write to this file, so the
								// CAMERA_REQUEST_CODE branch rebuilds the same path and does not
								// read data.
								intent.putExtra(MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(new File("/sdcard/" + usp.getOauid() + IMAGE_FILE_NAME)));
								startActivityForResult(intent, CAMERA_REQUEST_CODE);
							} else {
								Toast.makeText(Judge_MyInfo.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
							}
						}
					}).setNegativeButton("取消", null).show();
			break;
		case R.id.judge_myinfo_password:
			startActivity(new Intent(this, Judge_My_Info_edit_password.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling any of the three steps (gallery, camera or crop) ends the flow here and
		// leaves the avatar unchanged.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		if (requestCode == IMAGE_REQUEST_CODE && data != null) {
			startPhotoZoom(data.getData());
		} else if (requestCode == CAMERA_REQUEST_CODE) {
			// There is no data check in this branch because the photo is read from the file named
			// in the capture intent.
			startPhotoZoom(Uri.fromFile(new File("/sdcard/" + usp.getOauid() + IMAGE_FILE_NAME)));
		} else if (requestCode == RESULT_REQUEST_CODE && data != null && data.getExtras() != null) {
			// The crop intent asked for return-data, so the cropped 320x320 bitmap arrives in the
			// "data" extra.
			Bitmap photo = data.getExtras().getParcelable("data");
			touxiang.setImageBitmap(photo);
			try {
				FileOutputStream out = new FileOutputStream("/sdcard/" + usp.getOauid() + ".png");
				// compress returns false when the bitmap could not be written. That case is turned
				// into an IOException so it shows the same failure toast.
				boolean saved = photo.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				if (!saved) {
					throw new IOException("avatar not written");
				}
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "头像保存失败！", Toast.LENGTH_LONG).show();
				// On a failed save the broadcast is skipped, although the new image is already
				// shown on this screen.
				return;
			}
			// Receivers registered for this action refresh their avatars, and the "name" extra
			// with value "1" is what they receive.
			Intent intent = new Intent("com.soltenia.android.provincialhighcourt");
			intent.putExtra("name", "1");
			sendBroadcast(intent);
		}
	}

	// 裁剪成 320x320 的方形头像
	private void startPhotoZoom(Uri uri) {
		// The gallery and camera sources both pass through here. The result comes back under
		// RESULT_REQUEST_CODE with the bitmap inline because return-data is true.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}
}
