/*
 * Picker with year-month-day, year-month or hour-minute columns chosen by Type, and no label
 * column; the listener gets only the Date, whose fields without a column keep their setTime
 * values.
 */
package com.soltenia.android.judge.pickerview;

import android.content.Context;

import java.util.Date;

/**
 * 时间选择框：年月日、年月或时分
 */
public class TimePickerView extends BasePickerDialog {
	public enum Type {
		YEAR_MONTH_DAY, YEAR_MONTH, HOURS_MINS
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private OnTimeSelectListener timeSelectListener;

	public TimePickerView(Context context, Type type) {
		super(context, type == Type.YEAR_MONTH_DAY ? "ymd" : type == Type.YEAR_MONTH ? "ym" : "hi", null);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		timeSelectListener = listener;
	}

	@Override
	void onSelect(Date date, int labelIndex) {
		timeSelectListener.onTimeSelect(date);
	}
}
