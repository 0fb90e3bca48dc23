/*
 * Keeps nineteen string values for one record in private fields, each paired with a getter that
 * returns it and a setter that overwrites it. Nothing is parsed, validated or defaulted, so date
 * and number values stay text and unset ones stay null. toString emits all nineteen as NAME=value
 * pairs in declaration order, one line per record.
 */
package com.soltenia.android.judge.entity;

/**
 * 
 *  此 entity 是 机动车实体信息
 *  
 */
public class Judge_sifachakong_jdc {
	/**
	 * 车辆识别代号
	 */
	private String CLSBDH ;
	
	/**
	 * 排量
	 */
	private String PL ;
	
	/**
	 * 所有人
	 */
	private String SYR ;
	
	/**
	 * 号牌种类
	 */
	private String HPZL ;
	
	/**
	 * 身份证明号码
	 */
	private String SFZMHM ;
	
	/**
	 * 状态
	 */
	private String ZT;
	
	/**
	 * 登记证书信息地址
	 */
	private String DJZSXXDZ;
	
	/**
	 * HDZK has no descriptive comment, but like the other fields it is a raw String that its
	 * accessors pass through unchanged.
	 */
	private String HDZK;
	
	/**
	 * 出厂日期
	 */
	private String CCRQ;


	/**
	 * 发证机关
	 */
	private String FZJG;
	
	
	


	/**
	 * 联系电话
	 */
	private String LXDH;

	/*
	 * 住址信息地址
	 * 
	 */
	private String ZZXXDZ;
	
	
	/**
	 * 住址行政区划编号
	 */
	private String ZSXZQH;
	
	/**
	 * 车辆型号
	 */
	private String CLXH;
	
	
	/**
	 * 号牌号码
	 */
	private String HPHM;

	/**
	 * 身份证明名称
	 */
	private String SFZMMC;
	
	/**
	 * CSYS is likewise an ordinary String field with pass-through accessors and no descriptive
	 * comment.
	 */
	private String CSYS;
	
	/**
	 * 车辆类型
	 */
	private String CLLX;
	
	/**
	 * 初次登记日期
	 */
	private String CCDJRQ;


	/**
	 * The getter and setter pairs follow the field declaration order. Each setter's parameter is
	 * the field name with a lower-case first letter, for example setCLSBDH(String cLSBDH).
	 */
	public String getCLSBDH() {
		return CLSBDH;
	}


	public void setCLSBDH(String cLSBDH) {
		CLSBDH = cLSBDH;
	}


	public String getPL() {
		return PL;
	}


	public void setPL(String pL) {
		PL = pL;
	}


	public String getSYR() {
		return SYR;
	}


	public void setSYR(String sYR) {
		SYR = sYR;
	}


	public String getHPZL() {
		return HPZL;
	}


	public void setHPZL(String hPZL) {
		HPZL = hPZL;
	}


	public String getSFZMHM() {
		return SFZMHM;
	}


	public void setSFZMHM(String sFZMHM) {
		SFZMHM = sFZMHM;
	}


	public String getZT() {
		return ZT;
	}


	public void setZT(String zT) {
		ZT = zT;
	}


	public String getDJZSXXDZ() {
		return DJZSXXDZ;
	}


	public void setDJZSXXDZ(String dJZSXXDZ) {
		DJZSXXDZ = dJZSXXDZ;
	}


	public String getHDZK() {
		return HDZK;
	}


	public void setHDZK(String hDZK) {
		HDZK = hDZK;
	}


	public String getCCRQ() {
		return CCRQ;
	}


	public void setCCRQ(String cCRQ) {
		CCRQ = cCRQ;
	}


	public String getFZJG() {
		return FZJG;
	}


	public void setFZJG(String fZJG) {
		FZJG = fZJG;
	}


	public String getLXDH() {
		return LXDH;
	}


	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}


	public String getZZXXDZ() {
		return ZZXXDZ;
	}


	public void setZZXXDZ(String zZXXDZ) {
		ZZXXDZ = zZXXDZ;
	}


	public String getZSXZQH() {
		return ZSXZQH;
	}


	public void setZSXZQH(String zSXZQH) {
		ZSXZQH = zSXZQH;
	}


	public String getCLXH() {
		return CLXH;
	}


	public void setCLXH(String cLXH) {
		CLXH = cLXH;
	}


	public String getHPHM() {
		return HPHM;
	}


	public void setHPHM(String hPHM) {
		HPHM = hPHM;
	}


	public String getSFZMMC() {
		return SFZMMC;
	}


	public void setSFZMMC(String sFZMMC) {
		SFZMMC = sFZMMC;
	}


	public String getCSYS() {
		return CSYS;
	}


	public void setCSYS(String cSYS) {
		CSYS = cSYS;
	}


	public String getCLLX() {
		return CLLX;
	}


	public void setCLLX(String cLLX) {
		CLLX = cLLX;
	}


	public String getCCDJRQ() {
		return CCDJRQ;
	}


	public void setCCDJRQ(String cCDJRQ) {
		CCDJRQ = cCDJRQ;
	}


	@Override
	public String toString() {
		// A new field has to be added to this concatenation by hand, and a null field is printed
		// as the text null rather than skipped.
		return "Judge_sifachakong_jdc [CLSBDH=" + CLSBDH + ", PL=" + PL
				+ ", SYR=" + SYR + ", HPZL=" + HPZL + ", SFZMHM=" + SFZMHM
				+ ", ZT=" + ZT + ", DJZSXXDZ=" + DJZSXXDZ + ", HDZK=" + HDZK
				+ ", CCRQ=" + CCRQ + ", FZJG=" + FZJG + ", LXDH=" + LXDH
				+ ", ZZXXDZ=" + ZZXXDZ + ", ZSXZQH=" + ZSXZQH + ", CLXH="
				+ CLXH + ", HPHM=" + HPHM + ", SFZMMC=" + SFZMMC + ", CSYS="
				+ CSYS + ", CLLX=" + CLLX + ", CCDJRQ=" + CCDJRQ + "]";
	}


	
	
	
}
