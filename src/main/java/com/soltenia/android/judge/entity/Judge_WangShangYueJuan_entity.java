/*
 * Value object with twenty-three private string fields, each reached through a matching getter and
 * setter, plus a toString that prints them all. Nothing is validated, converted or defaulted: a
 * field that is never set stays null and prints as "null". Several names come in pairs, such as
 * ajzt and ajzt_mc or spcx and spcx_mc, and each member of a pair is stored on its own.
 */
package com.soltenia.android.judge.entity;

public class Judge_WangShangYueJuan_entity {

	private String ajzt_mc;
	private String latjay_mc;
	private String xh;
	private String ktsj;
	private String ay;
	private String ajslf;
	private String ktrq;
	private String fymc;
	private String spcx_mc;
	private String ajzt;
	private String spcx;
	private String fgshzt;
	private String jasj;
	private String ay_mc;
	/**
	 * The only field with a capitalised name. Tools that bind by field see it as Ah, while
	 * JavaBeans accessor naming exposes it through getAh and setAh as the property ah.
	 */
	private String Ah;
	private String fybm1;
	private String sxsj;
	private String ahdm;
	private String slqx;
	private String ls_zyzh;
	private String latjay;
	private String lasj;
	private String status;

	public String getAjzt_mc() {
		return ajzt_mc;
	}

	public void setAjzt_mc(String ajzt_mc) {
		this.ajzt_mc = ajzt_mc;
	}

	public String getLatjay_mc() {
		return latjay_mc;
	}

	public void setLatjay_mc(String latjay_mc) {
		this.latjay_mc = latjay_mc;
	}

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

	public String getAy() {
		return ay;
	}

	public void setAy(String ay) {
		this.ay = ay;
	}

	public String getAjslf() {
		return ajslf;
	}

	public void setAjslf(String ajslf) {
		this.ajslf = ajslf;
	}

	public String getKtrq() {
		return ktrq;
	}

	public void setKtrq(String ktrq) {
		this.ktrq = ktrq;
	}

	public String getFymc() {
		return fymc;
	}

	public void setFymc(String fymc) {
		this.fymc = fymc;
	}

	public String getSpcx_mc() {
		return spcx_mc;
	}

	public void setSpcx_mc(String spcx_mc) {
		this.spcx_mc = spcx_mc;
	}

	public String getAjzt() {
		return ajzt;
	}

	public void setAjzt(String ajzt) {
		this.ajzt = ajzt;
	}

	public String getSpcx() {
		return spcx;
	}

	public void setSpcx(String spcx) {
		this.spcx = spcx;
	}

	public String getFgshzt() {
		return fgshzt;
	}

	public void setFgshzt(String fgshzt) {
		this.fgshzt = fgshzt;
	}

	public String getJasj() {
		return jasj;
	}

	public void setJasj(String jasj) {
		this.jasj = jasj;
	}

	public String getAy_mc() {
		return ay_mc;
	}

	public void setAy_mc(String ay_mc) {
		this.ay_mc = ay_mc;
	}

	public String getAh() {
		return Ah;
	}

	/**
	 * Assigns without this because the parameter's lower-case name differs from the field Ah, so
	 * the two do not clash.
	 */
	public void setAh(String ah) {
		Ah = ah;
	}

	public String getFybm1() {
		return fybm1;
	}

	public void setFybm1(String fybm1) {
		this.fybm1 = fybm1;
	}

	public String getSxsj() {
		return sxsj;
	}

	public void setSxsj(String sxsj) {
		this.sxsj = sxsj;
	}

	public String getAhdm() {
		return ahdm;
	}

	public void setAhdm(String ahdm) {
		this.ahdm = ahdm;
	}

	public String getSlqx() {
		return slqx;
	}

	public void setSlqx(String slqx) {
		this.slqx = slqx;
	}

	public String getLs_zyzh() {
		return ls_zyzh;
	}

	public void setLs_zyzh(String ls_zyzh) {
		this.ls_zyzh = ls_zyzh;
	}

	public String getLatjay() {
		return latjay;
	}

	public void setLatjay(String latjay) {
		this.latjay = latjay;
	}

	public String getLasj() {
		return lasj;
	}

	public void setLasj(String lasj) {
		this.lasj = lasj;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Lists all twenty-three fields in declaration order, each labelled with its field name, Ah
	 * included.
	 */
	@Override
	public String toString() {
		return "Judge_WangShangYueJuan_entity [ajzt_mc=" + ajzt_mc
				+ ", latjay_mc=" + latjay_mc + ", xh=" + xh + ", ktsj=" + ktsj
				+ ", ay=" + ay + ", ajslf=" + ajslf + ", ktrq=" + ktrq
				+ ", fymc=" + fymc + ", spcx_mc=" + spcx_mc + ", ajzt=" + ajzt
				+ ", spcx=" + spcx + ", fgshzt=" + fgshzt + ", jasj=" + jasj
				+ ", ay_mc=" + ay_mc + ", Ah=" + Ah + ", fybm1=" + fybm1
				+ ", sxsj=" + sxsj + ", ahdm=" + ahdm + ", slqx=" + slqx
				+ ", ls_zyzh=" + ls_zyzh + ", latjay=" + latjay + ", lasj="
				+ lasj + ", status=" + status + "]";
	}

}
