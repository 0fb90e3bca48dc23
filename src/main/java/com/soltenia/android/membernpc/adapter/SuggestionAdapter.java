/*
 * Binds suggestion records to list rows through CommonAdapter with a caller-supplied row layout;
 * for each record getViewItem hands the title and the time to holder.setText for the two row
 * views, so id, content and telnum never appear.
 */
package com.soltenia.android.membernpc.adapter;

import android.content.Context;

import com.soltenia.android.membernpc.bean.SuggestDatabean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class SuggestionAdapter extends CommonAdapter<SuggestDatabean.SuggestData>{

    public SuggestionAdapter(Context context, List<SuggestDatabean.SuggestData> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, SuggestDatabean.SuggestData item) {
        holder.setText(R.id.jianxing_book_title,item.title);
        holder.setText(R.id.jianxing_book_time, item.time);
    }
}
