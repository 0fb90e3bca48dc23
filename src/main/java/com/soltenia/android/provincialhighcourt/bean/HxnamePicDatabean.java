/*
 * Wraps a data list of name and pic string pairs, with no methods or checks.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class HxnamePicDatabean implements Serializable {
	
	public List<HxnamePicData> data;
	
	public class HxnamePicData{
		public String name;
		public String pic;
	}

}
