/*
 * Builds image-only rows: each FoundDatabean.FoundData contributes just its pic, loaded into
 * courtimage_item_imageview, and no text is set.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.FoundDatabean;

import java.util.List;

/**
 * Name Found_Adapter.java
 */
public class Found_Adapter extends CommonAdapter<FoundDatabean.FoundData> {

    @Override
    public void getViewItem(ViewHolder holder, FoundDatabean.FoundData bean) {
        // pic is the only bean field read, so a bean with other fields filled still shows nothing
        // but its image.
        holder.setImageviewLoaders(R.id.courtimage_item_imageview, bean.pic);
    }

    /**
     * Forwards the data list and row layout id unchanged; the layout must contain
     * courtimage_item_imageview.
     */
    public Found_Adapter(Context context, List<FoundDatabean.FoundData> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);

    }
}
