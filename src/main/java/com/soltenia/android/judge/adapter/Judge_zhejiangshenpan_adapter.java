/*
 * Shows one title per list row, writing each entry's title into a single text view through the
 * shared ViewHolder; CommonAdapter handles inflation and reuse.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Zhejiangshenpan;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhejiangshenpan_adapter extends CommonAdapter<Zhejiangshenpan> {

	public Judge_zhejiangshenpan_adapter(Context context, List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, Zhejiangshenpan bean) {
		holder.setText(R.id.judge_jinengshouce_item_text, bean.getTitle());
	}

}
