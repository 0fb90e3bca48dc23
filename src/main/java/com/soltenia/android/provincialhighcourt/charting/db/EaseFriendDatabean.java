/*
 * Serializable holder for the contact list; each entry carries one contact's chat user name,
 * display name and avatar address.
 */
package com.soltenia.android.provincialhighcourt.charting.db;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表
 *
 */
public class EaseFriendDatabean implements Serializable {

	public List<EaseFriendData> data;

	public class EaseFriendData {
		public String zybm;	//工号，即聊天用户名
		public String xm;	//姓名
		public String pic;	//头像
	}
}
