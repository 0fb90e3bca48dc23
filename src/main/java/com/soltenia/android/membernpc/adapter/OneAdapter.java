/*
 * Binds top-level Databean entries to list rows through CommonAdapter with a row layout chosen by
 * the caller; getViewItem passes each entry's title to holder.setText for the court_name_itemtv
 * view, leaving key and son unused.
 */
package com.soltenia.android.membernpc.adapter;

import android.content.Context;

import com.soltenia.android.membernpc.bean.Databean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class OneAdapter extends CommonAdapter<Databean.Databeans>{

    public OneAdapter(Context context, List<Databean.Databeans> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Databean.Databeans item) {
        holder.setText(R.id.court_name_itemtv, item.title);
    }
}
