/*
 * Binds each Judge_gerenjianli entry's seven getter values to seven text views of the row layout
 * passed in, with no formatting.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_gerenjianli;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_jianli_adapter extends CommonAdapter<Judge_gerenjianli> {

    /**
     * Because List is raw, the compiler does not check that its elements are Judge_gerenjianli; a
     * wrong element type would only surface as a ClassCastException once such an item reaches
     * getViewItem.
     */
    public Judge_jianli_adapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Judge_gerenjianli bean) {
        holder.setText(R.id.judge_yejidangan_jinali_item_zzrq, bean.getZzrq());
        holder.setText(R.id.judge_yejidangan_jinali_item_gzms, bean.getGzms());
        holder.setText(R.id.judge_yejidangan_jinali_item_qsrq, bean.getQsrq());
        holder.setText(R.id.judge_yejidangan_jinali_item_szdw, bean.getSzdw());
        holder.setText(R.id.judge_yejidangan_jinali_item_zj, bean.getZj());
        holder.setText(R.id.judge_yejidangan_jinali_item_zmr, bean.getZmr());
        holder.setText(R.id.judge_yejidangan_jinali_item_zw, bean.getZw());
    }
}
