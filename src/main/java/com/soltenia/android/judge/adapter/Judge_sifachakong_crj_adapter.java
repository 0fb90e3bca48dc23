/*
 * Binds each Judge_sifachakong_crj_old_bean to seven text views of the row, one public field per
 * view.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_sifachakong_crj_old_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_sifachakong_crj_adapter extends
        CommonAdapter<Judge_sifachakong_crj_old_entity.Judge_sifachakong_crj_old_bean> {

    /**
     * Because List is raw, the compiler does not check that its elements are
     * Judge_sifachakong_crj_old_bean; a wrong element type would only surface as a
     * ClassCastException once such an item reaches getViewItem.
     */
    public Judge_sifachakong_crj_adapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Each call targets a different view id, so the seven calls are independent of one another and
     * the values are passed without formatting.
     */
    @Override
    public void getViewItem(ViewHolder holder, Judge_sifachakong_crj_old_entity.Judge_sifachakong_crj_old_bean bean) {
        holder.setText(R.id.judge_sifachakong_crj_item_cgrq, bean.Cgrq);
        holder.setText(R.id.judge_sifachakong_crj_item_crjzjhm, bean.Crjzjhm);
        holder.setText(R.id.judge_sifachakong_crj_item_crjzjmc, bean.Crjzjmc);
        holder.setText(R.id.judge_sifachakong_crj_item_qzzl, bean.Qzzl);
        holder.setText(R.id.judge_sifachakong_crj_item_wld, bean.Wld);
        holder.setText(R.id.judge_sifachakong_crj_item_xm, bean.Xm);
        holder.setText(R.id.judge_sifachakong_crj_item_xqpcs, bean.Xqpcs);
    }

}
