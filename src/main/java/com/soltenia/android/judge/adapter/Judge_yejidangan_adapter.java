/*
 * Fills performance-record rows by writing the getter values of each YeJiDangAn into text views by
 * id through the shared ViewHolder. CommonAdapter handles inflation and recycling using the list
 * and item layout id passed to the constructor.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.YeJiDangAn;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_yejidangan_adapter extends CommonAdapter<YeJiDangAn> {
	/**
	 * The raw List parameter is unchecked, so the compiler does not ensure elements are
	 * YeJiDangAn.
	 */
	public Judge_yejidangan_adapter(Context context, List datas, int layoutItemId) {
		super(context, datas, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, YeJiDangAn bean) {
		holder.setText(R.id.judge_yejidangan_item_ftmc, bean.getFtmc());
		holder.setText(R.id.judge_yejidangan_item_fymc, bean.getFymc());
		holder.setText(R.id.judge_yejidangan_item_index_id, bean.getIndex_id());
		holder.setText(R.id.judge_yejidangan_item_index_name, bean.getIndex_name());
		holder.setText(R.id.judge_yejidangan_item_index_rank, bean.getIndex_rank());
		holder.setText(R.id.judge_yejidangan_item_index_rate, bean.getIndex_rate());
		holder.setText(R.id.judge_yejidangan_item_month_id, bean.getMonth_id());
		holder.setText(R.id.judge_yejidangan_item_create_time, bean.getCreate_time());
	}
}
