/*
 * Fills family-member rows of a performance record by copying each bean's public fields into text
 * views by id through the shared ViewHolder. CommonAdapter receives the list and item layout id
 * and handles inflating and reusing rows.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.JudgeYejidangan_jiashu_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_yejidangan_jiashu_adapter extends CommonAdapter<JudgeYejidangan_jiashu_entity.JudgeYejidangan_jiashu_bean> {

	/**
	 * The raw List parameter is unchecked, so the compiler does not verify the elements are this
	 * bean type.
	 */
	public Judge_yejidangan_jiashu_adapter(Context context, List list,
										   int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, JudgeYejidangan_jiashu_entity.JudgeYejidangan_jiashu_bean bean) {
		holder.setText(R.id.judge_yejidangan_jiashu_item_cw, bean.cw);
		holder.setText(R.id.judge_yejidangan_jiashu_item_jscsny, bean.jscsny);
		holder.setText(R.id.judge_yejidangan_jiashu_item_jsdh, bean.jsdh);
		holder.setText(R.id.judge_yejidangan_jiashu_item_jsgzdw, bean.jsgzdw);
		holder.setText(R.id.judge_yejidangan_jiashu_item_jsxm, bean.jsxm);
		holder.setText(R.id.judge_yejidangan_jiashu_item_jszw, bean.jszw);
		holder.setText(R.id.judge_yejidangan_jiashu_item_jszzmm, bean.jszzmm);
		holder.setText(R.id.judge_yejidangan_jiashu_item_zdbh, bean.zdbh);
		holder.setText(R.id.judge_yejidangan_jiashu_item_zybm, bean.zybm);
	}
}
