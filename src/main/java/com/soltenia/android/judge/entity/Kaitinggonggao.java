/*
 * Mutable value object of eight private string fields, each with a plain getter and setter, plus a
 * toString that lists every field by name.
 */
package com.soltenia.android.judge.entity;

public class Kaitinggonggao {
	private String xh;
	private String ktsj;
	private String ftmc;
	private String fymc;
	private String fybm1;
	private String ahdm;
	private String pqrq;
	private String cbr_mc;
	/**
	 * Getters return the stored reference and setters assign without checks, so null and empty
	 * strings pass through unchanged.
	 */
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getKtsj() {
		return ktsj;
	}
	public void setKtsj(String ktsj) {
		this.ktsj = ktsj;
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
	public String getAhdm() {
		return ahdm;
	}
	public void setAhdm(String ahdm) {
		this.ahdm = ahdm;
	}
	public String getPqrq() {
		return pqrq;
	}
	public void setPqrq(String pqrq) {
		this.pqrq = pqrq;
	}
	public String getCbr_mc() {
		return cbr_mc;
	}
	public void setCbr_mc(String cbr_mc) {
		this.cbr_mc = cbr_mc;
	}
	/**
	 * Fields are joined in declaration order. A null field prints as the text null, for example
	 * xh=null, rather than throwing.
	 */
	@Override
	public String toString() {
		return "Kaitinggonggao [xh=" + xh + ", ktsj=" + ktsj + ", ftmc="
				+ ftmc + ", fymc=" + fymc + ", fybm1=" + fybm1 + ", ahdm="
				+ ahdm + ", pqrq=" + pqrq + ", cbr_mc=" + cbr_mc + "]";
	}
	
}
