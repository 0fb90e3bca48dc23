/*
 * Fills cooperative-inquiry result rows by copying each bean's public fields into text views by id
 * through the shared ViewHolder. Row inflation and recycling are handled by CommonAdapter, which
 * the constructor gives the list and item layout id.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_Xiecha_Jieguo;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_xiechajieguo_adapter extends CommonAdapter<Judge_Xiecha_Jieguo.Judge_Xiecha_Jieguo_bean> {

	/**
	 * The raw List bypasses generic checking, so element type is not verified at compile time.
	 */
	public Judge_xiechajieguo_adapter(Context context, List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, Judge_Xiecha_Jieguo.Judge_Xiecha_Jieguo_bean bean) {
		holder.setText(R.id.judge_xiechaxinxi_fkjg, bean.fkjg);
		holder.setText(R.id.judge_xiechaxinxi_fkrq, bean.fkrq);
		holder.setText(R.id.judge_xiechaxinxi_fymc, bean.fymc);
		holder.setText(R.id.judge_xiechaxinxi_mxxh, bean.mxxh);
		holder.setText(R.id.judge_xiechaxinxi_sabh, bean.sabh);
		holder.setText(R.id.judge_xiechaxinxi_sanh, bean.sanh);
		holder.setText(R.id.judge_xiechaxinxi_xzdw, bean.xzdw);
		holder.setText(R.id.judge_xiechaxinxi_xzdwfl, bean.xzdwfl);
		holder.setText(R.id.judge_xiechaxinxi_xzdwflmc, bean.xzdwflmc);
	}
}
