/*
 * Renders each MzinfoDatabean.MzinfoData record as seven labelled text lines. Every line is a
 * fixed Chinese label joined to one bean field by string concatenation, with no other formatting.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.MzinfoDatabean;

import java.util.List;

/**
 * Name Judge_mzInfo_Adapter.java
 */
public class Judge_mzInfo_Adapter extends CommonAdapter<MzinfoDatabean.MzinfoData>{
    public Judge_mzInfo_Adapter(Context context, List<MzinfoDatabean.MzinfoData> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, MzinfoDatabean.MzinfoData bean) {
        // Two tab characters follow this short label. Java concatenation turns a null field into
        // the text "null", so a bean with name == null shows "姓名：\t\tnull"; the same holds for
        // every line below.
        holder.setText(R.id.mzinfo_name,"姓名：\t\t"+bean.name);
        holder.setText(R.id.mzinfo_namenumber,"身份证号码："+bean.sfzhm);
        holder.setText(R.id.mzinfo_duixiangname,"对象姓名："+bean.dxxm);
        holder.setText(R.id.mzinfo_duixiangnumber,"对象身份证号码："+bean.dxsfz);
        holder.setText(R.id.mzinfo_jiehundate,"结婚时间："+bean.jhsj);
        holder.setText(R.id.mzinfo_type,"登记类型："+bean.djlx);
        holder.setText(R.id.mzinfo_date,"反馈录入时间："+bean.fklrrq);
    }
}
