/*
 * The public list data holds inner beans with twenty-nine public string fields, so any number
 * among them must be parsed before arithmetic.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_chuzhang_entity {
	public List<Judge_zhixing_chuzhang_entity_bean> data;
	
	public class Judge_zhixing_chuzhang_entity_bean{
		public String blxh,bzjje,czrq,qtje,spr, msccje,jzxh,zx_gxjlsj,czfs,ssfje,ah, je;
		public String khyh,zxfje,cbfy,zxsqfje,skzh,skr,yhzh,xh,khmc,sprq, zt,sfdm,spqk,fjje,fydm,sanh,sabh;
	}
}
