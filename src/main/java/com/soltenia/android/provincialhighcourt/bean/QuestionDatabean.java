/*
 * Wraps a data list of records with three strings, title, content and id, none of them checked for
 * emptiness.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionDatabean implements Serializable {
	
	public List<QuestionData> data;
	
	public class QuestionData{
		/**
		 * 问题
		 */
		public String title;
		/**
		 * 问题内容
		 */
		public String content;
		public String id;
	}

}
