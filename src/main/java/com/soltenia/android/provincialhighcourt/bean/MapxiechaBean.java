/*
 * Carries a data list of eleven-string records; listorder is text too, so sorting on it compares
 * characters, which puts "10" before "9".
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class MapxiechaBean implements Serializable {
	
	public List<Mapxiecha> data;
	
	public class Mapxiecha{
		public String address;
		public String aid;
		public String id;
		public String listorder;
		public String name;
		public String phone;
		public String pic;
		public String remark;
		public String svpic;
		public String tid;
		public String title;
	}

}
