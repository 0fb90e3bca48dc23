/*
 * Binds Judge_zhixing_chuzhang_entity_bean records to list rows via CommonAdapter, showing five
 * fields and formatting the amount je with two decimals.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_zhixing_chuzhang_entity.Judge_zhixing_chuzhang_entity_bean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class Judge_chuzhang_adapter extends CommonAdapter<Judge_zhixing_chuzhang_entity_bean>{

	public Judge_chuzhang_adapter(Context context, List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, Judge_zhixing_chuzhang_entity_bean bean) {
		holder.setText(R.id.judge_chuzhang_ah, bean.ah );
		holder.setText(R.id.judge_chuzhang_czrq, bean.czrq);
		// je is parsed with Double.valueOf, so a non-numeric string throws NumberFormatException
		// and null throws NullPointerException while the row is bound.
		holder.setText(R.id.judge_chuzhang_je, formatPrice(Double.valueOf(bean.je)));
		holder.setText(R.id.judge_chuzhang_skr, bean.skr);
		holder.setText(R.id.judge_chuzhang_skzh, bean.skzh);
	}

	/**
	 * The "0.00" pattern keeps at least one integer digit and exactly two decimals, rounding
	 * half-even with the default locale's separator: 1234.5 gives "1234.50", 0.456 gives "0.46".
	 */
	private String formatPrice(double price){
		
		DecimalFormat dec = new DecimalFormat("0.00");
		
		return dec.format(price);
	}
}
