/*
 * Serializable wrapper for a data list whose records hold five string fields with capitalised
 * names, Field through Value.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

public class Judge_Gongzitiao_entity implements Serializable {
	public List<GongzitiaoData> data;

	public class GongzitiaoData {
		public String Field;
		public String FieldName;
		public String Month;
		public String RealFlag;
		public String Value;
	}
}
