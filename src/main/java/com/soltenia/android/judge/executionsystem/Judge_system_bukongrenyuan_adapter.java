/*
 * Binds controlled-person beans to list rows. CommonAdapter gets the list and the row layout, and
 * getViewItem copies eight of each bean's public fields into text views.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 布控人员信息适配器
 *
 */
public class Judge_system_bukongrenyuan_adapter extends CommonAdapter<Judge_system_bukongrenyuan_entity.Judge_system_bukongrenyuan_bean> {

	public Judge_system_bukongrenyuan_adapter(Context context,List<Judge_system_bukongrenyuan_entity.Judge_system_bukongrenyuan_bean> datas,int layoutItemId)
	{
		super(context, datas, layoutItemId);
	}
	
	/**
	 * Reads public fields directly; sabh, sanh, xh and fydm are not displayed.
	 */
	@Override
	public void getViewItem(ViewHolder viewHolder,  Judge_system_bukongrenyuan_entity.Judge_system_bukongrenyuan_bean item) {
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_ksrq, item.ksrq);
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_ah, item.ah);
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_bjlr, item.bjlr);
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_cbrmc, item.cbrmc);//承办人
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_jsrq, item.jsrq);
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_reason, item.reason);
		// The view id ends in sqpk while the field read is spqk, so renaming either side has to
		// keep this pairing.
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_sqpk, item.spqk);
		viewHolder.setText(R.id.judge_execusystem_bukongrenyuan_item_ssdwmc, item.ssdwmc);
	}


}
