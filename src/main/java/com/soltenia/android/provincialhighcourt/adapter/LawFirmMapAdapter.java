/*
 * Fills the map-mode row for a LawfirmDatabean.LawfirmData. The HTML address is reduced to plain
 * text, the phone is reduced to its digits by getTel, and the name and the svpic image go into the
 * remaining views.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.text.Html;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.LawfirmDatabean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 律所 地图模式
 * Name LawFirmMapAdapter.java
 */
public class LawFirmMapAdapter extends CommonAdapter<LawfirmDatabean.LawfirmData> {
    /**
     * Takes a raw List, so its element type is not checked here; getViewItem expects LawfirmData
     * items.
     */
    public LawFirmMapAdapter(Context context, List lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, LawfirmDatabean.LawfirmData bean) {
        // Html.fromHtml parses markup and toString keeps only the text, so "<b>A</b> St" becomes
        // "A St".
        holder.setText(R.id.legal_address, Html.fromHtml(bean.dz).toString());
        // getTel never returns null, so the phone view gets either digits or an empty string.
        holder.setText(R.id.legal_phone, getTel(bean.tel));
        holder.setText(R.id.legal_courtname, bean.name);
        holder.setImageviewLoaders(R.id.legal_image, bean.svpic);
    }

    // 只保留电话中的数字
    private String getTel(String tel) {
        // A null tel gives "". Otherwise every character outside 0-9 is removed, so "12-34 5"
        // becomes "12345", and a value with no digits becomes "".
        if (tel != null) {
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(tel);
            tel = m.replaceAll("").trim();
            return tel;
        }
        return "";
    }
}
