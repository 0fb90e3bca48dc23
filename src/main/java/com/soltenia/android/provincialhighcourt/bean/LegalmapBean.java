/*
 * Carries a data list of six-string records; its fybm and fymc field names also occur in
 * CourtNamebean.CourtName.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class LegalmapBean implements Serializable {
	
	public List<Legalmap> data;
	
	public class Legalmap{
		public String fybm;
		public String fymc;
		public String svpic;
		public String fyjj;
		/**
		 * 地址
		 */
		public String address;
		/**
		 * 联系
		 */
		public String xfdh;
	}

}
