/*
 * One skill-manual entry's title and content, both strings, exposed by getters only.
 */
package com.soltenia.android.judge.entity;

/**
 * 技能手册条目
 */
public class Judge_jinengshouce {
	private String h_title;
	private String h_content;

	public String getH_title() {
		return h_title;
	}

	public String getH_content() {
		return h_content;
	}
}
