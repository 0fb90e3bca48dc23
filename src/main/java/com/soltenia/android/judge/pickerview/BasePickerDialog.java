/*
 * Shared base for the picker dialogs: the constructor adds one NumberPicker column for each letter
 * found in fields (y, m, d, h, i), plus an optional column of text labels. setTime copies a Date
 * into the pickers and keeps it in calendar. On submit, selectedDate lays the picker values over a
 * copy of that calendar, and onSelect receives the result with the label index, or -1 when there
 * is no label column.
 */
package com.soltenia.android.judge.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.soltenia.android.provincialhighcourt.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择框的公共部分：一排滚轮列（y 年、m 月、d 日、h 时、i 分，再加一列文字）和"取消""确定"按钮。
 */
abstract class BasePickerDialog extends Dialog implements NumberPicker.OnValueChangeListener {
	/**
	 * Holds the last Date given to setTime, or the creation time until then, and supplies every
	 * field that has no column.
	 */
	private final Calendar calendar = Calendar.getInstance();
	private final LinearLayout columns;
	private NumberPicker year, month, day, hour, minute, label;

	BasePickerDialog(Context context, String fields, String[] labels) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pickerview_time);
		columns = (LinearLayout) findViewById(R.id.pickerview_columns);
		// Columns are always added in this fixed order, whatever the order of the letters, so "ym"
		// and "my" build the same dialog.
		if (fields.contains("y")) year = addColumn(1900, 2100, null);
		if (fields.contains("m")) month = addColumn(1, 12, null);
		if (fields.contains("d")) day = addColumn(1, 31, null);
		if (fields.contains("h")) hour = addColumn(0, 23, null);
		if (fields.contains("i")) minute = addColumn(0, 59, null);
		// Label column values are indices into labels, shown through setDisplayedValues.
		if (labels != null) label = addColumn(0, labels.length - 1, labels);
		findViewById(R.id.pickerview_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.pickerview_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				onSelect(selectedDate(), label == null ? -1 : label.getValue());
			}
		});
	}

	private NumberPicker addColumn(int min, int max, String[] displayedValues) {
		NumberPicker picker = new NumberPicker(getContext());
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setDisplayedValues(displayedValues);
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
		columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	/** 年或月变了，日的上限跟着变 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Any column except day triggers a recount: for year 2024 and month 2 the calendar is set
		// to 1 February 2024, and the day maximum becomes 29.
		if (day != null && picker != day) {
			Calendar c = Calendar.getInstance();
			c.set(year.getValue(), month.getValue() - 1, 1);
			day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
	}

	/** 是否循环滚动 */
	public void setCyclic(boolean cyclic) {
		for (int i = 0; i < columns.getChildCount(); i++) {
			((NumberPicker) columns.getChildAt(i)).setWrapSelectorWheel(cyclic);
		}
	}

	/** 滚轮停在这个时间上 */
	public void setTime(Date date) {
		calendar.setTime(date);
		if (year != null) year.setValue(calendar.get(Calendar.YEAR));
		if (month != null) month.setValue(calendar.get(Calendar.MONTH) + 1);
		if (day != null) {
			// The maximum is set before the value so that, for example, 31 can be selected after
			// the column was last sized for a 30-day month.
			day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
		}
		if (hour != null) hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		if (minute != null) minute.setValue(calendar.get(Calendar.MINUTE));
		if (label != null) label.setValue(labelIndex(calendar));
	}

	/** 文字列停在哪一项，默认上午 0、下午 1 */
	int labelIndex(Calendar c) {
		return c.get(Calendar.AM_PM);
	}

	/** 选中的时间：没有的列保留 setTime 的值，有年无日时日取 1 号 */
	private Date selectedDate() {
		Calendar c = (Calendar) calendar.clone();
		if (year != null) {
			// Day is reset to 1 first so the month cannot roll over: with a stored 31 January,
			// choosing February would otherwise give 2 March.
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.set(Calendar.YEAR, year.getValue());
		}
		if (month != null) c.set(Calendar.MONTH, month.getValue() - 1);
		if (day != null) c.set(Calendar.DAY_OF_MONTH, day.getValue());
		if (hour != null) c.set(Calendar.HOUR_OF_DAY, hour.getValue());
		if (minute != null) c.set(Calendar.MINUTE, minute.getValue());
		return c.getTime();
	}

	abstract void onSelect(Date date, int labelIndex);
}
