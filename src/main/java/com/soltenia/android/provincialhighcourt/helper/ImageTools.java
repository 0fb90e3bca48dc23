/*
 * Resizes a bitmap to an exact width and height, ignoring its aspect ratio.
 */
package com.soltenia.android.provincialhighcourt.helper;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class ImageTools {

	/**
	 * 把图片缩放到给定的宽高
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		// The true flag turns on bilinear filtering. The source bitmap is not recycled here.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
