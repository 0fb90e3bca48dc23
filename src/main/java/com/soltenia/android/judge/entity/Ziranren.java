/*
 * Mutable value object of seven private string fields with plain getters, setters and a toString;
 * setters store whatever they receive, including null.
 */
package com.soltenia.android.judge.entity;

public class Ziranren {
	private String dsr_mc;
	private String xh;
	private String fybm1;
	private String ahdm;
	private String fymc;
	private String ah;
	private String lasj;
	/**
	 * Accessor names keep the underscore where the field has one, as in getDsr_mc.
	 */
	public String getFymc() {
		return fymc;
	}
	public void setFymc(String fymc) {
		this.fymc = fymc;
	}
	public String getDsr_mc() {
		return dsr_mc;
	}
	public void setDsr_mc(String dsr_mc) {
		this.dsr_mc = dsr_mc;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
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
	public String getAh() {
		return ah;
	}
	public void setAh(String ah) {
		this.ah = ah;
	}
	public String getLasj() {
		return lasj;
	}
	public void setLasj(String lasj) {
		this.lasj = lasj;
	}
	/**
	 * All seven fields are printed in declaration order, with fymc between ahdm and ah; null
	 * values show as the text null.
	 */
	@Override
	public String toString() {
		return "Ziranren [dsr_mc=" + dsr_mc + ", xh=" + xh + ", fybm1="
				+ fybm1 + ", ahdm=" + ahdm + ", fymc=" +fymc +", ah=" + ah + ", lasj="
				+ lasj + "]";
	}
	
	
}
