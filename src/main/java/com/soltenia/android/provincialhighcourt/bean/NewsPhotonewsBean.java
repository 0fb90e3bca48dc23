/*
 * Carries a data list of seven-string records; it holds all five AdvListviewdata field names plus
 * artid and publishtime.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class NewsPhotonewsBean implements Serializable {
	
	public List<NewsPhotonews> data;
	
	public class NewsPhotonews{
		public String artid;
		public String blink;
		public String content;
		public String pic;
		public String publishtime;
		public String time;
		public String title;
	}

}
