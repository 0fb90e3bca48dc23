/*
 * Lists Kaoqinjilu.Kaoqinjiludata entries, one row each, showing only the cdatetime field.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Kaoqinjilu;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 考勤记录适配器
 */
public class Judge_kaoqinjilu_adapter extends CommonAdapter<Kaoqinjilu.Kaoqinjiludata>{
    public Judge_kaoqinjilu_adapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * No formatting is applied, so the row text matches cdatetime as delivered in the entity.
     */
    @Override
    public void getViewItem(ViewHolder holder,Kaoqinjilu.Kaoqinjiludata bean) {
        holder.setText(R.id.judge_fayuandiaoyan_text,bean.cdatetime);
    }
}
