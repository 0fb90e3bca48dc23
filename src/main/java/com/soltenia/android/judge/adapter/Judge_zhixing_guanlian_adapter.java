/*
 * Lists Judge_zhixing_guanlian_entity_bean records as rows of five text fields plus a button, and
 * tapping the button opens Judge_zhixing_guanlian_info with that row's bean. getView inflates a
 * row only when no recycled one is offered and keeps its views in a ViewHolder stored as the row's
 * tag, so recycled rows skip findViewById. The constructor keeps a reference to the caller's list,
 * and getCount and getView read that list on every call.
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

import com.soltenia.android.judge.entity.Judge_zhixing_guanlian_entity;
import com.soltenia.android.judge.executionsystem.Judge_zhixing_guanlian_info;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 执行系统关联案件列表
 *
 */

public class Judge_zhixing_guanlian_adapter extends BaseAdapter {
	private Context context;
	private List<Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean> list;

	public Judge_zhixing_guanlian_adapter(
			List<Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean> list,
			Context context) {
		this.context = context;
		this.list = list;
	}

	/**
	 * The row count comes straight from the list, so an empty list gives zero rows and a null list
	 * throws here.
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
	 * The position doubles as the item id, so ids follow list order and change if items are
	 * inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no row is available to recycle. The layout is inflated against
		// parent with attachToRoot false, so it gets the parent's layout params while the ListView
		// attaches it itself.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.judge_zhixing_guanlian_list_item, parent, false);
			viewHolder.text1 = (TextView) convertView
					.findViewById(R.id.judge_zhixing_guanlian_list_item_ah);
			viewHolder.text2 = (TextView) convertView
					.findViewById(R.id.judge_zhixing_guanlian_list_item_ajzt_mc);
			viewHolder.text3 = (TextView) convertView
					.findViewById(R.id.judge_zhixing_guanlian_list_item_fymc);
			viewHolder.text4 = (TextView) convertView
					.findViewById(R.id.judge_zhixing_guanlian_list_item_s_bzxr);
			viewHolder.text5 = (TextView) convertView
					.findViewById(R.id.judge_zhixing_guanlian_list_item_s_sqr);
			viewHolder.button = (Button) convertView
					.findViewById(R.id.judge_zhixing_guanlian_list_item_chakaninfo);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.text1.setText(list.get(position).ah);
		viewHolder.text2.setText(list.get(position).ajzt_mc);
		viewHolder.text3.setText(list.get(position).fymc);
		viewHolder.text4.setText(list.get(position).s_bzxr);
		viewHolder.text5.setText(list.get(position).s_sqr);

		// The listener is set again on every bind because a recycled button would otherwise still
		// open the bean of the row it was first bound to. position is final so the anonymous class
		// can capture it.
		viewHolder.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(list.get(position));
			}
		});

		return convertView;
	}

	/**
	 * Caches the six views found at inflation time, and one instance lives in the tag of each
	 * inflated row.
	 */
	public class ViewHolder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private TextView text5;
        private Button button;
    }

	/**
	 * The bean travels as the "entity" extra, so its class must be Serializable or Parcelable for
	 * this putExtra overload to resolve.
	 */
	private void showInfo(Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean entity) {
		Intent intent = new Intent(context,
				Judge_zhixing_guanlian_info.class);
		intent.putExtra("entity", entity);
		context.startActivity(intent);
	}
}
