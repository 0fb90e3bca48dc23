/*
 * Binds case entries to rows that show ah, fymc, ajzt_mc and lasj, plus one button whose action
 * depends on the temp value passed to the constructor. With temp 1 the button opens
 * InternetForJiaofei, and with temp 5 it opens Judge_Guanliananjian_two. Both pass the row's ahdm
 * under "ahdm". Any other temp value leaves the button as the layout defines it and attaches no
 * listener.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Judge_Guanliananjian_two;
import com.soltenia.android.lawyer.activity.InternetForJiaofei;
import com.soltenia.android.lawyer.entity.LawyerMyFile_entity;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class InternetForFile_Myfile_adapter extends BaseAdapter {

    private Context mContext;
    private List<LawyerMyFile_entity.LawyerMyFile> list;
    /**
     * Set once in the constructor, so every row of one adapter takes the same branch in getView.
     */
    private int temp;

    public InternetForFile_Myfile_adapter(Context mContext, List<LawyerMyFile_entity.LawyerMyFile> list,int temp) {
        super();
        this.mContext = mContext;
        this.list = list;
        this.temp=temp;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Views are looked up only when a row view is first inflated; later binds reuse the holder
        // stored in the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.internetforfile_myfile_listview_item, parent, false);

            viewHolder.text1 = (TextView) convertView.findViewById(R.id.internetforfile_myfile_item_text1);
            viewHolder.text2 = (TextView) convertView.findViewById(R.id.internetforfile_myfile_item_text2);
            viewHolder.text3 = (TextView) convertView.findViewById(R.id.internetforfile_myfile_item_text3);
            viewHolder.text4 = (TextView) convertView.findViewById(R.id.internetforfile_myfile_item_text4);
            viewHolder.feikuan = (Button) convertView.findViewById(R.id.internetforfile_myfile_item_feikuan);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text1.setText(list.get(position).ah);
        viewHolder.text2.setText(list.get(position).fymc);
        viewHolder.text3.setText(list.get(position).ajzt_mc);
        viewHolder.text4.setText(list.get(position).lasj);
        
        //temp 为 1 时缴费，为 5 时查看详情
        if (temp == 1){
            // In mode 1 the button keeps the label from the layout and is only made visible; mode
            // 5 replaces the label.
            viewHolder.feikuan.setVisibility(View.VISIBLE);

            viewHolder.feikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InternetForJiaofei.class);
                    // The entry is read from list at tap time, using the position captured when
                    // the row was bound.
                    intent.putExtra("ahdm", list.get(position).ahdm);
                    mContext.startActivity(intent);
                }
            });
        }else if (temp ==5){
            // The listener is replaced on every bind, so a recycled row view opens the entry it
            // shows now.
            viewHolder.feikuan.setVisibility(View.VISIBLE);
            viewHolder.feikuan.setText("查看详情");
            viewHolder.feikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,Judge_Guanliananjian_two.class);
                    intent.putExtra("ahdm",list.get(position).ahdm);
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /**
     * Holds the four text views and the button for one row view, so rebinding skips the lookups.
     */
    public class ViewHolder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private Button feikuan;
    }
}
