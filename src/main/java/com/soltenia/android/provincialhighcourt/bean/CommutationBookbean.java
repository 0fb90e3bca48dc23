/*
 * Holds an objectdata list whose entries carry three strings; CreateTime is a String, so this
 * class does no date parsing or ordering.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class CommutationBookbean implements Serializable{
	
	public List<CommutationBook> objectdata;
	
	public class CommutationBook{
		/**
		 * 案件编号
		 */
		public String ParoleDocumentId;
		/**
		 * 案号
		 */
		public String AH;
		/**
		 * 部判时间
		 */
		public String CreateTime;
	}

}
