/*
 * Serializable wrapper around one data list of records with twenty-four public string fields and
 * no methods. Every value stays as text, and any conversion or checking is left to the code that
 * reads it.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

//信访一览表
public class CourtXinfanDatabean implements Serializable{
	public List<CourtXinfanData> data;

	public class CourtXinfanData {

		public String irepeatlv;
		public String vxfbh1;
		public String bfyaj;
		public String flvspecifiction;
		public String vcasecode;
		public String fsaay;
		public String fpartytype;
		public String beffect;
		public String lxcs;
		public String vphone;
		public String degree;
		public String fstatus;
		public String lfcs;
		public String fidtype;
		public String xfzh;
		public String flvsource;
		public String vidcode;
		public String bfinallv;
		public String flvpath;
		public String flvpersonality;
		public String vaddress;
		public String vjbfy;
		public String vname;
		public String fsalb;

	}
}
