/*
 * The public list data holds inner beans with thirteen public string fields and no methods.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_Dangshiren {
	
	public List<Judge_zhixing_Dangshiren_bean> data;
	
	public class Judge_zhixing_Dangshiren_bean{
		public String bh,fymc,xnzh,skzh,qybh,skkhh;
		public String skyh,zhmc,ssdw_mc,dsr_mc,sfz,dh,xh;
	}
}
