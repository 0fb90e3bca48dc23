/*
 * Wraps a list named fgxx of five-string records; the name fybm also appears as a field in
 * CourtNamebean.CourtName.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class FaguaninfoDatabean implements Serializable {
	
	public List<FaguaninfoData> fgxx;
	
	public class FaguaninfoData{
		public String fname;
		public String fgjj;
		public String fybm;
		public String fid;
		public String id;
	}

}
