/*
 * Year-month-day picker; Type.ALL adds a morning/afternoon label column that setTime positions
 * from Calendar.AM_PM. The listener gets the chosen label text, or null when the index is -1
 * because there is no label column.
 */
package com.soltenia.android.judge.pickerview;

import android.content.Context;

import java.util.Date;

/**
 * 日期选择框，ALL 时再选"上午"或"下午"，回调的第二个参数即所选文字（YEAR_MONTH_DAY 时为 null）
 */
public class TimePickerViewString extends BasePickerDialog {
	private static final String[] SHANGXIA = { "上午", "下午" };

	public enum Type {
		ALL, YEAR_MONTH_DAY
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date, String shangxia);
	}

	private OnTimeSelectListener timeSelectListener;

	public TimePickerViewString(Context context, Type type) {
		super(context, "ymd", type == Type.ALL ? SHANGXIA : null);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		timeSelectListener = listener;
	}

	@Override
	void onSelect(Date date, int labelIndex) {
		timeSelectListener.onTimeSelect(date, labelIndex < 0 ? null : SHANGXIA[labelIndex]);
	}
}
