/*
 * Pairs a KaoQinQueqin record with its lx type string; unlike the record itself, both fields have
 * setters, so callers can assemble it.
 */
package com.soltenia.android.judge.entity;

/**
 * 考勤缺勤记录及其类型：lx 为 "1" 缺勤，"2" 迟到
 */
public class KaoQinQueqinList {
	private KaoQinQueqin kaoQinQueqin;
	private String lx;

	public KaoQinQueqin getKaoQinQueqin() {
		return kaoQinQueqin;
	}

	public void setKaoQinQueqin(KaoQinQueqin kaoQinQueqin) {
		this.kaoQinQueqin = kaoQinQueqin;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}
}
