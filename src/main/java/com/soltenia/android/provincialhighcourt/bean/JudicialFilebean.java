/*
 * Holds an objectdata list of three-string records; the same three field names also appear in
 * KaitingGonggao and ZhongheAdv.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class JudicialFilebean implements Serializable {

	public List<JudicialFile> objectdata;

	public class JudicialFile {
		/**
		 * 通知日期
		 */
		public String NoticeDate;
		/**
		 * 通知标题
		 */
		public String NoticeTitle;
		/**
		 * 通知id
		 */
		public String NoticeId;
	}

}
