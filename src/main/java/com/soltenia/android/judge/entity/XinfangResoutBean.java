/*
 * Serializable holder for a list of inner records of twenty-seven public string fields, with no
 * methods or checks.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

/**来访人员结果*/
public class XinfangResoutBean implements Serializable {
	public List<XinfangResout> data;
	public class XinfangResout implements Serializable{
		public String dz;
		public String lxdh;
		public String nl;
		public String xb;
		public String xfrlx;
		public String xfrsf;
		public String xh;
		public String xm;//姓名
		/**
		 * A count like this is held as a string, so callers must parse it and handle null or
		 * non-numeric text.
		 */
		public String bcxfrs;//参与人数
		public String sfsxpj;
		public String zjhm;//证件号码
		public String zjzl;//证件种类
		public String hjszd;//户籍所在地
		public String xfajzt;//信访案件状态
		public String xftj;//信访途径
		public String xfah;//信访案号
		public String ajlb;
		public String jafs;
		public String jbfy;
		public String mdjhcd;
		public String saah;
		public String sfbfyaj;
		public String sfzjf;
		public String spcx;
		public String xflsh;
		public String xftz;
		public String ydsrgx;
	}
}
