/*
 * A news column's id and display text, both strings, read-only.
 */
package com.soltenia.android.judge.entity;

/**
 * 资讯栏目
 */
public class XinwenLanmu {
	private String id, text;

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
