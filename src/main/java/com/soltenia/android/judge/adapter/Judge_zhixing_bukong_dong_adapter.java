/*
 * Shows one Judge_zhixing_bukong_dong_entity_bean per list row, copying its string fields into the
 * itemthree views of the row layout through CommonAdapter and ViewHolder. Only djzt is rewritten:
 * its numeric code becomes a status label before display.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_zhixing_bukong_dong_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_zhixing_bukong_dong_adapter extends
		CommonAdapter<Judge_zhixing_bukong_dong_entity.Judge_zhixing_bukong_dong_entity_bean> {

	/**
	 * Items in the raw List must be Judge_zhixing_bukong_dong_entity_bean, because getViewItem is
	 * typed to that class.
	 */
	public Judge_zhixing_bukong_dong_adapter(
			Context context,
			List list,
			int layoutItemID) {
		super(context, list, layoutItemID);
	}

	@Override
	public void getViewItem(
			ViewHolder holder,
			Judge_zhixing_bukong_dong_entity.Judge_zhixing_bukong_dong_entity_bean bean) {
		holder.setText(R.id.judge_zhixing_bukong_itemthree_ah, bean.ah);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_bz, bean.bz);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_bzxrmc, bean.bzxrmc);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_bzxrzh, bean.bzxrzh);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_cbrmc, bean.cbrmc);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_djjsrq, bean.djjsrq);
		// djzt maps "1" and "2" to the same label "等待审批签章", and "3" through "6" each to a label of
		// their own. A null, empty or other code, for example "7", leaves djzt null for setText.
		String djzt = null;
		if ("1".equals(bean.djzt)) {
			djzt = "等待审批签章";
		} else if ("2".equals(bean.djzt)) {
			djzt = "等待审批签章";
		} else if ("3".equals(bean.djzt)) {
			djzt = "已签章，等待收集";
		} else if ("4".equals(bean.djzt)) {
			djzt = "银行冻结处理中";
		} else if ("5".equals(bean.djzt)) {
			djzt = "冻结有结果";
		} else if ("6".equals(bean.djzt)) {
			djzt = "退签";
		}
		holder.setText(R.id.judge_zhixing_bukong_itemthree_djzt, djzt);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_eddjje, bean.eddjje);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_khyhmc, bean.khyhmc);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_sqdjsj, bean.sqdjsj);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_yedjje, bean.yedjje);
		holder.setText(R.id.judge_zhixing_bukong_itemthree_zx_cjjlsj,
				bean.zx_cjjlsj);
	}

}
