/*
 * Carries a data list of nine-string records; tel is text, so leading zeros and separators stay
 * exactly as assigned.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class LawfirmDatabean implements Serializable {
	
	public List<LawfirmData> data;
	
	public class LawfirmData{
		public String name;
		public String zyzh;
		public String xh;
		public String tel;
		public String zgdw_mc;
		public String dz;
		public String zzxs_mc;
		public String fzr;
		public String svpic;
	}

}
