/*
 * Fills enforcement case-query rows by copying each bean's public fields into text views by id
 * through the shared ViewHolder. Inflation and row reuse are left to CommonAdapter, which gets the
 * list and item layout id from the constructor.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_zhixing_anjianchaxun_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhixing_anjianchaxun_adapter extends CommonAdapter<Judge_zhixing_anjianchaxun_entity.Judge_zhixing_anjianchaxun_bean> {

	/**
	 * The raw List parameter skips generic checking, so the element type is not verified at
	 * compile time.
	 */
	public Judge_zhixing_anjianchaxun_adapter(Context context, List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, Judge_zhixing_anjianchaxun_entity.Judge_zhixing_anjianchaxun_bean bean) {
		holder.setText(R.id.judge_zhixing_anjianchaxun_item_ah, bean.ah);
		holder.setText(R.id.judge_zhixing_anjianchaxun_item_bzxr, bean.s_bzxr);
		holder.setText(R.id.judge_zhixing_anjianchaxun_item_cbbm, bean.cbbm_mc);
		holder.setText(R.id.judge_zhixing_anjianchaxun_item_cbr, bean.cbr_mc);
		holder.setText(R.id.judge_zhixing_anjianchaxun_item_fymc, bean.fymc);
		holder.setText(R.id.judge_zhixing_anjianchaxun_item_sqr, bean.s_sqr);
		holder.setText(R.id.judge_zhixing_anjianchaxun_item_zt, bean.ajzt_mc);
	}
}
