/*
 * Fills a list row for one Judge_zhixing_bukong_che_entity_bean by copying each of its string
 * fields into the matching itemtwo view of the row layout, using the CommonAdapter and ViewHolder
 * helpers. No field is rewritten, so zt is displayed as its raw value.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_zhixing_bukong_che_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhixing_bukong_che_adapter extends
		CommonAdapter<Judge_zhixing_bukong_che_entity.Judge_zhixing_bukong_che_entity_bean> {

	/**
	 * The raw List goes to CommonAdapter without a type check. Items must be
	 * Judge_zhixing_bukong_che_entity_bean, which is the type getViewItem receives.
	 */
	public Judge_zhixing_bukong_che_adapter(
			Context context,
			List list,
			int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(
			ViewHolder holder,
			Judge_zhixing_bukong_che_entity.Judge_zhixing_bukong_che_entity_bean bean) {
		// Each setText pairs an itemtwo view id with the bean field whose name matches the id's
		// suffix. Adding a field therefore means adding both a view id in the layout and a line
		// here.
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_bkjgjsrjgmc,
				bean.bkjgjsrjgmc);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_bkjgjsrlxdh,
				bean.bkjgjsrlxdh);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_bkjgjsrxm,
				bean.bkjgjsrxm);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_clsyz, bean.clsyz);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_clsyzzjhm,
				bean.clsyzzjhm);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_cphm, bean.cphm);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_csys, bean.csys);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_cxsj, bean.cxsj);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_cxyy, bean.cxyy);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_czl, bean.czl);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_sjc, bean.sjc);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_sqsj, bean.sqsj);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_sqsx, bean.sqsx);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_xkclbh, bean.xkclbh);
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_zfyj, bean.zfyj);
		if ("1".equals(bean.zt)) {
		}
		holder.setText(R.id.judge_zhixing_bukong_itemtwo_zt, bean.zt);
	}

}
