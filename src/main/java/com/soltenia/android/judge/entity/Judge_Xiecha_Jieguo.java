package com.soltenia.android.judge.entity;

import java.util.List;

//新协查-实体类
public class Judge_Xiecha_Jieguo {
	public List<Judge_Xiecha_Jieguo_bean> data;

	/**
	 * Non-static inner class with String fields only, one per list entry.
	 */
	public class Judge_Xiecha_Jieguo_bean {
		public String cxbh;
		public String cxzt;
		public String fkjg;
		public String fkrq;
		public String fydm;
		public String fymc;
		public String gafw;
		public String mxxh;
		public String sabh;
		public String sanh;
		public String xh;
		public String xzdw;
		public String xzdwdm;
		public String xzdwfl;
		public String xzdwflmc;
		public String zx_cjjlsj;
		public String zx_gxjlsj;
	}
}
