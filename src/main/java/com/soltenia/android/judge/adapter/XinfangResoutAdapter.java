/*
 * Fills each row of the petition search results with the bean's xm, xfah and xfajzt through
 * getViewItem, an override for CommonAdapter, which is given the list and the caller's row layout
 * id.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.XinfangResoutBean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * 法院信访查询结果列表
 */
public class XinfangResoutAdapter extends CommonAdapter<XinfangResoutBean.XinfangResout> {

	public XinfangResoutAdapter(Context context, List<XinfangResoutBean.XinfangResout> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, XinfangResoutBean.XinfangResout bean) {
		// The bean fields map in order onto the ids ending in xm, bh and zt, the same ids that
		// XinfangCourtResoutAdapter fills.
		holder.setText(R.id.xinfang_resout_item_xm, bean.xm);
		holder.setText(R.id.xinfang_resout_item_bh, bean.xfah);
		holder.setText(R.id.xinfang_resout_item_zt, bean.xfajzt);
	}
}
