/*
 * The public list data holds inner beans with sixteen public string fields. Because the bean is a
 * non-static inner class, creating one needs an enclosing instance.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_wangshangyuejuan_zhi_entity {
	public List<Judge_wangshangyuejuan_zhi_bean> data;
	public class Judge_wangshangyuejuan_zhi_bean{
		 public String ajzt_mc, xh , fymc, ajzt, ah, s_sqr, sanh,s_bzxr, cbbm,cbrdm , status,cbr_mc, fydm, cbbm_mc,ysahdm, sabh;
	}
}
