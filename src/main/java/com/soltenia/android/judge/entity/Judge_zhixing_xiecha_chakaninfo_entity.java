/*
 * Plain container: a list of records whose fields are all public strings, with no methods or
 * checks.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_xiecha_chakaninfo_entity {
	
	public List<Judge_zhixing_xiecha_chakaninfo_bean> data;
	
	/**
	 * This is a non-static inner class, so each record holds a reference to an enclosing instance.
	 * Code outside this class creates a record with outer.new
	 * Judge_zhixing_xiecha_chakaninfo_bean().
	 */
	public class Judge_zhixing_xiecha_chakaninfo_bean{
		
		public String xcfkrq;
		public String zhlx;
		public String cxye;
		public String khwddm;
		public String khwdmc;
		public String khyhmc;
		public String kyye;
		public String bz;
		public String bzxrzh;
		public String zhzt;
		
	}

}
