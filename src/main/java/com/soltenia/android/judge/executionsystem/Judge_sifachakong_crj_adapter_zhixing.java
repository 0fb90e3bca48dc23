/*
 * Binds exit-entry records from judicial inquiry in the execution system to list rows. The
 * constructor hands the context, list and row layout to CommonAdapter. getViewItem is then called
 * with a ViewHolder for one row and copies fourteen of the record's getter values into the
 * matching text views.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_sifachakong_crj;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 执行系统司法查控出入境信息适配器
 */
public class Judge_sifachakong_crj_adapter_zhixing  extends CommonAdapter<Judge_sifachakong_crj> {

	/**
	 * layoutItemId names the row layout; getViewItem finds views by R.id constants, so that layout
	 * is expected to contain every judge_sifachakong_crj id used below.
	 */
	public Judge_sifachakong_crj_adapter_zhixing(Context context,List<Judge_sifachakong_crj> datas,int layoutItemId)
	{
		super(context, datas, layoutItemId);
	}
	
	/**
	 * Each line pairs one R.id with the getter of the same suffix, so showing another field means
	 * adding both a view in the layout and a line here.
	 */
	@Override
	public void getViewItem(ViewHolder viewHolder,  Judge_sifachakong_crj item) {
		viewHolder.setText(R.id.judge_sifachakong_crj_APPRDATE,item.getAPPRDATE());
		viewHolder.setText(R.id.judge_sifachakong_crj_BIRTHDAY,item.getBIRTHDAY());
		viewHolder.setText(R.id.judge_sifachakong_crj_CBIRTHPLACE, item.getCBIRTHPLACE());
		viewHolder.setText(R.id.judge_sifachakong_crj_CCHIEUNIT, item.getCCHIEUNIT());
		viewHolder.setText(R.id.judge_sifachakong_crj_CHNNAME, item.getCHNNAME());
		viewHolder.setText(R.id.judge_sifachakong_crj_CLEAVRESN, item.getCLEAVRESN());
		viewHolder.setText(R.id.judge_sifachakong_crj_CNATION, item.getCNATION());
		viewHolder.setText(R.id.judge_sifachakong_crj_COUNTRY, item.getCOUNTRY());
		viewHolder.setText(R.id.judge_sifachakong_crj_CPASSTYPE, item.getCPASSTYPE());
		viewHolder.setText(R.id.judge_sifachakong_crj_IDNO, item.getIDNO());
		viewHolder.setText(R.id.judge_sifachakong_crj_LEAVRESN, item.getLEAVRESN());
		viewHolder.setText(R.id.judge_sifachakong_crj_PASSNO, item.getPASSNO());
		viewHolder.setText(R.id.judge_sifachakong_crj_REGIAREACODE, item.getREGIAREACODE());
		viewHolder.setText(R.id.judge_sifachakong_crj_SEX, item.getSEX());

	}

}
