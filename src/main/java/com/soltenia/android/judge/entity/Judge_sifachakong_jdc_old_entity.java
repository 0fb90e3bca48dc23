/*
 * The public list son holds inner beans, each with fourteen public string fields read and written
 * directly, with no accessors.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

public class Judge_sifachakong_jdc_old_entity{
	public List<Judge_sifachakong_jdc_old_bean> son;
	
	public class Judge_sifachakong_jdc_old_bean{
		public String Clccrq,Cllx,Clpp,Clsbh,Clsyxz,Clxh,Cph,Csys,Fdjh,Hpzl,Jdczt,Type;
		public String Zcdjjg,Zcdjrq;
	}
}
