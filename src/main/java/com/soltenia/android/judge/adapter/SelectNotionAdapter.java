/*
 * Base adapter for the multi-select lists of notice recipients. Row i shows a subclass-supplied
 * label for list item i and a check image chosen from the "flag" entry of arrayList at index i.
 * The two lists are matched by position, so arrayList needs at least as many entries as list.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择通知接收方（法院、部门、人员）的多选列表，选中状态取自 arrayList 同一位置的 "flag"；
 * 子类只给出每行显示的文字
 */
public abstract class SelectNotionAdapter<T> extends BaseAdapter {

	private Context context;
	private List<T> list;
	/**
	 * Selection state kept outside the items and shared with the caller. A row shows as checked
	 * only when its "flag" is the string "true".
	 */
	private ArrayList<HashMap<String, String>> arrayList;

	protected SelectNotionAdapter(Context context, List<T> list, ArrayList<HashMap<String, String>> arrayList) {
		this.context = context;
		this.list = list;
		this.arrayList = arrayList;
	}

	/**
	 * The text for one row, and the only part a subclass supplies.
	 */
	protected abstract String label(T item);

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
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.judge_select_notion_item, parent, false);
			viewHolder.name = (TextView) convertView.findViewById(R.id.judge_select_notion_item_name);
			viewHolder.check = (ImageView) convertView.findViewById(R.id.judge_select_notion_item_check);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.name.setText(label(list.get(position)));
		// Any other value, including a missing flag (null), shows the unchecked image. A flag
		// changed in arrayList appears the next time getView binds that row.
		if ("true".equals(arrayList.get(position).get("flag"))) {
			viewHolder.check.setImageResource(R.drawable.tuoyuanon);
		} else {
			viewHolder.check.setImageResource(R.drawable.tuoyuanoff);
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView name;
		private ImageView check;
	}
}
