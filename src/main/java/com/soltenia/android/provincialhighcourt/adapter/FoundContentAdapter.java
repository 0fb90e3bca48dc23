/*
 * Fills one list row per FoundContentbean.FoundContent by copying its title and content into two
 * text views and passing its pic value to the holder's image loader. All per-row work is in
 * getViewItem; the constructor only forwards its arguments to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.FoundContentbean;

import java.util.List;

/**
 * 副标题带pic
 * Name FoundContentAdapter.java
 */
public class FoundContentAdapter extends CommonAdapter<FoundContentbean.FoundContent> {
    /**
     * The layout named by layoutItemID needs the foundlist_titlename, foundlist_content and
     * foundlist_imageview ids, because getViewItem writes to all three.
     */
    public FoundContentAdapter(Context context, List<FoundContentbean.FoundContent> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, FoundContentbean.FoundContent bean) {

        holder.setText(R.id.foundlist_titlename, bean.title);
        holder.setText(R.id.foundlist_content, bean.content);
        holder.setImageviewLoader(R.id.foundlist_imageview, bean.pic);
    }
}
