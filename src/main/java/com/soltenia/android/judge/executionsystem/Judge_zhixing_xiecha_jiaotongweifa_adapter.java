/*
 * Fills each list row from one Judge_zhixing_xiecha_jiaotongweifa_bean by copying its eight string
 * fields into the matching text views of the row layout. The shared CommonAdapter supplies the row
 * views and holder; this class only maps fields to view ids.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhixing_xiecha_jiaotongweifa_adapter extends CommonAdapter<Judge_zhixing_xiecha_jiaotongweifa_entity.Judge_zhixing_xiecha_jiaotongweifa_bean> {

    /**
     * The raw list is passed straight to the superclass, and its elements must be beans of this
     * type for getViewItem to receive them.
     */
    public Judge_zhixing_xiecha_jiaotongweifa_adapter(Context context, List datas, int layoutItemId) {
        super(context, datas, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Judge_zhixing_xiecha_jiaotongweifa_entity.Judge_zhixing_xiecha_jiaotongweifa_bean listItem) {
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_dah, listItem.DAH);
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_dz, listItem.DZ);
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_fzjg, listItem.FZJG);
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_hphm, listItem.HPHM);
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_hpzl, listItem.HPZL);
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_jszh, listItem.JSZH);
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_ry, listItem.RY);
        holder.setText(R.id.judge_zhixing_xiecha_jiaotongweifa_wfbh, listItem.WFBH);
    }
}
