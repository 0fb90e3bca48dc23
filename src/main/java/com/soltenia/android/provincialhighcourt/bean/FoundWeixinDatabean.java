/*
 * Carries a data list of five-string records; link and pic are plain strings, so nothing here
 * checks that they form valid URLs.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class FoundWeixinDatabean implements Serializable{
	
	public List<FoundWeixinData> data;
	
	public class FoundWeixinData{
		public String id;
		/**
		 * 文章链接
		 */
		public String link;
		public String pic;
		public String sid;
		public String title;
	}

}
