/*
 * The public list data holds inner beans with twenty-four public string fields and no accessors.
 * Every value is text, so comparing or summing one needs explicit parsing first.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_yongchejilu_entity {
	public List<Judge_yongchejilu_entity_bean> data;
	
	public class Judge_yongchejilu_entity_bean{
		public String corpAuditer,province,dept,corpAuditOpinion,applyStatus,apply,carMileage,corpCode;
		public String route,appID,dispatcher,xh,applyDate,applyTel,dispatchOpinion,username,useReason,car_Type;
		public String startAdress,auditOpinion,useBeginDate,useEndDate,useCount,cityType;
	}
}
