/*
 * Carries a data list of flat records with fourteen string fields, among them several codes and
 * time strings.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class ExternalDatabean implements Serializable {
	
	public List<ExternalData> data;
	
	public class ExternalData{
		/**
		 * 市编码
		 */
		public String city;
		/**
		 * 区县编码
		 */
		public String code;
		public String shjg;
		public String cltime;
		public String id;
		/**
		 * 省份编码
		 */
		public String area;
		/**
		 * This is stored apart from id, and the class does nothing to tie the two together.
		 */
		public String eid;
		/**
		 * 标题
		 */
		public String name;
		public String shpc;
		public String zzxx;
		public String sfgq;
		public String cjjltime;
		public String wtzt;
		public String zhgxtime;
	}

}
