/*
 * Binds search results to rows through the shared CommonAdapter, which supplies the list, the row
 * layout and the view holder; only the per-row binding is defined here.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.PhoneListFirstDatabean;

import java.util.List;

/**
 * 搜索数据的adapter
 *
 */
public class SearchListDataAdapter extends CommonAdapter<PhoneListFirstDatabean.PhoneListFirstData> {

    public SearchListDataAdapter(Context context, List<PhoneListFirstDatabean.PhoneListFirstData> list,
            int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, PhoneListFirstDatabean.PhoneListFirstData bean) {
        // Each row title joins the court name and the department name with "---": fymc X and bm_mc
        // Y give "X---Y".
        holder.setText(R.id.lawsuitbook_title, bean.fymc + "---" + bean.bm_mc);
    }

}
