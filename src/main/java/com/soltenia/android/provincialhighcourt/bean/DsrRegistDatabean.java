/*
 * Models a three-level tree: data entries hold son lists, and each son holds an sson list. All
 * three levels share the same seven string fields.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 法院结构
 *
 */
public class DsrRegistDatabean implements Serializable {
	
	public List<DsrRegistData> data;
	
	public class DsrRegistData{
		public String bmjb;
		public String city;
		public String code;
		public String csdq;
		public String id;
		public String px;
		/**
		 * 上级部门编码
		 */
		public String sjbm;
		public List<DsrRegistSon> son;
		
		public class DsrRegistSon{
			public String bmjb;
			public String city;
			public String code;
			public String csdq;
			public String id;
			public String px;
			public String sjbm;
			public List<DsrRegistSSon> sson;
			
			/**
			 * This is the deepest level and has no child list of its own, so any traversal of the
			 * tree stops here.
			 */
			public class DsrRegistSSon{
				public String bmjb;
				public String city;
				public String code;
				public String csdq;
				public String id;
				public String px;
				public String sjbm;
			}
		}
	}

}
