/*
 * Reuses InternetForDijiao_one as it is, only handing its constructor the context and the
 * wait_for_file_item layout resource.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 待立案列表：固定 5 行，只换了行布局
 */
public class WaitForFileAdapter extends InternetForDijiao_one {

    public WaitForFileAdapter(Context mContext) {
        super(mContext, R.layout.wait_for_file_item);
    }
}
