/*
 * BaseAdapter that shows five copies of one row layout with no data bound; getItem and getItemId
 * both return the position itself. Subclasses choose another layout through the protected
 * constructor, while the public one uses internetfordijiao_one_listview_item.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 材料递交列表：和 InternetForYuyueFragment_one_adapter 一样固定 5 行，没有数据列表；
 * 其它固定 5 行的列表只换行布局，继承本类
 */
public class InternetForDijiao_one extends BaseAdapter {

    private Context mContext;

    private int layout;

    public InternetForDijiao_one(Context mContext) {
        this(mContext, R.layout.internetfordijiao_one_listview_item);
    }

    protected InternetForDijiao_one(Context mContext, int layout) {
        this.mContext = mContext;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return 5;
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
        // A recycled row is returned as is, which works because no row holds per-position content.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
        }
        return convertView;
    }
}
