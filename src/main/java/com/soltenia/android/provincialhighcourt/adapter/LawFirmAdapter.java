/*
 * Presents each LawfirmDatabean.LawfirmData as five labelled text lines. Each line joins a fixed
 * Chinese label to one bean field by string concatenation. The constructor hands the list and
 * layout id to CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.LawfirmDatabean;

import java.util.List;

/**
 * 律所
 * Name LawFirmAdapter.java
 */
public class LawFirmAdapter extends CommonAdapter<LawfirmDatabean.LawfirmData> {
    public LawFirmAdapter(Context context, List<LawfirmDatabean.LawfirmData> lDatas, int layoutItemID) {
        super(context, lDatas, layoutItemID);
    }

    @Override
    public void getViewItem(ViewHolder holder, LawfirmDatabean.LawfirmData bean) {
        // Concatenation never fails on a missing value: a null name shows as "律所名称：null", and the
        // same applies to the four lines below.
        holder.setText(R.id.lawfirm_name_item, "律所名称：" + bean.name);
        holder.setText(R.id.lawfirm_fzr_item, "负责人：" + bean.fzr);
        holder.setText(R.id.lawfirm_zyzh_item, "职业账号：" + bean.zyzh);
        holder.setText(R.id.lawfirm_zzxs_mc_item, "组织形式名称：" + bean.zzxs_mc);
        // The id lawfirm_address_item receives the zgdw_mc field under its own label.
        holder.setText(R.id.lawfirm_address_item, "主管单位名称：" + bean.zgdw_mc);
    }
}
