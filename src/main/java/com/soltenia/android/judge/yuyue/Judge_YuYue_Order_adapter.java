/*
 * Binds booking summaries to rows of a list through CommonAdapter, which inflates the given layout
 * and calls getViewItem for each entity.
 */
package com.soltenia.android.judge.yuyue;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_YuYue_Order_adapter extends CommonAdapter<Judge_YuYue_Order_entity> {
    /**
     * The raw List is passed straight to the superclass; its elements must be
     * Judge_YuYue_Order_entity.
     */
    public Judge_YuYue_Order_adapter(Context mContext, List mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
    }

    @Override
    public void getViewItem(ViewHolder helper, Judge_YuYue_Order_entity item) {
        helper.setText(R.id.judge_yuyue_order_list_item_name,item.name);
        // Shows the raw-dish count and the cooked-dish count as stored strings, each with its
        // label.
        helper.setText(R.id.judge_yuyue_order_list_item_jingcainum,"净菜数量："+item.shares);
        helper.setText(R.id.judge_yuyue_order_list_item_shucainum,"熟菜数量："+item.shoushares);
        helper.setText(R.id.judge_yuyue_order_list_item_sumMoney,item.sumMoney);
    }
}
