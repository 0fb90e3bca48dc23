/*
 * Binds a list of AllSearchData items to rows by writing each item's title into the
 * lawsuitbook_title text view; inflation, holder reuse and list handling come from CommonAdapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.AllSearchDatabean;

import java.util.List;

/**
 * 
 * 案件全部信息数据本地adapter；
 * 
 *
 */
public class AllSearchDataAdapter extends CommonAdapter<AllSearchDatabean.AllSearchData> {


	public AllSearchDataAdapter(Context context, List<AllSearchDatabean.AllSearchData> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	/**
	 * Only the title is shown; no other field of the item reaches the row.
	 */
	@Override
	public void getViewItem(ViewHolder holder, AllSearchDatabean.AllSearchData item) {
		holder.setText(R.id.lawsuitbook_title, item.title);
	}

}
