/*
 * Wraps a data list of contact records made only of public String fields, grouped as the inline
 * comments describe.
 */
package com.soltenia.android.membernpc.bean;

import java.io.Serializable;
import java.util.List;

public class EexbeiqinphoneBean implements Serializable{
	public List<Eexbeiqinphone> data;
	public class Eexbeiqinphone{
		public String xm,zwmc,bmmc;//姓名
		public String fymc,fydm;//法院名称
		public String sjhm,phone;//电话
		public String xh;//序号
	}
}
