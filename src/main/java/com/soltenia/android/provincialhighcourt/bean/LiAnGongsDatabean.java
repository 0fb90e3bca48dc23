/*
 * Holds an objectdata list of six-string records; CityId and CourtId are strings, so comparisons
 * on them are textual, not numeric.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class LiAnGongsDatabean implements Serializable {
	
	public List<LiAnGongsData> objectdata;
	
	public class LiAnGongsData{
		public String ParoleAddDate;
		public String ParoleId;
		public String ParoleTitle;
		public String CityId;
		public String CourtId;
		/**
		 * 法院的名称
		 */
		public String CourtName;
	}

}
