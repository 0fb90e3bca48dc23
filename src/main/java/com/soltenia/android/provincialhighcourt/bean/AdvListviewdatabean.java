/*
 * Carries a list of entries, each holding five plain string fields; there is no logic, only public
 * state.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class AdvListviewdatabean implements Serializable {
	
	public List<AdvListviewdata> data;
	
	public class AdvListviewdata{
		public String blink;
		public String content;
		public String pic;
		public String time;
		public String title;
	}
	

}
