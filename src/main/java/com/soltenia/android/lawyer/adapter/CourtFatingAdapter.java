/*
 * Single-choice list adapter over CourtNamebean.CourtName.FaTing items; SelectItemAdapter builds
 * the rows and highlights the selected one, and each row's text is ls_ftjc.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;

import java.util.List;

/**
 * 法院下属法庭列表（法庭简称），选中的一行高亮
 */
public class CourtFatingAdapter extends SelectItemAdapter<CourtNamebean.CourtName.FaTing> {

    public CourtFatingAdapter(Context context, List<CourtNamebean.CourtName.FaTing> list) {
        super(context, list);
    }

    @Override
    protected String label(CourtNamebean.CourtName.FaTing item) {
        return item.ls_ftjc;
    }
}
