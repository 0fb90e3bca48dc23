/*
 * Shows a tools screen whose calculation entry starts Judge_fayuandiaoyan_one with a fixed page
 * address.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Judge_fayuandiaoyan_one;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_bananzhushou_fragment_one extends Fragment implements OnClickListener {
	
	@ViewInject(R.id.judge_fuzhugongju_jisuan)
	private TextView susongjisuan;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.judge_fuzhugongju, container, false);
		ViewUtils.inject(this, view);
		initData();
		return view;
	}

	/**
	 * Only the calculation entry gets a listener, so onClick's default branch, which does nothing,
	 * covers any other id.
	 */
	private void initData() {
		susongjisuan.setOnClickListener(this);
				
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_fuzhugongju_jisuan:
			// Passes the page address under the "url" extra of the intent.
			Intent intent = new Intent(getActivity(),Judge_fayuandiaoyan_one.class);
			intent.putExtra("url", "http://203.0.113.10/court/ssjf/");
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	
}
