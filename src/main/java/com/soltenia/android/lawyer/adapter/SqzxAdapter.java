/*
 * Fills each list row with a SqzxData bean's case number, court name, time and remark strings.
 * They are set by resource id through the ViewHolder in the getViewItem override of CommonAdapter.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.SqzxDatabean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class SqzxAdapter extends CommonAdapter<SqzxDatabean.SqzxData> {

	/**
	 * Forwards the list and row layout id unchanged; no extra state.
	 */
	public SqzxAdapter(Context context, List<SqzxDatabean.SqzxData> list,
                       int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(ViewHolder viewHolder, SqzxDatabean.SqzxData $T) {
		viewHolder.setText(R.id.sqzx_ah, $T.ah);
		viewHolder.setText(R.id.sqzx_courtname, $T.fymc);
		viewHolder.setText(R.id.sqzx_times, $T.cjjlsj);
		viewHolder.setText(R.id.sqzx_bz, $T.beizhu);
	}

}
