/*
 * Five-row adapter from InternetForDijiao_one whose every row inflates
 * internetforguanliananjian_one_listview_item with nothing bound.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 关联案件列表：固定 5 行，只换了行布局
 */
public class InternetForGuanliananjian_one_adapter extends InternetForDijiao_one {

    public InternetForGuanliananjian_one_adapter(Context mContext) {
        super(mContext, R.layout.internetforguanliananjian_one_listview_item);
    }
}
