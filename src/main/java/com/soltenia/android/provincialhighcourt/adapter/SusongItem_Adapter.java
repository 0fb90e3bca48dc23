/*
 * Fills the nested rows of the lawsuit case list, one per DSRModelsData party entry, with its SSDW
 * and MC values. Rows come from the layout the caller passes, which SuSongCase_Adapter sets to
 * susonglistview_item_item.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.DSRModelsDatabean;

import java.util.List;

public class SusongItem_Adapter extends CommonAdapter<DSRModelsDatabean.DSRModelsData> {
    public SusongItem_Adapter(Context context, List<DSRModelsDatabean.DSRModelsData> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, DSRModelsDatabean.DSRModelsData bean) {
        // SSDW goes to susong_item_dsr and MC to susong_item_personneam; both ids must exist in
        // the supplied layout.
        holder.setText(R.id.susong_item_dsr,bean.SSDW);
        holder.setText(R.id.susong_item_personneam,bean.MC);
    }
}
