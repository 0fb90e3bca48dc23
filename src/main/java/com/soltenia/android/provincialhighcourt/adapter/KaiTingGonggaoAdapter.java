/*
 * Lists KaitingGonggaobean.KaitingGonggao notices as single-line rows, writing NoticeTitle into
 * textview_children. The constructor just forwards its arguments to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.KaitingGonggaobean;

import java.util.List;

public class KaiTingGonggaoAdapter extends CommonAdapter<KaitingGonggaobean.KaitingGonggao> {
    public KaiTingGonggaoAdapter(Context context, List<KaitingGonggaobean.KaitingGonggao> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, KaitingGonggaobean.KaitingGonggao bean) {
        // The title is shown as is, with no label or trimming.
        holder.setText(R.id.textview_children, bean.NoticeTitle);
    }
}
