/*
 * Wraps a data list of pairs, each holding an h_link and an h_title string.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class LawsuitBookbean implements Serializable {
	
	public List<LawsuitBook> data;
	
	public class LawsuitBook{
		public String h_link;
		public String h_title;
	}

}
