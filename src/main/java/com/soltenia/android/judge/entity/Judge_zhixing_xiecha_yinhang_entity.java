/*
 * Plain container pairing a list field with an inner record class of twelve public string fields
 * and no behaviour.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_xiecha_yinhang_entity {

	/**
	 * The list is null until assigned, because nothing in this class creates it.
	 */
	public List<Judge_zhixing_xiecha_yinhang_entity_bean> data;
	
	public class Judge_zhixing_xiecha_yinhang_entity_bean{
		
		public String ah;
		public String bzxrmc;
		public String court;
		public String cbrmc;
		public String cxbh;
		public String pobz;
		public String sqrq;
		public String rmbhz;
		public String sfz;
		public String xh;
		public String xmmc;
		public String xcztmc;
	}
}
