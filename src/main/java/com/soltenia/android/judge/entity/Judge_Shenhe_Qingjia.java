/*
 * Wraps a data list of records with twenty-two public string fields, most of them coded names. It
 * has no methods and is not Serializable, so all reading and conversion happens in the code that
 * uses it.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

//请假审批-实体类
public class Judge_Shenhe_Qingjia {
	public List<Judge_Shenhe_Qingjia_bean> data;

	public class Judge_Shenhe_Qingjia_bean {
		public String aad023;
		public String aad024;
		public String aad025;
		public String aad026;
		public String aad027;
		public String aad028;
		public String aad029;
		public String aad030;
		public String aad031;
		public String aad032;
		public String aad033;
		public String aad034;
		public String aad090;
		public String aad099;
		public String aae011;
		public String aae017;
		public String aae036;
		public String aae101;
		public String aae136;
		public String bsc010;
		public String sp_name;
		public String xh;
	}
}
