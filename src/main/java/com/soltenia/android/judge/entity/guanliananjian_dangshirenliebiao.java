/*
 * Holds one row of a related-case party list as six plain string fields with getters and setters,
 * and builds a bracketed one-line text form of all six in toString.
 */
package com.soltenia.android.judge.entity;

public class guanliananjian_dangshirenliebiao {
	private String ahdm;
	public String getAhdm() {
		return ahdm;
	}
	public void setAhdm(String ahdm) {
		this.ahdm = ahdm;
	}
	private String dsr_mc;
	public String getDsr_mc() {
		return dsr_mc;
	}
	public void setDsr_mc(String dsr_mc) {
		this.dsr_mc = dsr_mc;
	}
	public String getAh() {
		return ah;
	}
	public void setAh(String ah) {
		this.ah = ah;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getZzjgdm() {
		return zzjgdm;
	}
	public void setZzjgdm(String zzjgdm) {
		this.zzjgdm = zzjgdm;
	}
	public String getSfzh() {
		return sfzh;
	}
	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}
	private String ah;
	private String xh;
	private String zzjgdm;
	private String sfzh;
	/**
	 * Prints dsr_mc first and ahdm last, which is not the declaration order; a null field shows as
	 * the text null through string concatenation.
	 */
	@Override
	public String toString() {
		return "guanliananjian_dangshirenliebiao [dsr_mc=" + dsr_mc + ", ah="
				+ ah + ", xh=" + xh + ", zzjgdm=" + zzjgdm + ", sfzh=" + sfzh
				+ ", ahdm=" + ahdm + "]";
	}
	
}
