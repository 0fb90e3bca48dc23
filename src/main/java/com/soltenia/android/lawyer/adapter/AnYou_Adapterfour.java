/*
 * Single-choice list adapter over Lawyer_Anyou_SSSSon items, nested inside Lawyer_Anyou_SSSon.
 * SelectItemAdapter builds and highlights the rows, each row shows aymc, and rows follow the given
 * list's order.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.Lawyer_Anyou_One;

import java.util.List;

/**
 * 案由第四级列表，选中的一行高亮
 */
public class AnYou_Adapterfour extends SelectItemAdapter<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon.Lawyer_Anyou_SSSSon> {

    public AnYou_Adapterfour(Context context, List<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon.Lawyer_Anyou_SSSSon> list) {
        super(context, list);
    }

    @Override
    protected String label(Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon.Lawyer_Anyou_SSSSon item) {
        return item.aymc;
    }
}
