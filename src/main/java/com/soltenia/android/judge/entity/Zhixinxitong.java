/*
 * Mutable value object of twelve private string fields, with a getter and setter each and a
 * toString. It has no constructor logic, validation, equals or hashCode, so equality is by
 * identity.
 */
package com.soltenia.android.judge.entity;

public class Zhixinxitong {
	private String sabh;
	private String cbbm;
	private String ajzt_mc;
	private String xh;
	private String fydm;
	private String fymc;
	private String cbbm_mc;
	private String ajzt;
	private String ah;
	private String cbr_mc;
	private String cbrdm;
	private String sanh;
	
	public String getFymc() {
		return fymc;
	}
	public void setFymc(String fymc) {
		this.fymc = fymc;
	}
	public String getSanh() {
		return sanh;
	}
	public void setSanh(String sanh) {
		this.sanh = sanh;
	}
	public String getSabh() {
		return sabh;
	}
	public void setSabh(String sabh) {
		this.sabh = sabh;
	}
	public String getAjzt_mc() {
		return ajzt_mc;
	}
	public void setAjzt_mc(String ajzt_mc) {
		this.ajzt_mc = ajzt_mc;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getFydm() {
		return fydm;
	}
	public void setFydm(String fydm) {
		this.fydm = fydm;
	}
	public String getCbbm() {
		return cbbm;
	}
	public void setCbbm(String cbbm) {
		this.cbbm = cbbm;
	}
	public String getCbbm_mc() {
		return cbbm_mc;
	}
	public void setCbbm_mc(String cbbm_mc) {
		this.cbbm_mc = cbbm_mc;
	}
	public String getAjzt() {
		return ajzt;
	}
	public void setAjzt(String ajzt) {
		this.ajzt = ajzt;
	}
	public String getAh() {
		return ah;
	}
	public void setAh(String ah) {
		this.ah = ah;
	}
	public String getCbr_mc() {
		return cbr_mc;
	}
	public void setCbr_mc(String cbr_mc) {
		this.cbr_mc = cbr_mc;
	}
	public String getCbrdm() {
		return cbrdm;
	}
	public void setCbrdm(String cbrdm) {
		this.cbrdm = cbrdm;
	}
	/**
	 * The printed order is not the declaration order: sanh follows sabh, fymc follows fydm, and
	 * cbbm comes after fymc, so the output begins sabh=…, sanh=…, ajzt_mc=…. All twelve fields
	 * appear, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "Zhixinxitong [sabh=" + sabh + ", sanh="+ sanh+", ajzt_mc=" + ajzt_mc + ", xh="
				+ xh + ", fydm=" + fydm + ", fymc=" +fymc+", cbbm=" + cbbm
				+ ", cbbm_mc=" + cbbm_mc + ", ajzt=" + ajzt + ", ah=" + ah
				+ ", cbr_mc=" + cbr_mc + ", cbrdm=" + cbrdm + "]";
	}
	
	
	
}
