/*
 * Carries a data list of five-string records with id and pid, the same pair that FoundContent also
 * holds.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class FoundDatabean implements Serializable{
	
	public List<FoundData> data;
	
	public class FoundData{
		public String id;
		public String pid;
		public String name;
		public String time;
		public String pic;
	}

}
