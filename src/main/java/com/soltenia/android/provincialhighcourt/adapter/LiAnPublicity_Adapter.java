/*
 * Renders LiAnGongsDatabean.LiAnGongsData items as one-line rows, writing ParoleTitle into
 * right_listview_courtnametv. The constructor forwards its arguments to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.LiAnGongsDatabean;

import java.util.List;

/**
 * 法院立案公示
 * Name LiAnPublicity_Adapter.java
 */
public class LiAnPublicity_Adapter extends CommonAdapter<LiAnGongsDatabean.LiAnGongsData> {
    public LiAnPublicity_Adapter(Context context, List<LiAnGongsDatabean.LiAnGongsData> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, LiAnGongsDatabean.LiAnGongsData bean) {
        // ParoleTitle is the only bean field displayed; no label is added and nothing is trimmed.
        holder.setText(R.id.right_listview_courtnametv,bean.ParoleTitle);
    }
}
