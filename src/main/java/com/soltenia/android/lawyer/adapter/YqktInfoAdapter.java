/*
 * Shows one YqktInfo bean per list row. The getViewItem override copies its string fields into
 * TextViews by resource id through the ViewHolder, with no conversion. View ids and bean fields
 * are paired by hand, so the mapping exists only in these setText calls.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.YqktInfobean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class YqktInfoAdapter extends CommonAdapter<YqktInfobean.YqktInfo> {

	/**
	 * Passes the list and layout id straight to CommonAdapter.
	 */
	public YqktInfoAdapter(Context context, List<YqktInfobean.YqktInfo> list,
                           int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(ViewHolder viewHolder, YqktInfobean.YqktInfo $T) {
		viewHolder.setText(R.id.sqonline_fgname, $T.fg_name);
		viewHolder.setText(R.id.sqonline_fgbm, $T.fg_bm);
		viewHolder.setText(R.id.sqonline_fghf, $T.fg_hfnr);
		viewHolder.setText(R.id.sqonline_fghftime, $T.fg_hfsj);
		viewHolder.setText(R.id.sqonline_jynr, $T.tjsj);
		viewHolder.setText(R.id.sqonline_state, $T.zt_mc);
		viewHolder.setText(R.id.sqonline_ly, $T.yqktly);
		viewHolder.setText(R.id.sqonline_tjtime, $T.tjsj);
		viewHolder.setText(R.id.sqonline_jyzt, $T.ktdd);
		
	}
}
