/*
 * The public list data holds inner beans with thirteen public string fields, each null until
 * assigned.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_bukong_dong_entity {
	public List<Judge_zhixing_bukong_dong_entity_bean> data;
	
	public class Judge_zhixing_bukong_dong_entity_bean{
		public String bzxrzh,ah,bz,cbrmc,eddjje,djzt,xh,bzxrmc,yedjje;
		public String sqdjsj,zx_cjjlsj,khyhmc,djjsrq;
	}
}
