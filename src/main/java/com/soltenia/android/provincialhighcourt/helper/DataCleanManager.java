/*
 * Measures and empties the app's internal cache directory and, when present, its external cache
 * directory. Both public methods walk the trees recursively, and the size is formatted with binary
 * units.
 */
package com.soltenia.android.provincialhighcourt.helper;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的大小和清理（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

	public static String getTotalCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir());
		// getExternalCacheDir returns null when external storage is unavailable, so that tree is
		// skipped.
		if (context.getExternalCacheDir() != null) {
			size += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(size);
	}

	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		if (context.getExternalCacheDir() != null) {
			deleteDir(context.getExternalCacheDir());
		}
	}

	/** 删除目录里的内容，目录本身保留 */
	private static void deleteDir(File dir) {
		// listFiles returns null for a plain file, which ends the recursion at the leaves.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Children are emptied first because File.delete fails on a non-empty directory.
				// Failed deletes are ignored.
				deleteDir(file);
				file.delete();
			}
		}
	}

	private static long getFolderSize(File file) {
		File[] files = file.listFiles();
		if (files == null) {
			// Plain files add their length. A directory whose listing is null also lands here and
			// adds its own length.
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += getFolderSize(f);
		}
		return size;
	}

	/** 如 0K、12.50KB、3.20MB */
	private static String getFormatSize(double size) {
		// Anything under 1024 bytes gives "0K". For example, 13107 bytes gives 12.7998 KB, shown
		// as "12.80KB", and 3355443 bytes gives 3276.8 KB, which becomes "3.20MB".
		double kb = size / 1024;
		if (kb < 1) {
			return "0K";
		}
		String[] units = { "KB", "MB", "GB", "TB" };
		int i = 0;
		// The index stops at "TB", so larger sizes stay in TB with a value of 1024 or more.
		while (kb >= 1024 && i < units.length - 1) {
			kb /= 1024;
			i++;
		}
		return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
	}
}
