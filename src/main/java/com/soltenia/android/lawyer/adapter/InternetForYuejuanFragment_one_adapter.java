/*
 * Five-row adapter from InternetForDijiao_one; every row inflates
 * internetforyuejuan_one_listview_item and shows no data.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 网上阅卷列表：固定 5 行，只换了行布局
 */
public class InternetForYuejuanFragment_one_adapter extends InternetForDijiao_one {

    public InternetForYuejuanFragment_one_adapter(Context mContext) {
        super(mContext, R.layout.internetforyuejuan_one_listview_item);
    }
}
