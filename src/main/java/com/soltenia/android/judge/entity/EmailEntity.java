/*
 * Holds one mail's message id, sender, recipients, copy list, subject, date and description as
 * strings, read through getters only.
 */
package com.soltenia.android.judge.entity;

/**
 * 邮件列表中的一封邮件
 */
public class EmailEntity {
	private String message_id, from, to, cc, subject, date, desc;

	public String getMessage_id() {
		return message_id;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getCc() {
		return cc;
	}

	public String getSubject() {
		return subject;
	}

	public String getDate() {
		return date;
	}

	public String getDesc() {
		return desc;
	}
}
