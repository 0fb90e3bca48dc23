/*
 * Wraps a data list of records, each pairing an id with a title string.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class SeeCasebean implements Serializable {
	
	public List<SeeCase> data;
	
	public class SeeCase{
		public String id;
		public String title;
	}

}
