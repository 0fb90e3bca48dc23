/*
 * Shows each YongChejilu record as three lines, each a fixed label followed by one getter's value.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.YongChejilu;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_shenqing_yongche_one_adapter extends CommonAdapter<YongChejilu> {

	public Judge_shenqing_yongche_one_adapter(Context context,
			List mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void getViewItem(ViewHolder holder, YongChejilu bean) {
	
		// String concatenation turns a null getter result into the text "null", so a missing value
		// shows as the label followed by "null" rather than as an empty value.
		holder.setText(R.id.judge_shenqing_yongche_item_text1, "申请理由："+bean.getUseReason());
		holder.setText(R.id.judge_shenqing_yongche_item_text2, "车型："+bean.getCar_Type());
		holder.setText(R.id.judge_shenqing_yongche_item_text3, "申请时间："+bean.getApplyDate());
		
	}


}
