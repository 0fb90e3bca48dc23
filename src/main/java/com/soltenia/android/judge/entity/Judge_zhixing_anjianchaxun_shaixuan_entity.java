/*
 * The public list data holds inner beans, each with six public string fields and no accessors.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_anjianchaxun_shaixuan_entity {
	public List<Judge_zhixing_anjianchaxun_shaixuan_bean> data;
	
	public class Judge_zhixing_anjianchaxun_shaixuan_bean{
		public String name,xh,zybm,cbr_mc,fg_userid,ajzh;
	}
}
