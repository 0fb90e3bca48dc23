/*
 * Decodes the photo file at a path into a Bitmap; BitmapFactory returns null if it cannot be
 * decoded.
 */
package com.soltenia.android.provincialhighcourt.facerecognition;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 人脸识别工具
 */
public class HelpUtil {

	/** 按文件路径读出拍下的照片 */
	public static Bitmap getBitmapByUrl(String url) {
		return BitmapFactory.decodeFile(url);
	}
}
