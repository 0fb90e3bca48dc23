/*
 * Adds nothing to MapStringListAdapter: a string list whose chosen row, set through
 * setSelectedPosition, is drawn highlighted.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.adapter.utils.MapStringListAdapter;

import java.util.List;

/**
 * 对外委托筛选框的选项列表，选中的一行标出
 */
public class ExternalaDialogAdapter extends MapStringListAdapter {

	public ExternalaDialogAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
