/*
 * Fills each row of the court petition search results with the bean's vname, xfzh and fstatus
 * through getViewItem, an override for CommonAdapter, which is given the list and the caller's row
 * layout id.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.CourtXinfanDatabean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 检察院信访查询结果列表
 */
public class XinfangCourtResoutAdapter extends CommonAdapter<CourtXinfanDatabean.CourtXinfanData> {

	public XinfangCourtResoutAdapter(Context context, List<CourtXinfanDatabean.CourtXinfanData> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, CourtXinfanDatabean.CourtXinfanData bean) {
		// Uses the same three view ids as XinfangResoutAdapter, so one row layout can serve both
		// result lists.
		holder.setText(R.id.xinfang_resout_item_xm, bean.vname);
		holder.setText(R.id.xinfang_resout_item_bh, bean.xfzh);
		holder.setText(R.id.xinfang_resout_item_zt, bean.fstatus);
	}
}
