/*
 * Fills each row of the caller's layout with one string, written into the lawsuitbook_title text
 * view; inflation, row reuse and view lookup are handled by CommonAdapter and ViewHolder.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 文书模板适配器：每行显示一个名称
 *
 */
public class Documenttemplate_Adapter extends CommonAdapter<String> {

	public Documenttemplate_Adapter(Context context, List<String> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, String item) {
		holder.setText(R.id.lawsuitbook_title, item);
	}
}
