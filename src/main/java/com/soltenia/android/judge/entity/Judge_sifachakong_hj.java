/*
 * Stores nine string values for one record in private fields behind plain getters and setters that
 * hand references in and out without checks, so anything unset stays null. toString prints every
 * field as NAME=value in declaration order.
 */
package com.soltenia.android.judge.entity;

/**
 * 
 *  此 entity 是  户籍实体信息
 *  
 */
public class Judge_sifachakong_hj {
	/**
	 * Every field shares the CZRK prefix, and each accessor name is get or set plus the full field
	 * name, for example getCZRKXM for CZRKXM. New fields should keep that pattern.
	 */
	private String  CZRKCSDXZ;
	/**
	 * 公民身份号码
	 */
	private String  CZRKGMSFHM;
	/**
	 * 派出所名称
	 */
	private String  CZRKPCSMC;
	/**
	 * 住址
	 */
	private String  CZRKZZ;
	/**
	 * 文化程度
	 */
	private String  CZRKWHCD;
	/**
	 * 籍贯国家
	 */
	private String  CZRKJGGJ;
	/**
	 * 姓名
	 */
	private String   CZRKXM;
	/**
	 * 与户主关系
	 */
	private String   CZRKYHZGX;
	/**
	 * 户号
	 */
	private String   CZRKHH;
	

	public String getCZRKCSDXZ() {
		return CZRKCSDXZ;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, which is why no
	 * this. qualifier is needed. A parameter spelled exactly like the field would make this line
	 * assign the parameter to itself.
	 */
	public void setCZRKCSDXZ(String cZRKCSDXZ) {
		CZRKCSDXZ = cZRKCSDXZ;
	}

	public String getCZRKGMSFHM() {
		return CZRKGMSFHM;
	}

	public void setCZRKGMSFHM(String cZRKGMSFHM) {
		CZRKGMSFHM = cZRKGMSFHM;
	}

	public String getCZRKPCSMC() {
		return CZRKPCSMC;
	}

	public void setCZRKPCSMC(String cZRKPCSMC) {
		CZRKPCSMC = cZRKPCSMC;
	}

	public String getCZRKZZ() {
		return CZRKZZ;
	}

	public void setCZRKZZ(String cZRKZZ) {
		CZRKZZ = cZRKZZ;
	}

	public String getCZRKWHCD() {
		return CZRKWHCD;
	}

	public void setCZRKWHCD(String cZRKWHCD) {
		CZRKWHCD = cZRKWHCD;
	}

	public String getCZRKJGGJ() {
		return CZRKJGGJ;
	}

	public void setCZRKJGGJ(String cZRKJGGJ) {
		CZRKJGGJ = cZRKJGGJ;
	}

	public String getCZRKXM() {
		return CZRKXM;
	}

	public void setCZRKXM(String cZRKXM) {
		CZRKXM = cZRKXM;
	}

	public String getCZRKYHZGX() {
		return CZRKYHZGX;
	}

	public void setCZRKYHZGX(String cZRKYHZGX) {
		CZRKYHZGX = cZRKYHZGX;
	}

	public String getCZRKHH() {
		return CZRKHH;
	}

	public void setCZRKHH(String cZRKHH) {
		CZRKHH = cZRKHH;
	}

	@Override
	public String toString() {
		return "Judge_sifachakong_hj [CZRKCSDXZ=" + CZRKCSDXZ
				+ ", CZRKGMSFHM=" + CZRKGMSFHM + ", CZRKPCSMC=" + CZRKPCSMC
				+ ", CZRKZZ=" + CZRKZZ + ", CZRKWHCD=" + CZRKWHCD
				+ ", CZRKJGGJ=" + CZRKJGGJ + ", CZRKXM=" + CZRKXM
				+ ", CZRKYHZGX=" + CZRKYHZGX + ", CZRKHH=" + CZRKHH + "]";
	}
	
	
	
}
