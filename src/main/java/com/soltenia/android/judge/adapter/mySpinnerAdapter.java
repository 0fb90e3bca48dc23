/*
 * Wraps a fixed String array for a Spinner; it differs from a plain ArrayAdapter only in the
 * dropdown row layout.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 下拉框适配器：选中项用传入的布局，展开的列表用系统下拉项布局
 */
public class mySpinnerAdapter extends ArrayAdapter<String> {

	public mySpinnerAdapter(Context context, int resource, String[] objects) {
		super(context, resource, objects);
		// Set in the constructor so that no caller needs to set it.
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
