/*
 * Binds Judge_ankuanguanli records to list rows via CommonAdapter, copying eight string fields
 * from the bean's getters into their text views with no formatting.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.Judge_ankuanguanli;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_ankuanguanli_adapter extends CommonAdapter<Judge_ankuanguanli> {

	public Judge_ankuanguanli_adapter(Context context, List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, Judge_ankuanguanli bean) {
		
		holder.setText(R.id.judge_ankuanguanli_ah, bean.getAh());
		holder.setText(R.id.judge_ankuanguanli_djr, bean.getDjr());
		holder.setText(R.id.judge_ankuanguanli_fymc, bean.getFymc());
		holder.setText(R.id.judge_ankuanguanli_jnr, bean.getJnr());
		holder.setText(R.id.judge_ankuanguanli_jsje, bean.getJsje());
		holder.setText(R.id.judge_ankuanguanli_jsrq, bean.getJsrq());
		holder.setText(R.id.judge_ankuanguanli_rcmc, bean.getRcmc());
		// The view whose ID ends in yyje receives the value of getYjje.
		holder.setText(R.id.judge_ankuanguanli_yyje, bean.getYjje());
		
	}

}
