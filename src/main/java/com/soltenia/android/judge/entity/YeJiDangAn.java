/*
 * Mutable value object of eleven private string fields, with one getter and setter each and a
 * toString that prints every field. Values such as the rate, rank and creation time are kept as
 * the raw strings given to the setters, with no parsing, so any numeric or date handling is left
 * to callers.
 */
package com.soltenia.android.judge.entity;

/**
 * Not Serializable and without equals or hashCode, so instances compare by identity.
 */
public class YeJiDangAn {
	private String index_rate;
	private String index_name;
	private String xh;
	private String ftmc;
	private String fymc;
	private String fybm1;
	private String create_time;
	private String month_id;
	private String index_id;
	private String index_rank;
	private String ftbm;
	/**
	 * Accessor names keep the underscores, for example getIndex_rate for index_rate.
	 */
	public String getIndex_rate() {
		return index_rate;
	}
	public void setIndex_rate(String index_rate) {
		this.index_rate = index_rate;
	}
	public String getIndex_name() {
		return index_name;
	}
	public void setIndex_name(String index_name) {
		this.index_name = index_name;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getFtmc() {
		return ftmc;
	}
	public void setFtmc(String ftmc) {
		this.ftmc = ftmc;
	}
	public String getFymc() {
		return fymc;
	}
	public void setFymc(String fymc) {
		this.fymc = fymc;
	}
	public String getFybm1() {
		return fybm1;
	}
	public void setFybm1(String fybm1) {
		this.fybm1 = fybm1;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getMonth_id() {
		return month_id;
	}
	public void setMonth_id(String month_id) {
		this.month_id = month_id;
	}
	public String getIndex_id() {
		return index_id;
	}
	public void setIndex_id(String index_id) {
		this.index_id = index_id;
	}
	public String getIndex_rank() {
		return index_rank;
	}
	public void setIndex_rank(String index_rank) {
		this.index_rank = index_rank;
	}
	public String getFtbm() {
		return ftbm;
	}
	public void setFtbm(String ftbm) {
		this.ftbm = ftbm;
	}
	/**
	 * All eleven fields are concatenated in declaration order; nulls print as null.
	 */
	@Override
	public String toString() {
		return "YeJiDangAn [index_rate=" + index_rate + ", index_name="
				+ index_name + ", xh=" + xh + ", ftmc=" + ftmc + ", fymc="
				+ fymc + ", fybm1=" + fybm1 + ", create_time=" + create_time
				+ ", month_id=" + month_id + ", index_id=" + index_id
				+ ", index_rank=" + index_rank + ", ftbm=" + ftbm + "]";
	}
	
	
}
