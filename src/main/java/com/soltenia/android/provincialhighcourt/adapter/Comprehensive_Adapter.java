/*
 * Binds ZhongheAdv notices to list rows, showing each NoticeTitle and NoticeDate in the
 * compreh_item views, with CommonAdapter supplying row creation and reuse.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.ZhongheAdvbean;

import java.util.List;

/**
 * 综合查询适配器
 * 
 *
 */
public class Comprehensive_Adapter extends CommonAdapter<ZhongheAdvbean.ZhongheAdv> {

	public Comprehensive_Adapter(Context context, List<ZhongheAdvbean.ZhongheAdv> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	/**
	 * The date string is shown exactly as the bean holds it, with no parsing or formatting.
	 */
	@Override
	public void getViewItem(ViewHolder holder, ZhongheAdvbean.ZhongheAdv item) {
		holder.setText(R.id.compreh_item_title, item.NoticeTitle);
		holder.setText(R.id.compreh_item_time, item.NoticeDate);

	}
}
