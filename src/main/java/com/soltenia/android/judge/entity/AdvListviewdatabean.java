/*
 * Serializable holder for a state string plus a data list of records, each carrying six public
 * string fields, with no behaviour.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

public class AdvListviewdatabean implements Serializable {
	public class AdvListviewdata {
		public String id;
		public String time;
		public String blink;
		public String pic;
		public String title;
		public String content;
	}

	public String state;
	public List<AdvListviewdata> data;
}
