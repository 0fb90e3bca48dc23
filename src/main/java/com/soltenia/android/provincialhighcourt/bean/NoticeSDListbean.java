/*
 * Holds an objectdata list of records with three strings: CaseNo, NoticeSDId and Time.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeSDListbean implements Serializable {
	
	public List<NoticeSDList> objectdata;
	
	public class NoticeSDList{
		public String CaseNo; 
		public String NoticeSDId;
		public String Time;
	}

}
