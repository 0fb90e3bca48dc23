/*
 * Binds one case-contact record to each list row for a CommonAdapter subclass. The overridden
 * getViewItem copies the bean's string fields into TextViews, looked up by resource id through the
 * ViewHolder. Every field of Internetforfile_lian_chakaninfo_bean is shown as received, except
 * is_sqtj, which becomes a yes/no label.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.Internetforfile_lian_chakaninfo_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Internetforfile_lian_chakaninfo_adapter extends CommonAdapter<Internetforfile_lian_chakaninfo_entity.Internetforfile_lian_chakaninfo_bean> {

	/**
	 * Passes the data list and the row layout id straight to CommonAdapter; this class keeps no
	 * state of its own.
	 */
	public Internetforfile_lian_chakaninfo_adapter(Context context, List<Internetforfile_lian_chakaninfo_entity.Internetforfile_lian_chakaninfo_bean> list, int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(ViewHolder viewHolder, Internetforfile_lian_chakaninfo_entity.Internetforfile_lian_chakaninfo_bean $T) {
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_ajlx_mc, $T.ajlx_mc);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_ajly_mc, $T.ajly_mc);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_ajzt_mc, $T.ajzt_mc);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_ay_mc, $T.ay_mc);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_fg_hfnr, $T.fg_hfnr);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_fymc, $T.fymc);
		// Only the exact lowercase string "true" shows 是 (yes); "false", null, "TRUE" or any other
		// value shows 否 (no).
		if ("true".equals($T.is_sqtj)){
			viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_is_sqtj, "是");
		}else {
			viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_is_sqtj, "否");
		}

		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_ls_id, $T.ls_id);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_lynr, $T.lynr);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_rmft_mc, $T.rmft_mc);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_sqsj, $T.sqsj);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_ssqq, $T.ssqq);
		viewHolder.setText(R.id.internetforfile_lian_chakaninfo_item_yjje, $T.yjje);
	}
}
