/*
 * Carries a data list of flat records with eighteen string fields, some paired with _mc twins,
 * such as court with court_mc and case_state with case_state_mc.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class DishonestDatabean implements Serializable {
	
	public List<DishonestData> data;
	
	public class DishonestData{
		/**
		 * 案件标识
		 */
		public String xh;
		public String basic_doc_no;
		/**
		 * 案号
		 */
		public String case_name;
		public String bzxr_name;
		/**
		 * 执行法院
		 */
		public String court;
		/**
		 * 执行法院名称
		 */
		public String court_mc;
		/**
		 * 立案时间
		 */
		public String filing_date;
		/**
		 * Every date and datetime field in this class is a String, so no format is checked when a
		 * value is assigned.
		 */
		public String end_date;
		public String end_case_type;
		public String end_case_type_mc;
		public String cause;
		public String create_datetime;
		public String organ_code;
		public String case_state;
		public String case_state_mc;
		public String type_dm;
		public String type_mc;
		public String update_datetime;
	}

}
