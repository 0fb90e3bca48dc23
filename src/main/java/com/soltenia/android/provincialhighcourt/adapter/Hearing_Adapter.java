/*
 * Lists hearing entries as two plain text lines per row, Title and Time, written unchanged into
 * hearing_textview_item and hearing_times_item. CommonAdapter receives the list and layout id
 * through the constructor.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.HearingDatabean;

import java.util.List;

public class Hearing_Adapter extends CommonAdapter<HearingDatabean.HearingData> {

    public Hearing_Adapter(Context context, List<HearingDatabean.HearingData> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    //适配item
    @Override
    public void getViewItem(ViewHolder holder, HearingDatabean.HearingData bean) {
        // Neither field gets a label or any formatting, so each row shows exactly the strings the
        // bean carries.
        holder.setText(R.id.hearing_textview_item, bean.Title);
        holder.setText(R.id.hearing_times_item, bean.Time);
    }
}
