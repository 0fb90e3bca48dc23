/*
 * Carries a data list of eight-string records that hold both an id and a pid; no method links
 * records through these values.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class FoundContentbean implements Serializable {
	
	public List<FoundContent> data;
	
	public class FoundContent{
		public String content;
		public String edit;
		public String id;
		public String pic;
		public String pid;
		/**
		 * 文章出处
		 */
		public String source;
		public String time;
		public String title;
	}

}
