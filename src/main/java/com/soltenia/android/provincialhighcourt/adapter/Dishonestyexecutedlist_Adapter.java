/*
 * Shows DishonestData records as list rows, with the case name as heading, six labelled detail
 * lines and the creation time, while CommonAdapter handles inflation and recycling.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.DishonestDatabean;

import java.util.List;

/**
 * 
 * 失信被执行人
 * 
 *
 */
public class Dishonestyexecutedlist_Adapter extends CommonAdapter<DishonestDatabean.DishonestData> {

	public Dishonestyexecutedlist_Adapter(Context context, List<DishonestDatabean.DishonestData> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, DishonestDatabean.DishonestData item) {
		holder.setText(R.id.dishone_anhao, item.case_name);
		// Each detail line is its label concatenated with the field, so a null field appears as
		// the text "null" after the label.
		holder.setText(R.id.dishones_1, "被执行人姓名/名称：" + item.bzxr_name);
		holder.setText(R.id.dishones_2, "法院名称：" + item.court_mc);
		holder.setText(R.id.dishones_3, "执行案由：" + item.cause);
		holder.setText(R.id.dishones_4, "被执行人类型名称：" + item.type_mc);
		holder.setText(R.id.dishones_5, "执行依据文书编号：" + item.basic_doc_no);
		holder.setText(R.id.dishones_6, "结案方式名称：" + item.end_case_type_mc);
		holder.setText(R.id.disanjianzhuangtai, item.create_datetime);
	}
}
