/*
 * Wraps a list named DSRS of four-string records; SSDW and MC also appear in DSRModelsData.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class Partyinformationbean implements Serializable {
	
	public List<Partyinformation> DSRS;
	
	public class Partyinformation{
		public String LX;
		public String SSDW;
		public String MC;
		public String DZ;
	}

}
