/*
 * Shows one line per JudicialFilebean.JudicialFile: its NoticeTitle written into
 * JudicialFile_item_textview. The constructor passes the list and layout id to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.JudicialFilebean;

import java.util.List;

/**
 * Name JudicialFile_Adapter.java
 */
public class JudicialFile_Adapter extends CommonAdapter<JudicialFilebean.JudicialFile>{
    public JudicialFile_Adapter(Context context, List<JudicialFilebean.JudicialFile> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, JudicialFilebean.JudicialFile bean) {
        // NoticeTitle is the only field read, so the layout needs just this one text id.
        holder.setText(R.id.JudicialFile_item_textview,bean.NoticeTitle);
    }
}
