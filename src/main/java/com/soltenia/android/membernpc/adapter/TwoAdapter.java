/*
 * Binds second-level area records (Databean.Databeans.Son) to rows through CommonAdapter with a
 * layout chosen by the caller; getViewItem shows only area_name, via holder.setText on
 * right_listview_courtnametv, leaving the id and type fields off the row.
 */
package com.soltenia.android.membernpc.adapter;

import android.content.Context;

import com.soltenia.android.membernpc.bean.Databean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class TwoAdapter extends CommonAdapter<Databean.Databeans.Son>{
    public TwoAdapter(Context context, List<Databean.Databeans.Son> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }
    @Override
    public void getViewItem(ViewHolder holder, Databean.Databeans.Son item) {
        holder.setText(R.id.right_listview_courtnametv,item.area_name);
    }
}
