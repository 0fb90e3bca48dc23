/*
 * Wraps a data list of seven-string records with public fields and no constructor, so every field
 * starts out null.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class MzinfoDatabean implements Serializable {
	
	public List<MzinfoData> data;
	
	public class MzinfoData{
		public String dxxm;
		public String dxsfz;
		public String sfzhm;
		public String djlx;
		public String jhsj;
		public String fklrrq;
		public String name;
	}

}
