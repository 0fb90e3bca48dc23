/*
 * Binds each Judge_zhixing_jinzhang_entity_bean to eight text views, passing five fields unchanged
 * and rendering the three amounts je, kyye and sjye through ddf1 as fixed two-decimal text.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_zhixing_jinzhang_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class Judge_jinzhang_adapter extends
        CommonAdapter<Judge_zhixing_jinzhang_entity.Judge_zhixing_jinzhang_entity_bean> {

    public Judge_jinzhang_adapter(Context context, List mDatas,
                                         int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void getViewItem(ViewHolder holder,
                            Judge_zhixing_jinzhang_entity.Judge_zhixing_jinzhang_entity_bean bean) {
        holder.setText(R.id.judge_jinzhang_ah, bean.ah);
        holder.setText(R.id.judge_jinzhang_fkr, bean.fkr);
        holder.setText(R.id.judge_jinzhang_fkzh, bean.fkzh);
        holder.setText(R.id.judge_jinzhang_je, ddf1(Double.valueOf(bean.je)));
        holder.setText(R.id.judge_jinzhang_jzrq, bean.rq);
        holder.setText(R.id.judge_jinzhang_kyye, ddf1(Double.valueOf(bean.kyye)));
        holder.setText(R.id.judge_jinzhang_sjye, ddf1(Double.valueOf(bean.sjye)));
        holder.setText(R.id.judge_jinzhang_xnzh, bean.xnzh);
    }

    //小数点后保留两位
    private String ddf1(double price) {
        // The "0.00" pattern always prints at least one integer digit and exactly two decimals,
        // with no grouping and half-even rounding in the default locale's symbols: 5 gives "5.00",
        // 1234.5 gives "1234.50", 0.125 gives "0.12".
        DecimalFormat dec = new DecimalFormat("0.00");
        return dec.format(price);
    }

}
