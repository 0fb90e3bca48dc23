/*
 * Shows a list of Judge_jinengshouce entries using only each entry's getH_title value as the row
 * text.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_jinengshouce;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 技能手册适配器
 *
 */
public class Judge_jinengshouce_adapter extends CommonAdapter<Judge_jinengshouce> {

    public Judge_jinengshouce_adapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Only judge_jinengshouce_item_text is filled; no other value of the entry reaches the row.
     */
    @Override
    public void getViewItem(ViewHolder holder, Judge_jinengshouce bean) {
        holder.setText(R.id.judge_jinengshouce_item_text, bean.getH_title());
    }
}
