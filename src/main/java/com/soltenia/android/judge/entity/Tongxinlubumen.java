/*
 * Mutable value object of sixteen private string fields, each with a plain getter and setter, plus
 * a toString listing all of them. Unlike several sibling entities it is not Serializable. It
 * defines no equals or hashCode, so two instances with equal fields still compare unequal and hash
 * apart in collections.
 */
package com.soltenia.android.judge.entity;

public class Tongxinlubumen {
	private String zybm;
	private String oa_userid;
	private String sfz;
	private String fy_bm;
	private String fy_bm_mc;
	private String bm;
	private String bm_mc;
	private String xzzw_mc;
	private String fyzw_mc;
	private String xm;
	private String bgdh;
	private String yddh;
	private String zzqk;
	private String zzqk_mc;
	private String px;
	private String pic;
	/**
	 * Getters return the stored reference without copying. String is immutable, so callers cannot
	 * alter the entity through it.
	 */
	public String getZybm() {
		return zybm;
	}
	public void setZybm(String zybm) {
		this.zybm = zybm;
	}
	/**
	 * Accessor names keep the underscore, giving getOa_userid and setOa_userid rather than camel
	 * case, and the bean property names include the underscore too.
	 */
	public String getOa_userid() {
		return oa_userid;
	}
	public void setOa_userid(String oa_userid) {
		this.oa_userid = oa_userid;
	}
	public String getSfz() {
		return sfz;
	}
	public void setSfz(String sfz) {
		this.sfz = sfz;
	}
	public String getFy_bm() {
		return fy_bm;
	}
	public void setFy_bm(String fy_bm) {
		this.fy_bm = fy_bm;
	}
	public String getFy_bm_mc() {
		return fy_bm_mc;
	}
	public void setFy_bm_mc(String fy_bm_mc) {
		this.fy_bm_mc = fy_bm_mc;
	}
	public String getBm() {
		return bm;
	}
	public void setBm(String bm) {
		this.bm = bm;
	}
	public String getBm_mc() {
		return bm_mc;
	}
	public void setBm_mc(String bm_mc) {
		this.bm_mc = bm_mc;
	}
	public String getXzzw_mc() {
		return xzzw_mc;
	}
	public void setXzzw_mc(String xzzw_mc) {
		this.xzzw_mc = xzzw_mc;
	}
	public String getFyzw_mc() {
		return fyzw_mc;
	}
	public void setFyzw_mc(String fyzw_mc) {
		this.fyzw_mc = fyzw_mc;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public String getBgdh() {
		return bgdh;
	}
	public void setBgdh(String bgdh) {
		this.bgdh = bgdh;
	}
	public String getYddh() {
		return yddh;
	}
	public void setYddh(String yddh) {
		this.yddh = yddh;
	}
	public String getZzqk() {
		return zzqk;
	}
	public void setZzqk(String zzqk) {
		this.zzqk = zzqk;
	}
	public String getZzqk_mc() {
		return zzqk_mc;
	}
	public void setZzqk_mc(String zzqk_mc) {
		this.zzqk_mc = zzqk_mc;
	}
	public String getPx() {
		return px;
	}
	public void setPx(String px) {
		this.px = px;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	/**
	 * Fields are concatenated in declaration order, with null printed as null. All sixteen values
	 * appear, so logging an instance writes every one of them.
	 */
	@Override
	public String toString() {
		return "Tongxinlubumen [zybm=" + zybm + ", oa_userid=" + oa_userid
				+ ", sfz=" + sfz + ", fy_bm=" + fy_bm + ", fy_bm_mc="
				+ fy_bm_mc + ", bm=" + bm + ", bm_mc=" + bm_mc + ", xzzw_mc="
				+ xzzw_mc + ", fyzw_mc=" + fyzw_mc + ", xm=" + xm + ", bgdh="
				+ bgdh + ", yddh=" + yddh + ", zzqk=" + zzqk + ", zzqk_mc="
				+ zzqk_mc + ", px=" + px + ", pic=" + pic + "]";
	}
	
	
}
