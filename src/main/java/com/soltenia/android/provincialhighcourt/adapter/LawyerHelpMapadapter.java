/*
 * Fills map-mode rows for LaywyerHelpEntity.LaywyerHelpBean entries. The HTML address is converted
 * to plain text, tel and title are set directly, and svpic is loaded into legal_image.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.text.Html;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.LaywyerHelpEntity;

import java.util.List;

/**
 * 调解员 地图模式
 * Name LawyerHelpMapadapter.java
 */
public class LawyerHelpMapadapter extends CommonAdapter<LaywyerHelpEntity.LaywyerHelpBean> {
    /**
     * Accepts a raw List; the items must be LaywyerHelpBean, since getViewItem is typed on that
     * class.
     */
    public LawyerHelpMapadapter(Context context, List lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, LaywyerHelpEntity.LaywyerHelpBean bean) {
        // fromHtml followed by toString drops tags and keeps only the text, so "<p>X</p>" displays
        // as "X".
        holder.setText(R.id.legal_address, Html.fromHtml(bean.address).toString());
        // Unlike LawFirmMapAdapter, the phone string is shown unfiltered, keeping any dashes or
        // spaces.
        holder.setText(R.id.legal_phone,bean.tel);
        holder.setText(R.id.legal_courtname,bean.title);
        holder.setImageviewLoaders(R.id.legal_image,bean.svpic);
    }
}
