/*
 * Adapter that fills one row per InternetForDiaochaling_one_chakaninfo_bean, copying its sqly,
 * zt_mc, fg_hfnr and fg_hfsj strings into four text views of the row layout passed as
 * layoutItemID. CommonAdapter is given the list and that layout in the constructor.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;

import com.soltenia.android.lawyer.entity.InternetForDiaochaling_one_chakaninfo_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class InternetForDiaochaling_one_chakaninfo_adapter extends CommonAdapter<InternetForDiaochaling_one_chakaninfo_entity.InternetForDiaochaling_one_chakaninfo_bean> {

	public InternetForDiaochaling_one_chakaninfo_adapter(Context context, List<InternetForDiaochaling_one_chakaninfo_entity.InternetForDiaochaling_one_chakaninfo_bean> list, int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(ViewHolder viewHolder, InternetForDiaochaling_one_chakaninfo_entity.InternetForDiaochaling_one_chakaninfo_bean $T) {
		// Values are shown unchanged, so any formatting, such as that of fg_hfsj, comes from the
		// bean as received.
		viewHolder.setText(R.id.internetfordiaochaling_one_chakaninfo_item_sqly, $T.sqly);
		viewHolder.setText(R.id.internetfordiaochaling_one_chakaninfo_item_zt_mc, $T.zt_mc);
		viewHolder.setText(R.id.internetfordiaochaling_one_chakaninfo_item_fg_hfnr, $T.fg_hfnr);
		viewHolder.setText(R.id.internetfordiaochaling_one_chakaninfo_item_fg_hfsj, $T.fg_hfsj);
	}
}
