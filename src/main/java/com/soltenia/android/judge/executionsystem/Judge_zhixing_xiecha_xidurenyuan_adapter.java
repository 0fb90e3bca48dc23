/*
 * Fills one row of the xidurenyuan list from a bean by copying each of its string fields,
 * unchanged, into the text view whose id matches the field name. Unlike the weifafanzui adapter,
 * no codes are turned into text here, so the C_XB value is shown as received. The list is typed,
 * and the base class takes the context, the list and the row layout id.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhixing_xiecha_xidurenyuan_adapter extends CommonAdapter<Judge_zhixing_xiecha_xidurenyuan_entity.Judge_zhixing_xiecha_xidurenyuan_bean> {

    public Judge_zhixing_xiecha_xidurenyuan_adapter(Context context, List<Judge_zhixing_xiecha_xidurenyuan_entity.Judge_zhixing_xiecha_xidurenyuan_bean> list, int resId) {
        super(context, list, resId);
    }

    /**
     * Sets 27 views from the item with one setText per field; the order of the calls has no effect
     * because each one targets its own id.
     */
    @Override
    public void getViewItem(ViewHolder helper, Judge_zhixing_xiecha_xidurenyuan_entity.Judge_zhixing_xiecha_xidurenyuan_bean item) {
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_ch, item.C_CH);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_djr, item.C_DJR);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_dna, item.C_DNA);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_dwdm, item.C_DWDM);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_fwcs, item.C_FWCS);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_gj, item.C_GJ);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_hjpcs, item.C_HJPCS);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_hjszd, item.C_HJSZD);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_hjszdxz, item.C_HJSZDXZ);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_jyqk, item.C_JYQK);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_rybh, item.C_RYBH);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_sfzhm, item.C_SFZHM);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_sfzjzl, item.C_SFZJZL);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_sjjzd, item.C_SJJZD);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_sjjzdxz, item.C_SJJZDXZ);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_sjpcs, item.C_SJPCS);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_tname, item.C_TNAME);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_whcd, item.C_WHCD);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_xb, item.C_XB);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_xdryly, item.C_XDRYLY);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_c_xm, item.C_XM);
        // The D_ and N_ fields are strings too, so they are shown as sent, with no date or number
        // formatting.
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_d_cs, item.D_CS);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_d_dj, item.D_DJ);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_n_sg, item.N_SG);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_n_xh, item.N_XH);
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_n_ywxh, item.N_YWXH);
        // The view id here carries the x_mz prefix while the field read is C_MZ, so this pairing
        // has to be kept by hand when either side is renamed.
        helper.setText(R.id.judge_zhixing_xiecha_xidurenyuan_x_mz, item.C_MZ);
    }
}
