/*
 * Reports true only when external storage is in the MEDIA_MOUNTED state, and false otherwise.
 */
package com.soltenia.android.judge.base;

import android.os.Environment;

public class Tools {
	// IS SD
	public static boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
}
