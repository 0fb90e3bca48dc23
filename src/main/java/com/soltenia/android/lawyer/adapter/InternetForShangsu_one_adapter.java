package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 网上上诉列表：和 InternetForYuyueFragment_one_adapter 一样固定 5 行，没有数据列表
 */
public class InternetForShangsu_one_adapter extends BaseAdapter {

    private Context mContext;

    public InternetForShangsu_one_adapter(Context mContext) {
        super();
        this.mContext = mContext;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.internetforshangsu_one_listview_item, parent, false);
        }
        return convertView;
    }
}
