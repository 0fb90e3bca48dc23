/*
 * Binds motor-vehicle records from judicial inquiry in the execution system to list rows, with the
 * same flow as the exit-entry adapter. The constructor passes the context, data and row layout to
 * CommonAdapter, and getViewItem fills nineteen text views for one record from its getters.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_sifachakong_jdc;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 执行系统司法查控机动车信息适配器
 */
public class Judge_sifachakong_jdc_adapter_zhixing  extends CommonAdapter<Judge_sifachakong_jdc> {

	/**
	 * Accepts an untyped List, which goes to the generic superclass unchanged. Its elements are
	 * treated as Judge_sifachakong_jdc only when a row is bound, so callers are expected to supply
	 * that type.
	 */
	public Judge_sifachakong_jdc_adapter_zhixing(Context context,List datas,int layoutItemId)
	{
		super(context, datas, layoutItemId);
	}
	
	/**
	 * Every id has the judge_sifachakong_jdc_ prefix plus the suffix of the getter it shows, so
	 * the row layout passed in is expected to define all nineteen of them.
	 */
	@Override
	public void getViewItem(ViewHolder viewHolder,  Judge_sifachakong_jdc item) {
		viewHolder.setText(R.id.judge_sifachakong_jdc_CCDJRQ, item.getCCDJRQ());
		viewHolder.setText(R.id.judge_sifachakong_jdc_CCRQ, item.getCCRQ());
		viewHolder.setText(R.id.judge_sifachakong_jdc_CLLX, item.getCLLX());
		viewHolder.setText(R.id.judge_sifachakong_jdc_CLSBDH, item.getCLSBDH());
		viewHolder.setText(R.id.judge_sifachakong_jdc_CLXH, item.getCLXH());
		viewHolder.setText(R.id.judge_sifachakong_jdc_CSYS, item.getCSYS());
		viewHolder.setText(R.id.judge_sifachakong_jdc_DJZSXXDZ, item.getDJZSXXDZ());
		viewHolder.setText(R.id.judge_sifachakong_jdc_FZJG, item.getFZJG());
		viewHolder.setText(R.id.judge_sifachakong_jdc_HDZK, item.getHDZK());
		viewHolder.setText(R.id.judge_sifachakong_jdc_HPHM,item.getHPHM());
		viewHolder.setText(R.id.judge_sifachakong_jdc_HPZL, item.getHPZL());
		viewHolder.setText(R.id.judge_sifachakong_jdc_LXDH, item.getLXDH());
		viewHolder.setText(R.id.judge_sifachakong_jdc_PL, item.getPL());
		viewHolder.setText(R.id.judge_sifachakong_jdc_SFZMHM, item.getSFZMHM());
		viewHolder.setText(R.id.judge_sifachakong_jdc_SFZMMC, item.getSFZMMC());
		viewHolder.setText(R.id.judge_sifachakong_jdc_SYR, item.getSYR());
		viewHolder.setText(R.id.judge_sifachakong_jdc_ZSXZQH, item.getZSXZQH());
		viewHolder.setText(R.id.judge_sifachakong_jdc_ZT, item.getZT());
		viewHolder.setText(R.id.judge_sifachakong_jdc_ZZXXDZ, item.getZZXXDZ());
	}

}
