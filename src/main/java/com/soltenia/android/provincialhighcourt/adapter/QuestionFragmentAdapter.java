/*
 * Binds each QuestionData bean's title to the seecase_name text view. It relies on CommonAdapter
 * to inflate and reuse the row layout passed to the constructor.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.QuestionDatabean;

import java.util.List;

public class QuestionFragmentAdapter extends CommonAdapter<QuestionDatabean.QuestionData> {
    public QuestionFragmentAdapter(Context context, List<QuestionDatabean.QuestionData> list, int layoutItemId) {
        super(context,list,layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, QuestionDatabean.QuestionData bean) {
        // Only the title is shown; any other bean fields are not used by this row.
        holder.setText(R.id.seecase_name, bean.title);
    }

}
