/*
 * Shows one online-advice record per list row. The getViewItem override writes six string fields
 * of a LookOnlineadvice bean into TextViews, by resource id through the ViewHolder, with no
 * formatting.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.LookOnlineadvicebean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class LookOnlineAdvAdapter extends CommonAdapter<LookOnlineadvicebean.LookOnlineadvice> {

	/**
	 * Hands the list and the row layout id to CommonAdapter unchanged; this subclass adds no
	 * fields.
	 */
	public LookOnlineAdvAdapter(Context context, List<LookOnlineadvicebean.LookOnlineadvice> list,
			int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(ViewHolder viewHolder, LookOnlineadvicebean.LookOnlineadvice $T) {
		viewHolder.setText(R.id.online_fgbm, $T.to_fg_bmmc);
		viewHolder.setText(R.id.online_fghftime,$T.hfsj);
		viewHolder.setText(R.id.online_fghf, $T.hfnr);
		viewHolder.setText(R.id.online_jyzt, $T.jyzt);
		viewHolder.setText(R.id.online_jynr,$T.jynr);
		viewHolder.setText(R.id.online_state,$T.zt_mc);
		
	}

}
