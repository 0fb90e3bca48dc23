/*
 * Binds Judge_notification_entity items to list rows via CommonAdapter, showing title and time and
 * colouring the title by the entry's status code.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.soltenia.android.judge.entity.Judge_notification_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class Judge_MyInfo_Notification_adapter extends CommonAdapter<Judge_notification_entity> {

	public Judge_MyInfo_Notification_adapter(Context context, List list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, Judge_notification_entity bean) {
		TextView textView = (TextView) holder.getView(R.id.judge_myinfo_notification_title);
		
		// Comparing from the literal side sends a null status to the else branch: only status "0"
		// gets the main text colour, and every other value, null included, turns the title black.
		if(("0").equals(bean.getStatus())){
			textView.setTextColor(context.getResources().getColor(R.color.maintextcolor));
			textView.setText(bean.getTitle());
		}else{
			textView.setTextColor(context.getResources().getColor(R.color.black));
			textView.setText(bean.getTitle());
		}
		// The time is set the same way whatever the status is.
		holder.setText(R.id.judge_myinfo_notification_time, bean.getTime());
	}

}
