/*
 * Fills each list row from one Judge_zhixing_xiecha_sheanrenyuan_bean by copying its thirteen
 * string fields into the row layout's text views. The R_XB value goes through getXb first. The
 * shared CommonAdapter supplies the row views and holder.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhixing_xiecha_sheanrenyuan_adapter extends CommonAdapter<Judge_zhixing_xiecha_sheanrenyuan_entity.Judge_zhixing_xiecha_sheanrenyuan_bean> {

    /**
     * The raw list is handed to CommonAdapter unchanged, and its elements must be beans of this
     * type.
     */
    public Judge_zhixing_xiecha_sheanrenyuan_adapter(Context context, List datas, int layoutItemId) {
        super(context, datas, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Judge_zhixing_xiecha_sheanrenyuan_entity.Judge_zhixing_xiecha_sheanrenyuan_bean listItem) {
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_a_ajbh, listItem.A_AJBH);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_csrq, listItem.R_CSRQ);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_cym, listItem.R_CYM);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_hjd, listItem.R_HJD);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_jg, listItem.R_JG);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_mz, listItem.R_MZ);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_rybh, listItem.R_RYBH);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_sfzh, listItem.R_SFZH);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_whcd, listItem.R_WHCD);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_xb, getXb(listItem.R_XB));
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_xm, listItem.R_XM);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_xzz, listItem.R_XZZ);
        holder.setText(R.id.judge_zhixing_xiecha_sheanrenyuan_r_zy, listItem.R_ZY);
    }

    /**
     * Maps code "1" to 男 and "2" to 女; any other value, null included, is shown unchanged, so "9"
     * stays "9". The constant is on the left of equals, so a null field does not throw.
     */
    private String getXb(String r_xb) {
        String xb = r_xb;
        if ("1".equals(r_xb)) {
            xb = "男";
        } else if ("2".equals(r_xb)) {
            xb = "女";
        }
        return xb;
    }
}
