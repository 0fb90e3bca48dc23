/*
 * Shows CommutationBook entries in a list, one row per entry, with its AH as the title and its
 * CreateTime as the date line; CommonAdapter does the row inflation and view reuse.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.CommutationBookbean;

import java.util.List;

/**
 * 减刑假释 文书适配器
 *
 *
 */
public class CommutationBookAdapter extends
        CommonAdapter<CommutationBookbean.CommutationBook> {

    public CommutationBookAdapter(Context context,
                                  List<CommutationBookbean.CommutationBook> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    /**
     * Both views are set on every call, so a recycled row never keeps the text of its previous
     * item.
     */
    @Override
    public void getViewItem(ViewHolder holder,
                            CommutationBookbean.CommutationBook item) {
        holder.setText(R.id.jianxing_book_title, item.AH);
        holder.setText(R.id.jianxing_book_time, item.CreateTime);
    }
}
