/*
 * Binds each Judge_zhixing_xiecha_zaitaorenyuan_bean to one row layout through CommonAdapter,
 * which calls getViewItem once per row with a ViewHolder for that row's views.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 在逃人员
 */

public class Judge_zhixing_xiecha_zaitaorenyuan_adapter extends CommonAdapter<Judge_zhixing_xiecha_zaitaorenyuan_entity.Judge_zhixing_xiecha_zaitaorenyuan_bean> {

    /**
     * datas is passed on to the superclass; layoutItemId must name a layout that has every view id
     * used in getViewItem.
     */
    public Judge_zhixing_xiecha_zaitaorenyuan_adapter(Context context, List<Judge_zhixing_xiecha_zaitaorenyuan_entity.Judge_zhixing_xiecha_zaitaorenyuan_bean> datas, int layoutItemId) {
        super(context, datas, layoutItemId);
    }

    /**
     * Copies eighteen bean fields into text views. Only XB_DM is converted, through getXb; every
     * other value is set exactly as received.
     */
    @Override
    public void getViewItem(ViewHolder holder, Judge_zhixing_xiecha_zaitaorenyuan_entity.Judge_zhixing_xiecha_zaitaorenyuan_bean item) {
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_ajbh, item.AJBH);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_ajlb_dm, item.AJLB_DM);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_csrq, item.CSRQ_XX);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_djrq, item.DJ_RQ);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_hjd_qh, item.HJD_QH);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_hjd_xz, item.HJD_XZ);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_jj, item.JJ);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_jyaq, item.JYAQ);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_la_dwxc, item.LA_DWXC);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_ladw_qh, item.LA_DWQH);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_rybh, item.RYBH);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_sfzh, item.SFZH);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_tpfx_qh, item.TPFX_QH);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_tprq, item.TPRQ);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_xb, getXb(item.XB_DM));
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_xzd_qh, item.XZD_QH);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_xzd_xz, item.XZD_XZ);
        holder.setText(R.id.judge_zhixing_xiecha_zaitaorenyuan_ztlx, item.ZTLX_DM);

    }

    /**
     * Maps "1" to 男 (male) and "2" to 女 (female). Any other code, including null, is returned
     * unchanged, so an unexpected value shows as it arrived.
     */
    private String getXb(String str) {
        if ("1".equals(str)) {
            return "男";
        } else if ("2".equals(str)) {
            return "女";
        }
        return str;
    }
}
