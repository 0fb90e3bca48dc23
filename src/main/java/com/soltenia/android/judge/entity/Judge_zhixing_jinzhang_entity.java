/*
 * The public list data holds inner beans with twenty-two public string fields, read and written
 * directly with no accessors.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_jinzhang_entity {
	public List<Judge_zhixing_jinzhang_entity_bean> data;
	
	public class Judge_zhixing_jinzhang_entity_bean{
		public String xnzh,zx_cjjlsj,cbfy,sjye,fkzh,xh, je,rq,dzfs,aklb, djrq,kyye, jzxh;
		public String bgbz,hsfs,fydm,djr,bz,fkr,ah,kxlb,sabh;
	}
}
