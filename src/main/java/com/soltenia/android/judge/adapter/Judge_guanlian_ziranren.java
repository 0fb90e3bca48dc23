/*
 * Binds related-case records to rows showing case number, court, party and filing time. Each row
 * has a button that opens Judge_Guanliananjian_two for that case. Views are cached in a ViewHolder
 * stored as the row's tag, so recycled rows skip the lookups.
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
import com.soltenia.android.judge.entity.Ziranren;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 当事人（自然人或组织机构）的关联案件列表，“查看”打开该案件的当事人列表
 */
public class Judge_guanlian_ziranren extends BaseAdapter {

	private Context mContext;
	private List<Ziranren> list;

	public Judge_guanlian_ziranren(Context mContext, List<Ziranren> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.judge_guanlian_ziranren_item, parent, false);
			viewHolder.ah = (TextView) convertView.findViewById(R.id.judge_guanlian_ziranren_item_ah);
			viewHolder.fymc = (TextView) convertView.findViewById(R.id.judge_guanlian_ziranren_item_fymc);
			viewHolder.dsr = (TextView) convertView.findViewById(R.id.judge_guanlian_ziranren_item_dsr_mc);
			viewHolder.lasj = (TextView) convertView.findViewById(R.id.judge_guanlian_ziranren_item_lasj);
			viewHolder.button = (Button) convertView.findViewById(R.id.judge_guanlian_ziranren_item_button);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.ah.setText(list.get(position).getAh());
		viewHolder.fymc.setText(list.get(position).getFymc());
		viewHolder.dsr.setText(list.get(position).getDsr_mc());
		viewHolder.lasj.setText(list.get(position).getLasj());
		// A new listener is set on every bind. Otherwise a recycled row's button would still open
		// the case for the position it showed before.
		viewHolder.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, Judge_Guanliananjian_two.class);
				// The next screen gets only the case's ahdm. The list is read at click time, so if
				// the list changes after binding, the record at that position is the one opened.
				intent.putExtra("ahdm", list.get(position).getAhdm());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Holds a row's views after the first inflate. It is valid only for rows this adapter inflated
	 * from the same layout.
	 */
	private class ViewHolder {
		private TextView ah, fymc, dsr, lasj;
		private Button button;
	}
}
