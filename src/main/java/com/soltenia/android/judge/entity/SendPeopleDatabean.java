/*
 * Serializable holder for a list of three-field string records; the list and every field stay null
 * until assigned.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

public class SendPeopleDatabean implements Serializable {
		public List<SendPeopleData> data;
		public class SendPeopleData implements Serializable {
			public String appid;
			public String fymc;
			public String xm;
		}
}
