/*
 * Supplies one image-loading configuration for Universal Image Loader, with the same placeholder
 * drawable for loading, empty URI and failure, and caching in memory and on disk.
 */
package com.soltenia.android.judge.adapter;

import com.soltenia.android.provincialhighcourt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 则些类用于返回导入图片时的设置
 * 
 */
public class DisplayImageOptionsUtil {
	/**
	 * Private so the class is used only through its static method.
	 */
	private DisplayImageOptionsUtil() {
	}

	/**
	 * 导入图片时的设置
	 * 
	 */
	public static DisplayImageOptions getOptions() {
		return new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.loading_photo) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.loading_photo) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.loading_photo) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在硬盘中
				.build(); // 创建配置过得DisplayImageOption对象
	}

}
