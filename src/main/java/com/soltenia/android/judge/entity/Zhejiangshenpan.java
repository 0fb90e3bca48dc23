/*
 * One article's title and page address; the list fragment passes both to the viewer.
 */
package com.soltenia.android.judge.entity;

/**
 * 浙江审判条目
 */
public class Zhejiangshenpan {
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
