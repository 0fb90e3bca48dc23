/*
 * Wraps the single khrq string of one absence record, read-only.
 */
package com.soltenia.android.judge.entity;

/**
 * 考勤缺勤记录
 */
public class KaoQinQueqin {
	private String khrq;// 考核日期

	public String getKhrq() {
		return khrq;
	}
}
