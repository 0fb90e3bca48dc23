/*
 * The public list data holds inner beans with sixteen public string fields, accessed directly and
 * null until assigned.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_Bukong_entity {
	public List<Judge_zhixing_Bukong_entity_bean> data;
	
	public class Judge_zhixing_Bukong_entity_bean{
		public String bbkrxm,bz,xh,zfyj,xkrybh,bxcksy,bkjgjsrlxdh,sqsx;
		public String bbkrzjhm,cxyy,czcsyq,zt,sqsj,bkjgjsrjgmc,bkjgjsrxm,sjc;
	}
}
