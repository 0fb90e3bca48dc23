/*
 * Serializable list holder for records of eight public string fields. Each record is an inner
 * instance, so it keeps its enclosing holder reachable.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 法院选择列表
 * */
public class SelectCourtNamebean implements Serializable {
	public List<SelectCourtName> data;
	public class SelectCourtName implements Serializable {
		public String fybm;
		public String fybm1;
		public String fybm2;
		public String fymc;
		public String jc;
		public String px;
		public String xzqhdm;
		public String zt;
	}
}
