/*
 * Single-choice list adapter over Lawyer_Anyou_SSon's nested Lawyer_Anyou_SSSon items;
 * SelectItemAdapter builds and highlights the rows, and each row shows aymc.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.Lawyer_Anyou_One;

import java.util.List;

/**
 * 案由第三级列表，选中的一行高亮
 */
public class AnYou_Adapterthree extends SelectItemAdapter<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon> {

    public AnYou_Adapterthree(Context context, List<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon> list) {
        super(context, list);
    }

    @Override
    protected String label(Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon item) {
        return item.aymc;
    }
}
