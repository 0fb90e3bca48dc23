/*
 * Base list adapter for rows built from one layout: getView obtains a reused or new row through
 * ViewHolder, hands it with the row's item to the subclass's getViewItem, and returns the row's
 * root view.
 */
package com.soltenia.android.provincialhighcourt.adapter.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器：每行用 layoutItemId 的布局，子类在 getViewItem 里填写一行。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	protected Context context;
	private List<T> list;
	private int layoutItemId;

	public CommonAdapter(Context context, List<T> list, int layoutItemId) {
		this.context = context;
		this.list = list;
		this.layoutItemId = layoutItemId;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView inflates a new row; otherwise the holder stored in its tag is reused,
		// so getViewItem must set every field it shows.
		ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutItemId);
		getViewItem(holder, getItem(position));
		return holder.getConvertView();
	}

	public abstract void getViewItem(ViewHolder holder, T item);
}
