/*
 * Binds attendance records to list rows through the shared CommonAdapter; each row shows the
 * record's date, a fixed time, and a score and label chosen by the record's type.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.KaoQinQueqinList;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class CurrentVideoAdapter extends CommonAdapter<KaoQinQueqinList> {

	public CurrentVideoAdapter(Context context, List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, KaoQinQueqinList bean) {
		holder.setText(R.id.judge_qiandao_jilu_listview_item_day, bean.getKaoQinQueqin().getKhrq());
		// Every row gets this same literal time; no field of the bean is read for it.
		holder.setText(R.id.judge_qiandao_jilu_listview_item_shijian,"9:18");
		// Type "1" shows -8 with the absence label; any other type shows -2 with the lateness
		// label.
		if(bean.getLx().equals("1")){
			holder.setText(R.id.judge_qiandao_jilu_listview_item_fenshu,"-8");
			holder.setText(R.id.judge_qiandao_jilu_listview_item_chidao,"缺勤");
		}else{
			holder.setText(R.id.judge_qiandao_jilu_listview_item_fenshu,"-2");
			holder.setText(R.id.judge_qiandao_jilu_listview_item_chidao,"迟到");
		}
	}
}
