/*
 * Carries the contact rows MailListAdapter reads: its labels and calls use name, job, jobtel and
 * phone.
 */
package com.soltenia.android.membernpc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录的实体类
 *
 */
public class MailListDatabean implements Serializable{
	public List<MailListData> data;
	public class MailListData{
		public String id,name,job,court;//ID,姓名,职务,法院
		public String phone,jobtel,time;//手机,电话,时间
	}
}
