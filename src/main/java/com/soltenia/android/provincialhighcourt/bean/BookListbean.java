/*
 * Holds a list named objectdata whose entries carry four string fields; the list stays null until
 * assigned, so readers must check it before iterating.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 案号查询实体bean
 *
 */
public class BookListbean implements Serializable {
	
	public List<BookList> objectdata;
	
	public class BookList{
		/**
		 * 审理法院
		 */
		public String CourtName;
		/**
		 * 案件编号
		 */
		public String DocumentId;
		/**
		 * 案号
		 */
		public String AH;
		public String JARQ;
	}

}
