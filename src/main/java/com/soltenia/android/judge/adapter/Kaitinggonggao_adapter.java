/*
 * Binds one Kaitinggonggao per list row, writing the values from its getPqrq, getFymc, getFtmc and
 * getKtsj getters into four views of the row layout via CommonAdapter and ViewHolder.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Kaitinggonggao;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Kaitinggonggao_adapter extends CommonAdapter<Kaitinggonggao> {

	/**
	 * The raw List must hold Kaitinggonggao items, since getViewItem is typed to that class.
	 */
	public Kaitinggonggao_adapter(Context context, List data,
			int layoutItemID) {
		super(context, data, layoutItemID);
	}

	@Override
	public void getViewItem(ViewHolder holder, Kaitinggonggao bean) {
		// pqrq goes into the view whose id ends in riqi, while the other three views share their
		// getter's suffix.
		holder.setText(R.id.judge_kaitinggonggao_listview_item_riqi,
				bean.getPqrq());
		holder.setText(R.id.judge_kaitinggonggao_listview_item_fymc, bean.getFymc());
		holder.setText(R.id.judge_kaitinggonggao_listview_item_ftmc, bean.getFtmc());
		holder.setText(R.id.judge_kaitinggonggao_listview_item_ktsj, bean.getKtsj());
	}

}
