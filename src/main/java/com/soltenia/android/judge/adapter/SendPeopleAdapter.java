/*
 * Feeds people entries to SelectNotionAdapter and labels each row with the person's xm followed by
 * their fymc in full-width parentheses.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;

import com.soltenia.android.judge.entity.SendPeopleDatabean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择通知发送的人员
 */
public class SendPeopleAdapter extends SelectNotionAdapter<SendPeopleDatabean.SendPeopleData> {

	public SendPeopleAdapter(Context context, List<SendPeopleDatabean.SendPeopleData> list, ArrayList<HashMap<String, String>> arrayList) {
		super(context, list, arrayList);
	}

	@Override
	protected String label(SendPeopleDatabean.SendPeopleData item) {
		// For xm "A" and fymc "B" the label is "A（B）"; the brackets are full-width characters, not
		// ASCII ones.
		return item.xm + "（" + item.fymc + "）";
	}
}
