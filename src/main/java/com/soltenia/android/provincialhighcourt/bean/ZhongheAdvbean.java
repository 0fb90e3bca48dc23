/*
 * Wraps a field named list, not objectdata, of records with NoticeDate, NoticeTitle and NoticeId
 * strings.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class ZhongheAdvbean implements Serializable{
	
	public List<ZhongheAdv> list;
	
	public class ZhongheAdv{
		public String NoticeDate;
		public String NoticeTitle;
		public String NoticeId;
	}

}
