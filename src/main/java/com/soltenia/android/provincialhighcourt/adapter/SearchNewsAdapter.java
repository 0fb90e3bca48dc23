/*
 * Shows each AdvListviewdata bean as a title and time. It writes them into the photonews_title and
 * photonews_times views of whatever row layout the caller supplies to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.AdvListviewdatabean;

import java.util.List;

public class SearchNewsAdapter extends CommonAdapter<AdvListviewdatabean.AdvListviewdata> {
    public SearchNewsAdapter(Context context, List<AdvListviewdatabean.AdvListviewdata> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, AdvListviewdatabean.AdvListviewdata bean) {
        // The row layout given to the constructor must contain both of these ids.
        holder.setText(R.id.photonews_title, bean.title);
        holder.setText(R.id.photonews_times, bean.time);
    }
}
