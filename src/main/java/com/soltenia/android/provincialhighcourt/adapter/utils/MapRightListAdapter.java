/*
 * Adds nothing to MapStringListAdapter: a string list whose chosen row is drawn on a white
 * background.
 */
package com.soltenia.android.provincialhighcourt.adapter.utils;

import android.content.Context;

import java.util.List;

/**
 * 法制地图筛选框右侧的地区列表
 */
public class MapRightListAdapter extends MapStringListAdapter {

	public MapRightListAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
