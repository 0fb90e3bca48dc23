/*
 * The public list data holds inner beans with seventeen public string fields that callers set and
 * read directly.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_bukong_che_entity {
	public List<Judge_zhixing_bukong_che_entity_bean> data;
	
	public class Judge_zhixing_bukong_che_entity_bean{
		public String clsyzzjhm,zt,xkclbh,cxsj,cphm,bkjgjsrlxdh,csys,bkjgjsrjgmc,bkjgjsrxm, cxyy,xh,clsyz;
		public String sqsj,sjc,sqsx,zfyj,czl;
	}
}
