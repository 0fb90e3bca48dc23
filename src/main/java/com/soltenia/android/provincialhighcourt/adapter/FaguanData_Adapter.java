/*
 * Fills a judge information list from FaguaninfoData items, showing each name followed by a
 * full-width colon and the profile text in the view below it.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.FaguaninfoDatabean;

import java.util.List;

/**
 *
 * 法官信息适配器
 * 
 *
 */
public class FaguanData_Adapter extends CommonAdapter<FaguaninfoDatabean.FaguaninfoData> {
	public FaguanData_Adapter(Context context, List<FaguaninfoDatabean.FaguaninfoData> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, FaguaninfoDatabean.FaguaninfoData item) {
		holder.setText(R.id.faguan_name, item.fname + "：");
		// The two leading tab characters indent the start of the profile text in
		// faguan_infocontent.
		holder.setText(R.id.faguan_infocontent, "\t\t" + item.fgjj);
	}
}
