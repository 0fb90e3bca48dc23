/*
 * The public list son holds inner beans, each exposing ten public string fields that callers set
 * and read directly.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_sifachakong_hj_old_entity {
	public List<Judge_sifachakong_hj_old_bean> son;
	
	public class Judge_sifachakong_hj_old_bean{
		public String Bcrzp,Hh,Hyzk,Hzhhzgx,Jg,Mz,Whcd,Xqpcs,Zz,Type;
	}
	
}
