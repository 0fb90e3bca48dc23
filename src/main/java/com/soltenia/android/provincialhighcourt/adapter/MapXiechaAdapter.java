/*
 * Maps each MapxiechaBean.Mapxiecha onto the same legal_* row ids as the other map adapters. The
 * HTML address is flattened to text, phone and name are copied directly, and svpic is loaded as
 * the image.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.text.Html;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.MapxiechaBean;

import java.util.List;

/**
 * Name MapXiechaAdapter.java
 */
public class MapXiechaAdapter extends CommonAdapter<MapxiechaBean.Mapxiecha>{
    public MapXiechaAdapter(Context context, List<MapxiechaBean.Mapxiecha> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, MapxiechaBean.Mapxiecha bean) {
        // toString on the parsed HTML keeps only the visible text, so "<i>B</i>" becomes "B".
        holder.setText(R.id.legal_address, Html.fromHtml(bean.address).toString());
        // The phone is shown as given; no digit filtering happens here.
        holder.setText(R.id.legal_phone,bean.phone);
        holder.setText(R.id.legal_courtname,bean.name);
        holder.setImageviewLoaders(R.id.legal_image,bean.svpic);
    }
}
