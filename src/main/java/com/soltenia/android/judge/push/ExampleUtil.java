/*
 * Static blank-string helper; trim strips only characters up to U+0020, so other Unicode spaces
 * count as text.
 */
package com.soltenia.android.judge.push;

/**
 * 推送消息的辅助方法
 */
public class ExampleUtil {

	// 判断字符串是否为空（null、空串或只有空白）
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
