/*
 * Carries a data list of entries with five h_-prefixed string fields; h_time is kept as text, not
 * as a parsed date.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class CaseChartdatabean implements Serializable{
	
	public List<CaseChartdata> data;
	
	public class  CaseChartdata{
		public String h_id;
		public String h_link;
		public String h_tid;
		public String h_time;
		public String h_title;
	}

}
