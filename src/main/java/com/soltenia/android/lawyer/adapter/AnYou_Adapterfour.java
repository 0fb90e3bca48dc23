package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.lawyer.entity.Lawyer_Anyou_One;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 案由第四级列表，选中的一行高亮
 */
public class AnYou_Adapterfour extends BaseAdapter {

    private Context context;
    private List<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon.Lawyer_Anyou_SSSSon> list;
    private int selectedPosition = 0;

    public AnYou_Adapterfour(Context context, List<Lawyer_Anyou_One.Lawyer_Anyou_Son.Lawyer_Anyou_SSon.Lawyer_Anyou_SSSon.Lawyer_Anyou_SSSSon> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_select_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.lawyer_select_item_text);
        text.setText(list.get(position).aymc);
        convertView.setBackgroundResource(position == selectedPosition ? R.color.lawnpc_selected : R.color.white);
        return convertView;
    }
}
