/*
 * Fills one row layout per Judge_zhixing_xiecha_zanzhurenkou_bean through CommonAdapter's
 * getViewItem hook. It copies ten fields into text views and turns the XB code into a display
 * label.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 暂住人口
 */

public class Judge_zhixing_xiecha_zanzhurenkou_adapter extends CommonAdapter<Judge_zhixing_xiecha_zanzhurenkou.Judge_zhixing_xiecha_zanzhurenkou_bean> {

    /**
     * datas is a raw List, so the compiler does not check that it holds zanzhurenkou beans; an
     * element of the wrong type fails only when it reaches getViewItem.
     */
    public Judge_zhixing_xiecha_zanzhurenkou_adapter(Context context, List datas, int layoutItemId) {
        super(context, datas, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Judge_zhixing_xiecha_zanzhurenkou.Judge_zhixing_xiecha_zanzhurenkou_bean item) {
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_xm, item.XM);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_xb, getXb(item.XB));
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_mz, item.MZ);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_csrq, item.CSRQ);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_fzrq, item.FZRQ);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_hkxz, item.HKXZ);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_hksx, item.HKSX);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_pcs, item.PCS);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_sfzh, item.SFZH);
        holder.setText(R.id.judge_zhixing_xiecha_zanzhurenkou_zzdz, item.ZZDZ);
    }

    /**
     * Any code other than "1" or "2", including null, gives null here rather than the raw value,
     * so holder.setText receives null for that row.
     */
    private String getXb(String xb) {
        if ("1".equals(xb)) {
            return "男";
        }
        if ("2".equals(xb)) {
            return "女";
        }
        return null;
    }
}
