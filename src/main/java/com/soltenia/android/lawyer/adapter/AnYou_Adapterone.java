/*
 * Single-choice list adapter over Lawyer_Anyou_Son items; SelectItemAdapter handles the rows and
 * the highlight, and each row shows aymc.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.Lawyer_Anyou_One;

import java.util.List;

/**
 * 案由第一级列表，选中的一行高亮
 */
public class AnYou_Adapterone extends SelectItemAdapter<Lawyer_Anyou_One.Lawyer_Anyou_Son> {

    public AnYou_Adapterone(Context context, List<Lawyer_Anyou_One.Lawyer_Anyou_Son> list) {
        super(context, list);
    }

    @Override
    protected String label(Lawyer_Anyou_One.Lawyer_Anyou_Son item) {
        return item.aymc;
    }
}
