/*
 * Value object with nine private string fields behind matching getters and setters, and a toString
 * that prints them all. Nothing is checked or converted, so unset fields stay null.
 */
package com.soltenia.android.judge.entity;

/** 主页-专业查询-案款管理-已接收 **/
public class Judge_ankuanguanli {
	private String yjje;
	private String xh;
	private String jsje;
	private String fymc;
	private String djr;
	private String jnr;
	private String jsrq;
	private String Ah;
	private String rcmc;

	public String getYjje() {
		return yjje;
	}

	public void setYjje(String yjje) {
		this.yjje = yjje;
	}

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getJsje() {
		return jsje;
	}

	public void setJsje(String jsje) {
		this.jsje = jsje;
	}

	public String getFymc() {
		return fymc;
	}

	public void setFymc(String fymc) {
		this.fymc = fymc;
	}

	public String getDjr() {
		return djr;
	}

	public void setDjr(String djr) {
		this.djr = djr;
	}

	public String getJnr() {
		return jnr;
	}

	public void setJnr(String jnr) {
		this.jnr = jnr;
	}

	public String getJsrq() {
		return jsrq;
	}

	public void setJsrq(String jsrq) {
		this.jsrq = jsrq;
	}

	public String getAh() {
		return Ah;
	}

	/**
	 * Assigns without this because the parameter ah differs in case from the field Ah.
	 */
	public void setAh(String ah) {
		Ah = ah;
	}

	public String getRcmc() {
		return rcmc;
	}

	public void setRcmc(String rcmc) {
		this.rcmc = rcmc;
	}

	/**
	 * Prints the fields in declaration order. It labels the Ah field as "ah=", so the printed name
	 * does not match the field's case.
	 */
	@Override
	public String toString() {
		return "Judge_ankuanguanli [yjje=" + yjje + ", xh=" + xh + ", jsje="
				+ jsje + ", fymc=" + fymc + ", djr=" + djr + ", jnr=" + jnr
				+ ", jsrq=" + jsrq + ", ah=" + Ah + ", rcmc=" + rcmc + "]";
	}

}
