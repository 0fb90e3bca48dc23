/*
 * Wraps a list of person beans under data; each bean holds twelve public string fields.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_system_bukongrenyuan_entity {

	/**
	 * A non-static inner class, so every bean belongs to an enclosing
	 * Judge_system_bukongrenyuan_entity instance.
	 */
	public class Judge_system_bukongrenyuan_bean{
		public String ah;
		public String bjlr;
		public String sabh;
		public String reason;
		public String jsrq;
		public String spqk;
		public String ksrq;
		public String ssdwmc;
		public String sanh;
		public String xh;
		public String cbrmc;
		public String fydm;
	}

	public List<Judge_system_bukongrenyuan_bean> data;
}
