/*
 * Serializable value object of twenty private string fields, each with a getter and setter, plus a
 * toString covering all of them. Nothing is parsed or validated: the begin and end dates, the use
 * count and the mileage are stored exactly as the strings passed in. A caller comparing dates or
 * summing mileage must convert them and handle null or malformed text.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Changing
 * the fields alters it, and instances serialized earlier can no longer be read back.
 */
public class YongChejilu implements Serializable{
	private String apply;//申请人
	private String applyTel;//联系方式
	private String car_Type;//车型
	private String xh;//序号
	private String useBeginDate;//使用开始时间
	private String startAdress;//起点
	private String corpAuditer;//审核人
	private String useCount;//使用次数。
	private String applyStatus;//申请状态
	private String applyDate;//申请时间
	private String useReason;//用车事由
	private String corpCode;
	private String route;//线路
	private String cityType;//市内/市外
	private String province;
	private String useEndDate;//使用结束时间
	private String dept;//用户单位
	private String appID;//申请人ID
	/**
	 * Held as text, so for example 12.5 and 12.50 are different strings and do not compare equal
	 * without parsing.
	 */
	private String carMileage;//行驶公里
	private String auditOpinion;//审核意见
	
	/**
	 * Accessor order differs from field order, but toString below still follows field order and
	 * places auditOpinion last.
	 */
	public String getAuditOpinion() {
		return auditOpinion;
	}
	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}
	public String getApply() {
		return apply;
	}
	public void setApply(String apply) {
		this.apply = apply;
	}
	public String getApplyTel() {
		return applyTel;
	}
	public void setApplyTel(String applyTel) {
		this.applyTel = applyTel;
	}
	/**
	 * The accessor keeps the field's spelling, giving getCar_Type and the bean property car_Type.
	 */
	public String getCar_Type() {
		return car_Type;
	}
	public void setCar_Type(String car_Type) {
		this.car_Type = car_Type;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getUseBeginDate() {
		return useBeginDate;
	}
	public void setUseBeginDate(String useBeginDate) {
		this.useBeginDate = useBeginDate;
	}
	public String getStartAdress() {
		return startAdress;
	}
	public void setStartAdress(String startAdress) {
		this.startAdress = startAdress;
	}
	public String getCorpAuditer() {
		return corpAuditer;
	}
	public void setCorpAuditer(String corpAuditer) {
		this.corpAuditer = corpAuditer;
	}
	public String getUseCount() {
		return useCount;
	}
	public void setUseCount(String useCount) {
		this.useCount = useCount;
	}
	public String getApplyStatus() {
		return applyStatus;
	}
	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}
	public String getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public String getUseReason() {
		return useReason;
	}
	public void setUseReason(String useReason) {
		this.useReason = useReason;
	}
	public String getCorpCode() {
		return corpCode;
	}
	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}
	public String getRoute() {
		return route;
	}
	public void setRoute(String route) {
		this.route = route;
	}
	public String getCityType() {
		return cityType;
	}
	public void setCityType(String cityType) {
		this.cityType = cityType;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getUseEndDate() {
		return useEndDate;
	}
	public void setUseEndDate(String useEndDate) {
		this.useEndDate = useEndDate;
	}
	public String getDept() {
		return dept;
	}
	public void setDept(String dept) {
		this.dept = dept;
	}
	public String getAppID() {
		return appID;
	}
	public void setAppID(String appID) {
		this.appID = appID;
	}
	public String getCarMileage() {
		return carMileage;
	}
	public void setCarMileage(String carMileage) {
		this.carMileage = carMileage;
	}
	/**
	 * Every field is concatenated in declaration order, with null values printed as null, for
	 * example applyTel=null. A new field must be added here by hand to appear.
	 */
	@Override
	public String toString() {
		return "YongChejilu [apply=" + apply + ", applyTel=" + applyTel
				+ ", car_Type=" + car_Type + ", xh=" + xh + ", useBeginDate="
				+ useBeginDate + ", startAdress=" + startAdress
				+ ", corpAuditer=" + corpAuditer + ", useCount=" + useCount
				+ ", applyStatus=" + applyStatus + ", applyDate=" + applyDate
				+ ", useReason=" + useReason + ", corpCode=" + corpCode
				+ ", route=" + route + ", cityType=" + cityType + ", province="
				+ province + ", useEndDate=" + useEndDate + ", dept=" + dept
				+ ", appID=" + appID + ", carMileage=" + carMileage
				+ ", auditOpinion=" + auditOpinion + "]";
	}
	
	
}
