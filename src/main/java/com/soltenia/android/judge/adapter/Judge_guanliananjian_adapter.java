/*
 * Backs a list of Judge_wodeanjian records, showing four of each record's values and giving every
 * row a button that opens Judge_Guanliananjian_two for that record. getView inflates a row only
 * when no recycled view is offered and keeps its child views in a ViewHolder stored as the view's
 * tag, so later binds skip findViewById. The button passes the record's getAhdm value as the
 * "ahdm" extra.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Judge_Guanliananjian_two;
import com.soltenia.android.judge.entity.Judge_wodeanjian;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class Judge_guanliananjian_adapter extends BaseAdapter {

	private List<Judge_wodeanjian> list;
	private Context mContext;

	public Judge_guanliananjian_adapter(Context mContext,
			List<Judge_wodeanjian> list) {
		this.list = list;
		this.mContext = mContext;
	}

	/**
	 * Both branches give the list size, so an empty list yields 0 either way.
	 */
	@Override
	public int getCount() {
		return list.isEmpty() ? 0 : list.size();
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
		// A null convertView means there is no row to reuse, so one is inflated with attachToRoot
		// false (the parent adds it itself) and its views are looked up once.
		if (convertView == null) {

			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.judge_guanlian_three_listview_item, parent, false);

			viewHolder.text1 = (TextView) convertView
					.findViewById(R.id.judge_guanliananjian_listview_item_anhao);
			viewHolder.text2 = (TextView) convertView
					.findViewById(R.id.judge_guanliananjian_listview_item_fymc);
			viewHolder.text3 = (TextView) convertView
					.findViewById(R.id.judge_guanliananjian_listview_item_ajzt);
			viewHolder.text4 = (TextView) convertView
					.findViewById(R.id.judge_guanliananjian_listview_item_lasj);

			viewHolder.button = (Button) convertView
					.findViewById(R.id.judge_guanliananjian_listview_item_button);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Texts are set on every bind because a reused view still shows whatever record it held
		// before.
		viewHolder.text1.setText(list.get(position).getAh());
		viewHolder.text2.setText(list.get(position).getFymc());
		viewHolder.text3.setText(list.get(position).getAjzt_mc());
		viewHolder.text4.setText(list.get(position).getLasj());

		// The listener is replaced on every bind so a reused button opens the record now at this
		// position, not the one the view was first made for.
		viewHolder.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String ahdm = list.get(position).getAhdm();
				Intent intent = new Intent(mContext,
						Judge_Guanliananjian_two.class);
				intent.putExtra("ahdm", ahdm);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		private TextView text1;
		private TextView text2;
		private TextView text3;
		private TextView text4;
		private Button button;
	}

}
