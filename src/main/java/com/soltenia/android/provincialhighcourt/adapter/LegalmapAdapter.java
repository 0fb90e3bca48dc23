/*
 * Provides list-mode rows for LegalmapBean.Legalmap entries using the shared legal_* layout ids.
 * The address goes through HTML-to-text conversion, and the phone, court name and svpic image are
 * set directly.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.text.Html;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.LegalmapBean;

import java.util.List;

/**
 * 法律地图  列表模式
 * Name LegalmapAdapter.java
 */
public class LegalmapAdapter extends CommonAdapter<LegalmapBean.Legalmap> {
    public LegalmapAdapter(Context context, List<LegalmapBean.Legalmap> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, LegalmapBean.Legalmap bean) {
        // Html.fromHtml strips markup, so "<br>A" shows as "A"; without it, tags would appear
        // literally in the row.
        holder.setText(R.id.legal_address, Html.fromHtml(bean.address).toString());
        // xfdh fills the phone slot and fymc fills the name slot; neither is formatted.
        holder.setText(R.id.legal_phone,bean.xfdh);
        holder.setText(R.id.legal_courtname,bean.fymc);
        holder.setImageviewLoaders(R.id.legal_image,bean.svpic);
    }
}
