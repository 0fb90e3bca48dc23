/*
 * Passes context, list and row layout id up to CommonAdapter; getViewItem writes each innermost
 * SSSon bean's area_name into the court_name_itemtv view of the row holder it is given.
 */
package com.soltenia.android.membernpc.adapter;

import android.content.Context;

import com.soltenia.android.membernpc.bean.Databean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class FourAdapter extends CommonAdapter<Databean.Databeans.Son.SSon.SSSon> {

    public FourAdapter(Context context, List<Databean.Databeans.Son.SSon.SSSon> list,
                       int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Databean.Databeans.Son.SSon.SSSon bean) {
        holder.setText(R.id.court_name_itemtv, bean.area_name);
    }
}
