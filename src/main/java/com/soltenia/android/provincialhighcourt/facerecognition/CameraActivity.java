/*
 * Captures one face photo: once the preview surface exists, surfaceCreated opens a front camera
 * and starts the preview, the button calls takePicture, and onPictureTaken writes the JPEG to
 * face.jpg in the cache directory and returns its file Uri. Destroying the surface releases the
 * camera.
 */
package com.soltenia.android.provincialhighcourt.facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 人脸识别拍照：用前置摄像头拍一张照片，存入缓存目录，以文件Uri返回给调用者
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {

	private Camera camera;
	private Button takeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_layout);
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.camera_surfaceview);
		surfaceView.getHolder().addCallback(this);
		takeButton = (Button) findViewById(R.id.camera_takephoto);
		takeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (camera != null) {
					// Disabled first because the camera must not be asked for a second picture
					// before the first callback; it stays off since the activity finishes
					// afterwards.
					takeButton.setEnabled(false);
					camera.takePicture(null, null, CameraActivity.this);
				}
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			int id = 0;
			Camera.CameraInfo info = new Camera.CameraInfo();
			// Keeps the last front-facing camera found; with none, id stays 0, the first camera.
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					id = i;
				}
			}
			camera = Camera.open(id);
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
			// Releasing lets other apps open the camera; the null also makes later button clicks
			// do nothing.
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera c) {
		// The same name is reused, so each capture overwrites the previous photo.
		File file = new File(getCacheDir(), "face.jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				// Closed in finally so the stream is released even if the write throws.
				out.close();
			}
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		} catch (Exception e) {
			e.printStackTrace();
			// A write failure returns RESULT_CANCELED without data; finish runs either way.
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
