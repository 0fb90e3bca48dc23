/*
 * Shows each QingJiaEntity as three lines, each a fixed label followed by one getter's value.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.QingJiaEntity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_shenqing_qingjia_one_adapter extends CommonAdapter<QingJiaEntity> {
	
	public Judge_shenqing_qingjia_one_adapter(Context context,
			List mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void getViewItem(ViewHolder holder, QingJiaEntity bean) {
	
		// String concatenation turns a null getter result into the text "null", so a missing value
		// shows as the label followed by "null" rather than as an empty value.
		holder.setText(R.id.judge_shenqing_yongche_item_text1, "请假原因："+bean.getAad026());
		holder.setText(R.id.judge_shenqing_yongche_item_text2, "请假类型："+bean.getAad030());
		holder.setText(R.id.judge_shenqing_yongche_item_text3, "请假天数："+bean.getAad033());
	}


}
