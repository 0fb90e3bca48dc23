/*
 * Wraps a list named fypic whose entries each hold one url string.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class CourtImageviewbean implements Serializable {
	
	public List<CourtImageview> fypic;
	
	public class CourtImageview{
		public String url;
	}

}
