/*
 * Binds one Judge_zhixing_Bukong_entity_bean to each list row by copying its string fields into
 * the itemone views of the row layout, using the CommonAdapter and ViewHolder helpers. Most fields
 * are shown unchanged. Two coded fields, czcsyq and zt, are turned into fixed Chinese labels
 * before display.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.soltenia.android.judge.entity.Judge_zhixing_Bukong_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhixing_bukong_adapter extends
		CommonAdapter<Judge_zhixing_Bukong_entity.Judge_zhixing_Bukong_entity_bean> {

	/**
	 * The raw List and the row layout id go straight to CommonAdapter. Items must be
	 * Judge_zhixing_Bukong_entity_bean instances, because getViewItem is typed to that class and
	 * nothing here checks them.
	 */
	public Judge_zhixing_bukong_adapter(Context context,
			List list,
			int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(
			ViewHolder holder,
			Judge_zhixing_Bukong_entity.Judge_zhixing_Bukong_entity_bean bean) {
		// Each call pairs a view id from the itemone layout with the bean field of the same
		// suffix, so a new field needs both a view in the layout and a line here.
		holder.setText(R.id.judge_zhixing_bukong_itemone_bbkrxm, bean.bbkrxm);
		holder.setText(R.id.judge_zhixing_bukong_itemone_bbkrzjhm,
				bean.bbkrzjhm);
		holder.setText(R.id.judge_zhixing_bukong_itemone_bkjgjsrjgmc,
				bean.bkjgjsrjgmc);
		holder.setText(R.id.judge_zhixing_bukong_itemone_bkjgjsrlxdh,
				bean.bkjgjsrlxdh);
		holder.setText(R.id.judge_zhixing_bukong_itemone_bkjgjsrxm,
				bean.bkjgjsrxm);
		holder.setText(R.id.judge_zhixing_bukong_itemone_bxcksy, bean.bxcksy);
		holder.setText(R.id.judge_zhixing_bukong_itemone_cxyy, bean.cxyy);

		// czcsyq "1" and "4" get labels; any other code sends null for this field.
		String czcsyq = null;
		if ("1".equals(bean.czcsyq)) {
			czcsyq = "协助控制";
		} else if ("4".equals(bean.czcsyq)) {
			czcsyq = "关注";
		}
		holder.setText(R.id.judge_zhixing_bukong_itemone_czcsyq, czcsyq);
		holder.setText(R.id.judge_zhixing_bukong_itemone_sjc, bean.sjc);
		holder.setText(R.id.judge_zhixing_bukong_itemone_sqsj, bean.sqsj);
		holder.setText(R.id.judge_zhixing_bukong_itemone_sqsx, bean.sqsx);
		holder.setText(R.id.judge_zhixing_bukong_itemone_xkrybh, bean.xkrybh);
		holder.setText(R.id.judge_zhixing_bukong_itemone_zfyj, bean.zfyj);

		// zt codes "1" and "2" both show "有反馈结果", and a null or empty zt shows "无反馈结果". Any other
		// value, for example "3", leaves zt null when it is passed to setText.
		String zt = null;
		if ("1".equals(bean.zt)) {
			zt = "有反馈结果";
		} else if ("2".equals(bean.zt)) {
			zt = "有反馈结果";
		} else if (TextUtils.isEmpty(bean.zt)) {
			zt = "无反馈结果";
		}
		holder.setText(R.id.judge_zhixing_bukong_itemone_zt, zt);
	}

}
