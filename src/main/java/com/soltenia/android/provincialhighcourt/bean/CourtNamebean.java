/*
 * Models a two-level tree: each fy_data entry holds string codes and names, plus a son list of
 * nested six-field records.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class CourtNamebean implements Serializable {

	public List<CourtName> fy_data;

	/**
	 * 各条数据的内容
	 * 
	 */
	public class CourtName {
		/**
		 * 法院编码
		 */
		public String fybm;
		public String fybm1;
		public String fybm2;
		
		/**
		 * 法院名称
		 */
		public String fymc;

		public String sjfybm1;
		public String jc;
		public String px;
		public String xzqhdm;
		public String zhjc;
		public String zt;
		/**
		 * Nested records are inner-class instances, so each one needs an enclosing CourtName
		 * object when built by hand.
		 */
		public List<FaTing> son;

		/**
		 * 下面法庭信息
		 * 
		 */
		public class FaTing {
			public String id;
			public String ls_ftbm;
			public String ls_ftjc;
			public String ls_ftmc;
			public String ls_fybm;
			public String ls_state;
		}
	}

}
