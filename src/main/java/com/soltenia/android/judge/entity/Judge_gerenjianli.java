/*
 * Holds ten string values for one record as a mutable bean. Each private field has a getter that
 * returns it and a setter that replaces it, with no validation, conversion or default, so a field
 * nobody set reads as null. toString joins all ten as name=value pairs in one bracketed line.
 */
package com.soltenia.android.judge.entity;

/**
 * 
 *  法官个人简历信息
 *  
 */
public class Judge_gerenjianli {
	/**
	 * All ten fields share one declaration, so adding a field means writing its own accessor pair
	 * and extending toString by hand.
	 */
	private String zybm,zw,szdw,xh,zmr,gzms,qsrq,zzrq,zdbh,zj;
	
	public String getZybm() {
		return zybm;
	}
	/**
	 * The setter parameters have the same names as the fields, so the this. prefix is what makes
	 * each assignment reach the field and not the parameter.
	 */
	public void setZybm(String zybm) {
		this.zybm = zybm;
	}
	public String getZw() {
		return zw;
	}
	public void setZw(String zw) {
		this.zw = zw;
	}
	public String getSzdw() {
		return szdw;
	}
	public void setSzdw(String szdw) {
		this.szdw = szdw;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getZmr() {
		return zmr;
	}
	public void setZmr(String zmr) {
		this.zmr = zmr;
	}
	public String getGzms() {
		return gzms;
	}
	public void setGzms(String gzms) {
		this.gzms = gzms;
	}
	public String getQsrq() {
		return qsrq;
	}
	public void setQsrq(String qsrq) {
		this.qsrq = qsrq;
	}
	public String getZzrq() {
		return zzrq;
	}
	public void setZzrq(String zzrq) {
		this.zzrq = zzrq;
	}
	public String getZdbh() {
		return zdbh;
	}
	public void setZdbh(String zdbh) {
		this.zdbh = zdbh;
	}
	public String getZj() {
		return zj;
	}
	public void setZj(String zj) {
		this.zj = zj;
	}

	@Override
	public String toString() {
		return "Judge_gerenjianli [zybm=" + zybm + ", zw=" + zw + ", szdw="
				+ szdw + ", xh=" + xh + ", zmr=" + zmr + ", gzms=" + gzms
				+ ", qsrq=" + qsrq + ", zzrq=" + zzrq + ", zdbh=" + zdbh
				+ ", zj=" + zj + "]";
	}
	
	
	
}
