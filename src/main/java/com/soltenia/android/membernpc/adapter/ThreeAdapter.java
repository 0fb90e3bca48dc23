/*
 * Binds third-level area records (Databean.Databeans.Son.SSon) to rows through CommonAdapter;
 * getViewItem gives each record's area_name to holder.setText for court_name_itemtv, the same view
 * id OneAdapter uses for titles.
 */
package com.soltenia.android.membernpc.adapter;

import android.content.Context;

import com.soltenia.android.membernpc.bean.Databean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class ThreeAdapter extends CommonAdapter<Databean.Databeans.Son.SSon>{

    public ThreeAdapter(Context context, List<Databean.Databeans.Son.SSon> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Databean.Databeans.Son.SSon item) {
        holder.setText(R.id.court_name_itemtv, item.area_name);
    }
}
