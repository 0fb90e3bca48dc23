/*
 * Wraps an array of NewsEntity behind a getter and setter; the array is stored and returned as
 * given, not copied.
 */
package com.soltenia.android.lawyer.entity;

public class NewsTitleList {
    private NewsEntity[] newsList;

    public NewsEntity[] getNewsList() {
        return newsList;
    }

    public void setNewsList(NewsEntity[] newsList) {
        this.newsList = newsList;
    }
}
