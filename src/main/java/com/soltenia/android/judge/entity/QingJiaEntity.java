/*
 * Serializable value object of twenty-one private string fields, with matching getters and setters
 * and a toString that prints them all. It does no conversion or validation: whatever strings a
 * caller sets are stored and returned as is, and unset fields stay null.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
public class QingJiaEntity implements Serializable {
	/**
	 * There is no explicit constructor, so the implicit no-argument one leaves every field null
	 * until a setter runs.
	 */
	private String xh;
	private String aad090;
	private String bsc010;
	private String aad028;
	private String aae136;
	private String aad029;
	private String aad026;
	private String aad027;
	private String aad099;
	private String aae017;
	private String aae101;
	private String aad034;
	private String aad033;
	private String aae036;
	private String aad030;
	private String aad025;
	private String aad024;
	private String aad032;
	private String aad023;
	private String aad031;
	private String aae011;
	/**
	 * Accessor names capitalise only the first letter of each field, so aad090 is reached through
	 * getAad090 and setAad090 and keeps the bean property name aad090.
	 */
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getAad090() {
		return aad090;
	}
	public void setAad090(String aad090) {
		this.aad090 = aad090;
	}
	public String getBsc010() {
		return bsc010;
	}
	public void setBsc010(String bsc010) {
		this.bsc010 = bsc010;
	}
	public String getAad028() {
		return aad028;
	}
	public void setAad028(String aad028) {
		this.aad028 = aad028;
	}
	public String getAae136() {
		return aae136;
	}
	public void setAae136(String aae136) {
		this.aae136 = aae136;
	}
	public String getAad029() {
		return aad029;
	}
	public void setAad029(String aad029) {
		this.aad029 = aad029;
	}
	public String getAad026() {
		return aad026;
	}
	public void setAad026(String aad026) {
		this.aad026 = aad026;
	}
	public String getAad027() {
		return aad027;
	}
	public void setAad027(String aad027) {
		this.aad027 = aad027;
	}
	public String getAad099() {
		return aad099;
	}
	public void setAad099(String aad099) {
		this.aad099 = aad099;
	}
	public String getAae017() {
		return aae017;
	}
	public void setAae017(String aae017) {
		this.aae017 = aae017;
	}
	public String getAae101() {
		return aae101;
	}
	public void setAae101(String aae101) {
		this.aae101 = aae101;
	}
	public String getAad034() {
		return aad034;
	}
	public void setAad034(String aad034) {
		this.aad034 = aad034;
	}
	public String getAad033() {
		return aad033;
	}
	public void setAad033(String aad033) {
		this.aad033 = aad033;
	}
	public String getAae036() {
		return aae036;
	}
	public void setAae036(String aae036) {
		this.aae036 = aae036;
	}
	
	public String getAad030() {
		return aad030;
	}
	public void setAad030(String aad030) {
		this.aad030 = aad030;
	}
	public String getAad025() {
		return aad025;
	}
	public void setAad025(String aad025) {
		this.aad025 = aad025;
	}
	public String getAad024() {
		return aad024;
	}
	public void setAad024(String aad024) {
		this.aad024 = aad024;
	}
	public String getAad032() {
		return aad032;
	}
	public void setAad032(String aad032) {
		this.aad032 = aad032;
	}
	public String getAad023() {
		return aad023;
	}
	public void setAad023(String aad023) {
		this.aad023 = aad023;
	}
	public String getAad031() {
		return aad031;
	}
	public void setAad031(String aad031) {
		this.aad031 = aad031;
	}
	public String getAae011() {
		return aae011;
	}
	public void setAae011(String aae011) {
		this.aae011 = aae011;
	}
	/**
	 * Fields are listed in declaration order, so a new field must be added here by hand to appear.
	 * Null fields show as null, for example xh=null.
	 */
	@Override
	public String toString() {
		return "QingJiaEntity [xh=" + xh + ", aad090=" + aad090 + ", bsc010="
				+ bsc010 + ", aad028=" + aad028 + ", aae136=" + aae136
				+ ", aad029=" + aad029 + ", aad026=" + aad026 + ", aad027="
				+ aad027 + ", aad099=" + aad099 + ", aae017=" + aae017
				+ ", aae101=" + aae101 + ", aad034=" + aad034 + ", aad033="
				+ aad033 + ", aae036=" + aae036 + ", aad030=" + aad030
				+ ", aad025=" + aad025 + ", aad024=" + aad024 + ", aad032="
				+ aad032 + ", aad023=" + aad023 + ", aad031=" + aad031
				+ ", aae011=" + aae011 + "]";
	}
	
	
}
