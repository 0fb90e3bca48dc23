/*
 * Holds nine private string fields for one record behind getters and setters that store and return
 * values unchanged, so unset fields read as null. toString renders ajzt_mc through ay_mc as
 * name=value pairs.
 */
package com.soltenia.android.judge.entity;

/**
 * 
 *  [我的案件 的 bean 信息]
 *  
 */
public class Judge_wodeanjian {
	/**
	 * The field Ah starts with a capital letter, but its accessors are getAh/setAh, so its
	 * JavaBeans property name is still ah.
	 */
	private String ajzt_mc ,xh,fymc,ahdm,ajzt,Ah,lasj,ay_mc,latjay_mc;
	
	

	public String getLatjay_mc() {
		return latjay_mc;
	}

	public void setLatjay_mc(String latjay_mc) {
		this.latjay_mc = latjay_mc;
	}

	public String getAy_mc() {
		return ay_mc;
	}

	public void setAy_mc(String ay_mc) {
		this.ay_mc = ay_mc;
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

	public String getFymc() {
		return fymc;
	}

	public void setFymc(String fymc) {
		this.fymc = fymc;
	}

	public String getAhdm() {
		return ahdm;
	}

	public void setAhdm(String ahdm) {
		this.ahdm = ahdm;
	}

	public String getAjzt() {
		return ajzt;
	}

	public void setAjzt(String ajzt) {
		this.ajzt = ajzt;
	}

	public String getAh() {
		return Ah;
	}

	/**
	 * The parameter ah differs from the field Ah only by case, so this. is optional here but makes
	 * the target explicit.
	 */
	public void setAh(String ah) {
		this.Ah = ah;
	}

	public String getLasj() {
		return lasj;
	}

	public void setLasj(String lasj) {
		this.lasj = lasj;
	}

	@Override
	public String toString() {
		return "Judge_wodeanjian [ajzt_mc=" + ajzt_mc + ", xh=" + xh
				+ ", fymc=" + fymc + ", ahdm=" + ahdm + ", ajzt=" + ajzt
				+ ", Ah=" + Ah + ", lasj=" + lasj + ", ay_mc=" + ay_mc + "]";
	}
	
}
