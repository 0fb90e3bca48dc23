/*
 * Generic single-choice adapter: each row inflates lawyer_select_item and shows label(item) in its
 * text view. A row gets the lawnpc_selected background when its position equals selectedPosition,
 * and white otherwise.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 单选列表（lawyer_select_item），选中的一行高亮；子类只给出每行显示的文字
 */
public abstract class SelectItemAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;
    /**
     * Starts at 0, so the first row shows as selected before any call; a value outside 0 to
     * count-1 highlights no row.
     */
    private int selectedPosition = 0;

    protected SelectItemAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract String label(T item);

    public void setSelectedPosition(int position) {
        // Only stores the index; visible rows repaint after the caller calls notifyDataSetChanged.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_select_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.lawyer_select_item_text);
        text.setText(label(list.get(position)));
        // Set in both cases because a recycled view may still carry an old highlight.
        convertView.setBackgroundResource(position == selectedPosition ? R.color.lawnpc_selected : R.color.white);
        return convertView;
    }
}
