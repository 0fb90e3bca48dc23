/*
 * Shows the wait_for_file layout and attaches a WaitForFileAdapter, built with only this activity,
 * to its list view.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.soltenia.android.lawyer.adapter.WaitForFileAdapter;
import com.soltenia.android.provincialhighcourt.R;

public class WaitForFile extends Activity {
	private WaitForFileAdapter mAdapter;
	private ListView list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wait_for_file);
		list = (ListView) findViewById(R.id.waitforfile_list);
		initData();
	}

	/**
	 * Runs after the list view has been looked up in onCreate, because setAdapter needs that view.
	 */
	private void initData() {
		mAdapter = new WaitForFileAdapter(this);
		list.setAdapter(mAdapter);
	}
}
