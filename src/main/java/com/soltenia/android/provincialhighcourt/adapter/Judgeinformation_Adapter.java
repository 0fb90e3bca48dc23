/*
 * Supplies a fixed block of placeholder rows: each row is the same inflated judgeinformation_item
 * layout with nothing bound into it.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 法官信息适配器：不带数据，固定显示十行
 *
 */
public class Judgeinformation_Adapter extends BaseAdapter {

	private Context context;

	public Judgeinformation_Adapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Always ten rows, independent of any data.
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is returned as it is, since there is nothing to rebind.
			convertView = LayoutInflater.from(context).inflate(R.layout.judgeinformation_item, parent, false);
		}
		return convertView;
	}
}
