/*
 * Carries a list of entries with three string fields, artid, pic and title; no methods or checks
 * exist.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class AdvPhotobean implements Serializable {
	
	public List<AdvPhoto> data;
	
	public class AdvPhoto{
		public String artid;
		public String pic;
		public String title;
	}

}
