/*
 * Holds one text value, exposed read-only through getText.
 */
package com.soltenia.android.lawyer.entity;

/**
 * 新闻栏目标题
 */
public class NewsEntity {

    private String text;

    public String getText() {
        return text;
    }
}
