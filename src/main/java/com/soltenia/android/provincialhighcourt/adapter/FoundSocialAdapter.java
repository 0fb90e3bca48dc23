/*
 * Shows one row per FoundWeixinDatabean.FoundWeixinData. The title goes into the title view, the
 * link string into the content view, and pic into the image view through setImageviewLoaders. The
 * constructor only hands the list and layout id to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.FoundWeixinDatabean;

import java.util.List;

/**
 * 微信列表
 * Name FoundSocialAdapter.java
 */
public class FoundSocialAdapter extends CommonAdapter<FoundWeixinDatabean.FoundWeixinData> {
    public FoundSocialAdapter(Context context, List<FoundWeixinDatabean.FoundWeixinData> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, FoundWeixinDatabean.FoundWeixinData bean) {
        holder.setText(R.id.foundlist_titlename, bean.title);
        // The content view is made non-focusable before its text is set. In an Android list, a
        // focusable child can take focus from the row and stop the row's own item clicks from
        // firing.
        holder.getView(R.id.foundlist_content).setFocusable(false);
        // The content slot shows the raw link value, not a text body.
        holder.setText(R.id.foundlist_content, bean.link);
        holder.setImageviewLoaders(R.id.foundlist_imageview, bean.pic);
    }
}
