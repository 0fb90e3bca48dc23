/*
 * Has the same shape as JudicialFilebean: an objectdata list of records with NoticeDate,
 * NoticeTitle and NoticeId strings.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开庭公告 实体bean
 *
 */
public class KaitingGonggaobean implements Serializable{
	
	public List<KaitingGonggao> objectdata;
	
	public class KaitingGonggao{
		public String NoticeDate;
		public String NoticeTitle;
		public String NoticeId;
	}

}
