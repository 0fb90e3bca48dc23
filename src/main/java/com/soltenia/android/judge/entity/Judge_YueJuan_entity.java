package com.soltenia.android.judge.entity;

import java.util.List;

//阅卷界面
public class Judge_YueJuan_entity {
	public List<Judge_YueJuan> data;

	/**
	 * Non-static inner class, so an instance needs an enclosing Judge_YueJuan_entity.
	 */
	public class Judge_YueJuan {
		public String ah;
		public String ahdm;
		public String clbt;
		public String filename;
		public String fybm1;
		public String jzlb;
		public String lsh;
		public String pgtype;
		public String xh;
		public String yema;
		public String ztitle;
	}
}
