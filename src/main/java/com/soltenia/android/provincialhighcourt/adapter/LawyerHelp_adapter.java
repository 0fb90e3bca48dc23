/*
 * Shows LaywyerHelpEntity.LaywyerHelpBean entries as a text-only list: each row gets only the
 * bean's title, written into judge_jinengshouce_item_text.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.LaywyerHelpEntity;

import java.util.List;

/**
 * 调解员 列表
 * Name LawyerHelp_adapter.java
 */
public class LawyerHelp_adapter extends CommonAdapter<LaywyerHelpEntity.LaywyerHelpBean> {
    /**
     * Raw List parameter; elements must be LaywyerHelpBean for getViewItem to receive them.
     */
    public LawyerHelp_adapter(Context context, List lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, LaywyerHelpEntity.LaywyerHelpBean bean) {
        // title is the only field used, so address, tel and svpic are ignored in this mode.
        holder.setText(R.id.judge_jinengshouce_item_text,bean.title);

    }
}
