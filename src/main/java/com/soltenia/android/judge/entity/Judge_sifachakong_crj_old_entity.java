/*
 * The public list son holds inner beans, each with eight public string fields that callers set and
 * read directly, with no accessors.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_sifachakong_crj_old_entity {

	public List<Judge_sifachakong_crj_old_bean> son;
	
	public class Judge_sifachakong_crj_old_bean{
		public String Cgrq,Crjzjhm,Crjzjmc,Qzzl,Wld,Xm,Xqpcs,Type;
	}
	
}
