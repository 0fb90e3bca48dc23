/*
 * Carries fourteen string values for one record as a mutable bean. Every field is private and
 * reached only through a getter and a setter, which pass the value through unchanged, so an unset
 * field reads as null. toString builds one bracketed line of NAME=value pairs for logging or
 * display.
 */
package com.soltenia.android.judge.entity;

/**
 * 
 *  此 entity  是  入境证件实体信息
 *  
 */
public class Judge_sifachakong_crj {
	/**
	 * Fields keep the upper-case names shown, while each setter parameter starts with a lower-case
	 * letter, so the assignments need no this. prefix.
	 */
	private String CPASSTYPE;
	private String APPRDATE;

	private String CHNNAME;

	/**
	 * 国籍
	 */
	private String CCOUNTRY;

	/**
	 * 证件号码
	 */
	private String PASSNO;

	
	/**
	 * 性别 
	 */
	private String SEX;

	/**
	 * 身份证号
	 */
	private String IDNO;

	/**
	 * 生日
	 */
	private String BIRTHDAY;

	/**
	 * CLEAVRESN and LEAVRESN are separate fields with separate accessors, so setting one leaves
	 * the other untouched.
	 */
	private String CLEAVRESN;

	private String CNATION;
	
	/**
	 * 出生地地址
	 */
	private String CBIRTHPLACE;
	
	/**
	 * 签发机关
	 */
	private String CCHIEUNIT;
	
	/**
	 * 区域代码
	 */
	private String REGIAREACODE;
	private String LEAVRESN;

	public String getCPASSTYPE() {
		return CPASSTYPE;
	}

	public void setCPASSTYPE(String cPASSTYPE) {
		CPASSTYPE = cPASSTYPE;
	}

	public String getAPPRDATE() {
		return APPRDATE;
	}

	public void setAPPRDATE(String aPPRDATE) {
		APPRDATE = aPPRDATE;
	}

	public String getCHNNAME() {
		return CHNNAME;
	}

	public void setCHNNAME(String cHNNAME) {
		CHNNAME = cHNNAME;
	}

	/**
	 * This accessor pair reads and writes CCOUNTRY but is named getCOUNTRY/setCOUNTRY, so code
	 * that relies on JavaBeans property names sees a property COUNTRY, while toString labels the
	 * same value CCOUNTRY.
	 */
	public String getCOUNTRY() {
		return CCOUNTRY;
	}

	public void setCOUNTRY(String cOUNTRY) {
		CCOUNTRY = cOUNTRY;
	}

	public String getPASSNO() {
		return PASSNO;
	}

	public void setPASSNO(String pASSNO) {
		PASSNO = pASSNO;
	}

	public String getLEAVRESN() {
		return LEAVRESN;
	}

	public void setLEAVRESN(String lEAVRESN) {
		LEAVRESN = lEAVRESN;
	}

	public String getSEX() {
		return SEX;
	}

	public void setSEX(String sEX) {
		SEX = sEX;
	}

	public String getIDNO() {
		return IDNO;
	}

	public void setIDNO(String iDNO) {
		IDNO = iDNO;
	}

	public String getBIRTHDAY() {
		return BIRTHDAY;
	}

	public void setBIRTHDAY(String bIRTHDAY) {
		BIRTHDAY = bIRTHDAY;
	}

	public String getCLEAVRESN() {
		return CLEAVRESN;
	}

	public void setCLEAVRESN(String cLEAVRESN) {
		CLEAVRESN = cLEAVRESN;
	}

	public String getCNATION() {
		return CNATION;
	}

	public void setCNATION(String cNATION) {
		CNATION = cNATION;
	}

	public String getCBIRTHPLACE() {
		return CBIRTHPLACE;
	}

	public void setCBIRTHPLACE(String cBIRTHPLACE) {
		CBIRTHPLACE = cBIRTHPLACE;
	}

	public String getCCHIEUNIT() {
		return CCHIEUNIT;
	}

	public void setCCHIEUNIT(String cCHIEUNIT) {
		CCHIEUNIT = cCHIEUNIT;
	}

	public String getREGIAREACODE() {
		return REGIAREACODE;
	}

	public void setREGIAREACODE(String rEGIAREACODE) {
		REGIAREACODE = rEGIAREACODE;
	}

	@Override
	public String toString() {
		// LEAVRESN is printed right after PASSNO, which follows the accessor order rather than the
		// declaration order, and a null field prints as the text null.
		return "Judge_sifachakong_crj [CPASSTYPE=" + CPASSTYPE + ", APPRDATE="
				+ APPRDATE + ", CHNNAME=" + CHNNAME + ", CCOUNTRY=" + CCOUNTRY
				+ ", PASSNO=" + PASSNO + ", LEAVRESN=" + LEAVRESN + ", SEX="
				+ SEX + ", IDNO=" + IDNO + ", BIRTHDAY=" + BIRTHDAY
				+ ", CLEAVRESN=" + CLEAVRESN + ", CNATION=" + CNATION
				+ ", CBIRTHPLACE=" + CBIRTHPLACE + ", CCHIEUNIT=" + CCHIEUNIT
				+ ", REGIAREACODE=" + REGIAREACODE + "]";
	}
	

	
}
