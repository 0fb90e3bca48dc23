/*
 * Holds an objectdata list of records with three string fields: NoticeTZId, Time and Title.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class HearingDatabean implements Serializable {
	
	public List<HearingData> objectdata;
	
	public class HearingData{
		public String NoticeTZId;
		public String Time;
		public String Title;
	}

}
