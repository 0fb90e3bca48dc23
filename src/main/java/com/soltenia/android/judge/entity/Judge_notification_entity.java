/*
 * Holds a notification's id, title, content, time and status as strings; the id getter is spelled
 * getnId, and status is compared as text.
 */
package com.soltenia.android.judge.entity;

/**
 * 通知消息，status 为 "0" 表示未读
 */
public class Judge_notification_entity {
	private String nId, title, content, time, status;

	public String getnId() {
		return nId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public String getStatus() {
		return status;
	}
}
