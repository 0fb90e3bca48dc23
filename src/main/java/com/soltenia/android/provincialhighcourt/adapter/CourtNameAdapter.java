/*
 * Lists court names from CourtNamebean in court_name_item rows and marks at most one row as
 * selected, by position.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;

import java.util.List;

/**
 * 法院选择的右侧列表（某地区的法院名称），选中的一行高亮，未选时不高亮
 */
public class CourtNameAdapter extends BaseAdapter {
	private Context context;
	private List<CourtNamebean.CourtName> list;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	public CourtNameAdapter(Context context, List<CourtNamebean.CourtName> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Only stores the index; the caller has to call notifyDataSetChanged for visible rows to
	 * redraw.
	 */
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
			convertView = LayoutInflater.from(context).inflate(R.layout.court_name_item, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.court_item_name);
		textView.setText(list.get(position).fymc);
		// Set on every bind, including recycled rows, so a reused row never keeps an old
		// highlight.
		textView.setSelected(position == selectedPosition);
		return convertView;
	}
}
