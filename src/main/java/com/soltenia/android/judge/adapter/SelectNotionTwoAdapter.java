/*
 * Feeds department entries to SelectNotionAdapter and labels each row by joining jc and bm_mc with
 * a double dash.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.SendDepartmentbean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择通知发送的部门
 */
public class SelectNotionTwoAdapter extends SelectNotionAdapter<SendDepartmentbean.SendDepartment> {

	public SelectNotionTwoAdapter(Context context, List<SendDepartmentbean.SendDepartment> list, ArrayList<HashMap<String, String>> arrayList) {
		super(context, list, arrayList);
	}

	@Override
	protected String label(SendDepartmentbean.SendDepartment item) {
		// For jc "A" and bm_mc "B" the label is "A--B"; a null field appears as the text null.
		return item.jc + "--" + item.bm_mc;
	}
}
