/*
 * Creates a stretched ImageView and starts loading its image from the URL with ImageLoader's
 * global display options; the view is returned before the image arrives.
 */
package com.soltenia.android.provincialhighcourt.carouselfigure;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 生成轮播用的图片视图
 */
public class ViewFactory {

	/**
	 * 铺满的 ImageView，图片从 url 异步加载
	 */
	public static ImageView getImageView(Context context, String url) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(url, imageView);
		return imageView;
	}
}
