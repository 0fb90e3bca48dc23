/*
 * Adds nothing to CourtNamekaitingAdapter; it only passes the context and region list on, so both
 * behave the same.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;

import java.util.List;

/**
 * 法院选择的左侧列表（地区），与 CourtNamekaitingAdapter 相同
 */
public class CourtAdapter extends CourtNamekaitingAdapter {

	public CourtAdapter(Context context, List<GetNoticebean.GetNotice> list) {
		super(context, list);
	}
}
