/*
 * Binds each SeeCase bean's title into the seecase_name view of the caller's row layout. Inflating
 * and reusing rows are left to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.SeeCasebean;

import java.util.List;

public class SeeCase_Adapter extends CommonAdapter<SeeCasebean.SeeCase> {
    public SeeCase_Adapter(Context context, List<SeeCasebean.SeeCase> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, SeeCasebean.SeeCase bean) {
        // Set on every bind, so a reused row always shows this bean's title.
        holder.setText(R.id.seecase_name, bean.title);
    }
}
