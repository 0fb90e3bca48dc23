/*
 * Binds controlled-vehicle beans to list rows. CommonAdapter receives the list and the row layout,
 * and getViewItem writes eight of each bean's public fields into text views.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 布控车辆信息适配器
 *
 */
public class Judge_system_bukongcheliang_adapter extends CommonAdapter<Judge_system_bukongcheliang_entity.Judge_system_bukongcheliang_bean> {

	public Judge_system_bukongcheliang_adapter(Context context,List<Judge_system_bukongcheliang_entity.Judge_system_bukongcheliang_bean> datas,int layoutItemId)
	{
		super(context, datas, layoutItemId);
	}
	
	/**
	 * Reads the bean's public fields directly rather than through getters. sabh, sanh, xh and fydm
	 * are not shown in the row, so changing those fields has no effect on what this adapter
	 * displays.
	 */
	@Override
	public void getViewItem(ViewHolder viewHolder,  Judge_system_bukongcheliang_entity.Judge_system_bukongcheliang_bean item) {
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_pm, item.pm);
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_ah, item.ah);
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_cbrmc, item.cbrmc);
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_cllx, item.cllx);
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_clsyz, item.clsyz);
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_cphm, item.cphm);
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_csys, item.csys);
		viewHolder.setText(R.id.judge_execusystem_bukongcheliang_item_czl, item.czl);
	}


}
