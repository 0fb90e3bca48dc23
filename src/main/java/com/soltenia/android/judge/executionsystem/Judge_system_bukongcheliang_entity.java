/*
 * Wraps a list of vehicle beans under data; each bean is a set of twelve public string fields.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_system_bukongcheliang_entity {

	/**
	 * Declared as a non-static inner class, so each bean instance is tied to an enclosing
	 * Judge_system_bukongcheliang_entity instance.
	 */
	public class Judge_system_bukongcheliang_bean{
		public String sabh;
		public String cphm;//车牌号码
		public String csys;
		public String czl;
		public String ah;
		public String sanh;
		public String clsyz;//车辆所有者
		public String xh;
		public String cbrmc;//承办人
		public String cllx;//车辆类型
		public String pm;
		public String fydm;
	}

	public List<Judge_system_bukongcheliang_bean> data;
}
