/*
 * Shows one string per row and paints the selected row white and every other row with the page
 * background. setSelectedPosition only stores the index, so the caller must call
 * notifyDataSetChanged for the change to appear.
 */
package com.soltenia.android.provincialhighcourt.adapter.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 文字列表适配器，选中的一行用白色底标出
 */
public class MapStringListAdapter extends BaseAdapter {

	private Context context;
	private List<String> list;
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;

	public MapStringListAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.rightlistview_courtname, parent, false);
		}
		((TextView) convertView.findViewById(R.id.right_listview_courtnametv)).setText(list.get(position));
		// Set on every call because a recycled row keeps its old background; with selection 2, row
		// 2 is white and rows 0, 1 and 3 get pagebg.
		convertView.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.pagebg);
		return convertView;
	}
}
