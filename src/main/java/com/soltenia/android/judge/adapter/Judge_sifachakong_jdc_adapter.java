/*
 * Fills vehicle-record rows by mapping fields of each bean onto view ids through the shared
 * ViewHolder's setText. Inflation, recycling and list bookkeeping live in the CommonAdapter base
 * class, which receives the list and item layout id from the constructor.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_sifachakong_jdc_old_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_sifachakong_jdc_adapter extends
		CommonAdapter<Judge_sifachakong_jdc_old_entity.Judge_sifachakong_jdc_old_bean> {

	/**
	 * The raw List parameter skips generic checking, so the compiler does not ensure elements are
	 * this bean type.
	 */
	public Judge_sifachakong_jdc_adapter(Context context,
			List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder viewholder, Judge_sifachakong_jdc_old_entity.Judge_sifachakong_jdc_old_bean bean) {
		viewholder.setText(R.id.judge_sifachakong_jdc_CCRQ, bean.Clccrq);
		viewholder.setText(R.id.judge_sifachakong_jdc_CLLX, bean.Cllx);
		viewholder.setText(R.id.judge_sifachakong_jdc_CLSBDH, bean.Clsbh);
		viewholder.setText(R.id.judge_sifachakong_jdc_CLXH, bean.Clxh);
		viewholder.setText(R.id.judge_sifachakong_jdc_CSYS, bean.Csys);
		viewholder.setText(R.id.judge_sifachakong_jdc_FZJG, bean.Zcdjjg);
		viewholder.setText(R.id.judge_sifachakong_jdc_HPHM, bean.Cph);
		viewholder.setText(R.id.judge_sifachakong_jdc_HPZL, bean.Hpzl);
		viewholder.setText(R.id.judge_sifachakong_jdc_ZT, bean.Jdczt);
	}

}
