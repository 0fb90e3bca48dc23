/*
 * Shows a dialog with date and time pickers preset from a "yyyy-MM-dd HH:mm" string. On OK it
 * writes the chosen value back into an EditText in the same format, while cancel leaves the field
 * as it was.
 */
package com.soltenia.android.judge.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.soltenia.android.provincialhighcourt.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期时间选择对话框，选好后把 "yyyy-MM-dd HH:mm" 写进输入框
 */
public class DateTimePickDialogUtil {
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private final Activity activity;
	private final String initDateTime;

	/**
	 * @param initDateTime 初始时间，格式 "yyyy-MM-dd HH:mm"
	 */
	public DateTimePickDialogUtil(Activity activity, String initDateTime) {
		this.activity = activity;
		this.initDateTime = initDateTime;
	}

	public void dateTimePicKDialog(final EditText inputDate) {
		View view = activity.getLayoutInflater().inflate(R.layout.datetime_pick, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datetime_pick_date);
		final TimePicker timePicker = (TimePicker) view.findViewById(R.id.datetime_pick_time);
		// 24-hour mode matches the HH pattern used for both parsing and output.
		timePicker.setIs24HourView(true);
		Calendar calendar = Calendar.getInstance();
		try {
			// If parsing fails, the calendar keeps the current time, so the pickers open at now.
			calendar.setTime(format.parse(initDateTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Calendar and DatePicker both count months from 0, so the month passes through unchanged.
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		new AlertDialog.Builder(activity).setTitle(initDateTime).setView(view)
				.setPositiveButton(R.string.prompt_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Calendar c = Calendar.getInstance();
						// Seconds come from the current time, but the format drops them; for
						// example, picking 9 hours and 5 minutes writes "09:05" after the date.
						c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
								timePicker.getCurrentHour(), timePicker.getCurrentMinute());
						inputDate.setText(format.format(c.getTime()));
					}
				}).setNegativeButton(R.string.pickerview_cancel, null).show();
	}
}
