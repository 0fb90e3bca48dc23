/*
 * One carousel item: an image URL with getter and setter, and a caption that can only be set.
 */
package com.soltenia.android.provincialhighcourt.carouselfigure;

/**
 * 轮播图的一项：图片地址和说明文字
 */
public class ADInfo {
	private String url;
	private String content;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
