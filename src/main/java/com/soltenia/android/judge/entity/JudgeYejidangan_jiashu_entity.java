/*
 * Wraps a data list of records with ten public string fields. It has no methods and, unlike
 * several neighbouring holders, does not implement Serializable.
 */
package com.soltenia.android.judge.entity;

import java.util.List;

//业绩档案-家属-实体类
public class JudgeYejidangan_jiashu_entity {
	public List<JudgeYejidangan_jiashu_bean> data;
	
	public class JudgeYejidangan_jiashu_bean{
		public String cw;
		public String jscsny;
		public String jsdh;
		public String jsgzdw;
		public String jsxm;
		public String jszw;
		public String jszzmm;
		public String xh;
		public String zdbh;
		public String zybm;
	}
}
