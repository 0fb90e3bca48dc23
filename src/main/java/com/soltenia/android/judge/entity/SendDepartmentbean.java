/*
 * Serializable list holder of eight-field string records with no methods. Creating a record
 * outside the class requires an existing holder, as in holder.new SendDepartment().
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

/**发送人员给部门*/
public class SendDepartmentbean implements Serializable {
	public List<SendDepartment> data;
	
	public class SendDepartment implements Serializable{
		public String bm;
		public String bmjb;
		public String id;
		public String sjbmbm;
		public String bm_mc;
		public String fy_bm;
		public String jc;
		public String px;
	}
}
