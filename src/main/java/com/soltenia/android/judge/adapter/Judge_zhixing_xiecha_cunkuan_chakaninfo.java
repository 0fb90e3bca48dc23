/*
 * Shows read-only rows of Judge_zhixing_xiecha_chakaninfo_bean, one text view for each of ten bean
 * fields, with no click handling. getView inflates judge_xiecha_cunkuan_info_item only when no row
 * is offered for recycling and stores its ten TextViews in a ViewHolder as the row's tag. On every
 * call it copies the fields for the current position into those views.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.judge.entity.Judge_zhixing_xiecha_chakaninfo_entity;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class Judge_zhixing_xiecha_cunkuan_chakaninfo extends BaseAdapter {
    private Context context;
    private List<Judge_zhixing_xiecha_chakaninfo_entity.Judge_zhixing_xiecha_chakaninfo_bean> list;

    /**
     * Here context comes before list, the reverse of the guanlian adapters' constructors. A
     * reference to the list is kept, so later changes to it show once the adapter is told the data
     * changed.
     */
    public Judge_zhixing_xiecha_cunkuan_chakaninfo(Context context, List<Judge_zhixing_xiecha_chakaninfo_entity.Judge_zhixing_xiecha_chakaninfo_bean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * An empty list yields no rows, and a null list throws on size().
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position serves as the id, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, the layout is inflated with attachToRoot false and all ten views
        // are looked up once. They are then kept in the tag so reuse avoids repeating the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.judge_xiecha_cunkuan_info_item, parent, false);
            viewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_bz);
            viewHolder.text2 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_bzxrzh);
            viewHolder.text3 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_cxye);
            viewHolder.text4 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_cxyhmc);
            viewHolder.text5 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_khwddm);
            viewHolder.text6 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_khwdmc);
            viewHolder.text7 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_kyye);
            viewHolder.text8 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_xcfkrq);
            viewHolder.text9 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_zhlx);
            viewHolder.text10 = (TextView) convertView
                    .findViewById(R.id.judge_xiecha_cunkuan_info_zhzt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // text4 sits in the view whose id ends in cxyhmc but is filled from khyhmc. The other nine
        // views take the field with the same suffix as their view id.
        viewHolder.text1.setText(list.get(position).bz);
        viewHolder.text2.setText(list.get(position).bzxrzh);
        viewHolder.text3.setText(list.get(position).cxye);
        viewHolder.text4.setText(list.get(position).khyhmc);
        viewHolder.text5.setText(list.get(position).khwddm);
        viewHolder.text6.setText(list.get(position).khwdmc);
        viewHolder.text7.setText(list.get(position).kyye);
        viewHolder.text8.setText(list.get(position).xcfkrq);
        viewHolder.text9.setText(list.get(position).zhlx);
        viewHolder.text10.setText(list.get(position).zhzt);

        return convertView;
    }

    /**
     * The fields are public, unlike the other adapters' holders. text1 to text10 follow the
     * findViewById order in getView, not the field names.
     */
    public class ViewHolder {
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public TextView text4;
        public TextView text5;
        public TextView text6;
        public TextView text7;
        public TextView text8;
        public TextView text9;
        public TextView text10;
    }
}
