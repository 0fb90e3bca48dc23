/*
 * Shows one row per GongzitiaoData entry, pairing its FieldName with its Value in the item layout
 * given through the constructor's itemLayoutId.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_Gongzitiao_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_gongzitiao_adapter_one extends
        CommonAdapter<Judge_Gongzitiao_entity.GongzitiaoData> {

    public Judge_gongzitiao_adapter_one(Context context, List<Judge_Gongzitiao_entity.GongzitiaoData> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

    }


    /**
     * Both public fields go to holder.setText with no formatting here, so Value appears in the row
     * just as the entity holds it.
     */
    @Override
    public void getViewItem(ViewHolder holder, Judge_Gongzitiao_entity.GongzitiaoData bean) {
        holder.setText(R.id.item_moneyname,bean.FieldName);
        holder.setText(R.id.item_money,bean.Value);
    }

}
