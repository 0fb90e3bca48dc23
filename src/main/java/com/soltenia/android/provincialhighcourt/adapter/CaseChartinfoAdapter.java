package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.CaseChartdatabean;

import java.util.List;

/**
 * 文书统计适配器
 * 
 *
 */
public class CaseChartinfoAdapter extends CommonAdapter<CaseChartdatabean.CaseChartdata> {

	/**
	 * Fills each row of a document statistics list from a CaseChartdata item, putting its h_title
	 * into the lawsuitbook_title view, while CommonAdapter handles inflation and recycling.
	 */
	public CaseChartinfoAdapter(Context context, List<CaseChartdatabean.CaseChartdata> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	/**
	 * Uses the same title view id as the search adapter, so the item layout passed in must contain
	 * lawsuitbook_title.
	 */
	@Override
	public void getViewItem(ViewHolder holder, CaseChartdatabean.CaseChartdata item) {
		holder.setText(R.id.lawsuitbook_title, item.h_title);

	}

}
