/*
 * The public list data holds inner beans with the same sixteen string fields as
 * Judge_wangshangyuejuan_zhi_bean, but as a distinct type.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_zhixing_anjianchaxun_entity {
	public List<Judge_zhixing_anjianchaxun_bean> data;
	
	public class Judge_zhixing_anjianchaxun_bean{
		public String ajzt_mc, xh,fymc, ajzt,ah, s_sqr, sanh,sabh,s_bzxr, cbbm,cbrdm , status,cbr_mc , fydm, cbbm_mc,ysahdm;
	}
}
