/*
 * Binds my-case records to rows of case number, court, cause, status and filing time. Views are
 * reused through a ViewHolder kept in each row's tag. Rows have no click handling here.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.judge.entity.Judge_wodeanjian;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 我的案件列表
 */
public class Judge_wodeanjian_adapter extends BaseAdapter {

	private Context mContext;
	private List<Judge_wodeanjian> list;

	public Judge_wodeanjian_adapter(Context mContext, List<Judge_wodeanjian> list) {
		this.mContext = mContext;
		this.list = list;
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
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle. The new row's views are looked up
		// once and stored as its tag so the else branch can read them back.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.judge_wodeanjian_item, parent, false);
			viewHolder.ah = (TextView) convertView.findViewById(R.id.judge_wodeanjian_item_ah);
			viewHolder.fymc = (TextView) convertView.findViewById(R.id.judge_wodeanjian_item_fymc);
			viewHolder.ay = (TextView) convertView.findViewById(R.id.judge_wodeanjian_item_ay);
			viewHolder.ajzt = (TextView) convertView.findViewById(R.id.judge_wodeanjian_item_ajzt);
			viewHolder.lasj = (TextView) convertView.findViewById(R.id.judge_wodeanjian_item_lasj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every field is set on each bind so a recycled row never keeps text from the position it
		// showed before.
		Judge_wodeanjian bean = list.get(position);
		viewHolder.ah.setText(bean.getAh());
		viewHolder.fymc.setText(bean.getFymc());
		viewHolder.ay.setText(bean.getAy_mc());
		viewHolder.ajzt.setText(bean.getAjzt_mc());
		viewHolder.lasj.setText(bean.getLasj());
		return convertView;
	}

	private class ViewHolder {
		private TextView ah, fymc, ay, ajzt, lasj;
	}
}
