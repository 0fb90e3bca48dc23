/*
 * Carries a data list of twelve-string records. The field here is fy_bm, with an underscore, while
 * CourtName uses fybm, so code reading both must use each name exactly.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录首页
 *
 */
public class PhoneListFirstDatabean implements Serializable {
	
	public List<PhoneListFirstData> data;
	
	public class PhoneListFirstData{
		public String bc;
		/**
		 * 部门编码
		 */
		public String bm;
		public String bm_mc;
		public String bmjb;
		/**
		 * 法院编码
		 */
		public String fy_bm;
		public String fybm1;
		public String fymc;
		public String jc;
		/**
		 * 名称
		 */
		public String mc;
		public String px;
		public String sjbmbm;
		public String zt;
	}

}
