/*
 * Binds a list of name strings to rows that reuse the skill-manual item layout, with one text view
 * per row.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 通讯录法院列表，每行一个名称
 */
public class Judge_Tongxunlu_adapter extends BaseAdapter {

	private Context mContext;
	private List<String> names;

	public Judge_Tongxunlu_adapter(Context mContext, List<String> names) {
		this.mContext = mContext;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.judge_jinengshouce_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.judge_jinengshouce_item_text)).setText(names.get(position));
		return convertView;
	}
}
