/*
 * Picks a named subdirectory under the app's cache, preferring external storage.
 */
package com.soltenia.android.provincialhighcourt.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

	/**
	 * 缓存目录下的子目录：有 SD 卡时用外部缓存目录，否则用内部缓存目录
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		// The external cache is used only when storage is mounted and the directory exists.
		// Otherwise the internal cache is used. The returned File is not created here.
		File cacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
		return new File(cacheDir, uniqueName);
	}
}
