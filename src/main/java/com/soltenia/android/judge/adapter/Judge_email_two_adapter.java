/*
 * Shows EmailEntity items in a list with recycled rows: a correspondent column, the date, the
 * subject and a shortened description. The temp value given at construction picks the
 * correspondent: 3 shows the recipient, anything else the sender.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.judge.entity.EmailEntity;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class Judge_email_two_adapter extends BaseAdapter {

	private Context mContext;
	private List<EmailEntity> list;
	/**
	 * Fixed for the adapter's lifetime; only the value 3 changes what getView shows.
	 */
	private int temp;

	public Judge_email_two_adapter(Context mContext, List<EmailEntity> list, int temp) {
		super();
		this.mContext = mContext;
		this.list = list;
		this.temp = temp;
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
		ViewHolder viewHolder=null;
		// Views are inflated and looked up only for a new row; a recycled row gets its holder back
		// from the tag.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.judge_email_two_listview_item, parent, false);
			viewHolder.text1=(TextView) convertView.findViewById(R.id.judge_email_two_text1);
			viewHolder.text2=(TextView) convertView.findViewById(R.id.judge_email_two_text2);
			viewHolder.text3=(TextView) convertView.findViewById(R.id.judge_email_two_text3);
			viewHolder.text4=(TextView) convertView.findViewById(R.id.judge_email_two_text4);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(temp==3){
			viewHolder.text1.setText(list.get(position).getTo());
		}else{
			viewHolder.text1.setText(list.get(position).getFrom());
		}
		viewHolder.text2.setText(list.get(position).getDate());
		viewHolder.text3.setText(list.get(position).getSubject());
		// Descriptions of 21 or more characters are cut to their first 20; shorter ones are shown
		// whole. E.g. 25 characters show 20, and 20 characters show all 20.
		if(list.get(position).getDesc().length()>=21){
			viewHolder.text4.setText(list.get(position).getDesc().substring(0,20));
		}else{
			viewHolder.text4.setText(list.get(position).getDesc());
		}
		
		return convertView;
	}

	/**
	 * Holds the row's four text views and is stored as its tag.
	 */
	private class ViewHolder {
		private TextView text1;
		private TextView text2;
		private TextView text3;
		private TextView text4;
	}

}
