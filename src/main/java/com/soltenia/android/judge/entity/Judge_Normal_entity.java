/*
 * Plain wrapper for a data list of records that hold five public string fields.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_Normal_entity {
	public List<Judge_Normal_bean> data;

	public class Judge_Normal_bean {
		public String ah;
		public String bzxr;
		public String court;
		public String sqr;
		public String status;
	}
}
