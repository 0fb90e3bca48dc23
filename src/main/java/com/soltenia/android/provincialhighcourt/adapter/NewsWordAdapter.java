/*
 * Binds NewsWordbean.NewsWord items so that each row shows its h_title behind a fixed "附件：" label
 * in lawsuitbook_title. The constructor forwards the list and layout id to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.widget.TextView;

import com.soltenia.android.judge.entity.NewsWordbean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class NewsWordAdapter extends CommonAdapter<NewsWordbean.NewsWord>{
    public NewsWordAdapter(Context context, List<NewsWordbean.NewsWord> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, NewsWordbean.NewsWord bean) {

        // Concatenation means a null h_title displays as "附件：null" rather than failing.
        holder.setText(R.id.lawsuitbook_title,"附件："+bean.h_title);
        TextView tv = new TextView(context);
        tv.setTextColor(0xff0085cf);


    }
}
