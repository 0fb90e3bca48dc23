/*
 * Feeds court entries to SelectNotionAdapter and labels each row with the court's fymc value.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.SelectCourtNamebean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择通知发送的法院
 */
public class SelectNotionOneAdapter extends SelectNotionAdapter<SelectCourtNamebean.SelectCourtName> {

	/**
	 * The list comes before the context here, unlike the sibling adapters; the super call reorders
	 * them.
	 */
	public SelectNotionOneAdapter(List<SelectCourtNamebean.SelectCourtName> list, Context context, ArrayList<HashMap<String, String>> arrayList) {
		super(context, list, arrayList);
	}

	@Override
	protected String label(SelectCourtNamebean.SelectCourtName item) {
		return item.fymc;
	}
}
