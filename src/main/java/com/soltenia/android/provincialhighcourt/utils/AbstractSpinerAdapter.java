/*
 * Adapter for the dropdown list in SpinerPopWindow. Each row shows an item's toString text, and
 * the row at the chosen index is marked selected. Callers provide the data through refreshData.
 */
package com.soltenia.android.provincialhighcourt.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框的适配器，每行显示条目的 toString()
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

	/**
	 * 选中某一行的回调
	 */
	public interface IOnItemSelectListener {
		void onItemClick(int pos);
	}

	private Context mContext;
	/**
	 * The list starts empty, so getCount is 0 until refreshData is called.
	 */
	private List<T> mObjects = new ArrayList<T>();
	private int mSelectItem = 0;

	public AbstractSpinerAdapter(Context context) {
		mContext = context;
	}

	/**
	 * The list reference is taken as given, and nothing is notified here. A list already on screen
	 * changes only after the caller calls notifyDataSetChanged.
	 */
	public void refreshData(List<T> objects, int selIndex) {
		mObjects = objects;
		mSelectItem = selIndex;
	}

	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public Object getItem(int pos) {
		// This returns the item's text, not the item itself, so callers of getItem get a String.
		return mObjects.get(pos).toString();
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.spiner_item_layout, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.spiner_item_text);
		textView.setText(getItem(pos).toString());
		// The selected flag drives any state-list drawable or text colour in the row layout.
		textView.setSelected(pos == mSelectItem);
		return convertView;
	}
}
