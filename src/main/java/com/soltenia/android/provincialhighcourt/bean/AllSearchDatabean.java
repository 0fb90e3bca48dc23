/*
 * Wraps a field named list, rather than data, whose entries each hold four strings, including url
 * and ctime.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class AllSearchDatabean implements Serializable {
	
	public List<AllSearchData> list;
	
	public class AllSearchData{
		public String author;
		public String ctime;
		public String title;
		public String url;
	}

}
