/*
 * Shows one department per row: rows from phonelist_item are reused when possible, and the bm_mc
 * field is written into phonelist_name on every call. The list is held by reference, so changes
 * show only after notifyDataSetChanged.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.PhoneListFirstDatabean;

import java.util.List;

/**
 * 通讯录首页：法院下的部门列表，每行显示部门名称
 *
 */
public class PhoneListDataAdapter extends BaseAdapter {

	private Context context;
	private List<PhoneListFirstDatabean.PhoneListFirstData> list;

	public PhoneListDataAdapter(Context context, List<PhoneListFirstDatabean.PhoneListFirstData> list) {
		this.context = context;
		this.list = list;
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
		// Inflate only when no recycled row is given; the text is then always overwritten, so a
		// reused row never shows stale data.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.phonelist_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.phonelist_name)).setText(list.get(position).bm_mc);
		return convertView;
	}
}
