/*
 * The public list data holds inner beans with fourteen public string fields.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

public class Judge_zhixing_guanlian_entity {
	public List<Judge_zhixing_guanlian_entity_bean> data;
	
	/**
	 * The bean declares Serializable without a serialVersionUID, so the JVM derives one from the
	 * class shape, and adding or renaming a field changes it.
	 */
	public class Judge_zhixing_guanlian_entity_bean implements Serializable{
		public String ajzt_mc, xh,fymc, ajzt,ah, s_sqr, sanh,sabh,s_bzxr;
		public String cbbm,cbrdm,cbr_mc,fydm,cbbm_mc;
	}
}
