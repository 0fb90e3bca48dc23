/*
 * Year-only picker with a label column of four quarters. setTime picks the quarter from the month
 * (March gives 2/3 = 0, the first quarter), and the callback gets the label index plus one as a
 * string, for example "3".
 */
package com.soltenia.android.judge.pickerview;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * 年份和季度选择框，回调的第二个参数是季度 "1" 到 "4"
 */
public class TimeJiduSelectView extends BasePickerDialog {
	private static final String[] JIDU = { "第一季度", "第二季度", "第三季度", "第四季度" };

	public enum Type {
		ALL
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date, String jidu);
	}

	private OnTimeSelectListener timeSelectListener;

	public TimeJiduSelectView(Context context, Type type) {
		super(context, "y", JIDU);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		timeSelectListener = listener;
	}

	@Override
	int labelIndex(Calendar c) {
		return c.get(Calendar.MONTH) / 3;
	}

	@Override
	void onSelect(Date date, int labelIndex) {
		timeSelectListener.onTimeSelect(date, String.valueOf(labelIndex + 1));
	}
}
