/*
 * Wraps a data list of contact records made only of public String fields, with no behavior of
 * their own.
 */
package com.soltenia.android.membernpc.bean;

import java.io.Serializable;
import java.util.List;

public class ExezhixingTxlBean implements Serializable{
	public List<ExezhixingTxl> data;
	public class ExezhixingTxl{
		public String xm,zw,phone;//姓名
		public String bm,tel,yb;//部门
		public String fydm,fyjc;//法院代码
		public String xh;//序号
	}
}
