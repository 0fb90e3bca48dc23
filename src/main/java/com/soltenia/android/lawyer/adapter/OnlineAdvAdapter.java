/*
 * Builds list rows of case number, court name and a button-like label from Onlineadvice beans,
 * using a hand-written BaseAdapter. The typeString given at construction picks which family of
 * labels getView uses. Each bean's state or status flag then picks the apply wording or the view
 * wording. Rows are recycled through the ViewHould tag.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.lawyer.entity.Onlineadvicebean;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class OnlineAdvAdapter extends BaseAdapter {
	private Context context;
	private List<Onlineadvicebean.Onlineadvice> list ;
	private String typeString;
	public OnlineAdvAdapter(Context context, List<Onlineadvicebean.Onlineadvice> laist,String typeString) {
		this.context = context;
		this.list = laist;
		this.typeString = typeString;
	}
	@Override
	public int getCount() {
		// The list must be non-null; an empty list yields 0 either way.
		return list.isEmpty() ? 0 : list.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the bean, so callers that need the record
		// must index the list.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHould hould ;
		// New rows inflate the layout and cache their views in a ViewHould tag; recycled rows
		// reuse that tag. Because of this, every view is rewritten below so no stale text
		// survives.
		if (convertView==null) {
			hould = new ViewHould();
			convertView = LayoutInflater.from(context).inflate(R.layout.onlineadv_item, parent ,false);
			hould.ah = (TextView) convertView.findViewById(R.id.onlineadv_anhao);
			hould.courtName = (TextView) convertView.findViewById(R.id.online_countname);
			hould.mButton = (TextView) convertView.findViewById(R.id.onlineitem_button);
			convertView.setTag(hould);
		}else {
			hould = (ViewHould) convertView.getTag();
		}
		hould.ah.setText(list.get(position).ah);
		hould.courtName.setText("法院名称："+list.get(position).fymc);
		if ("sqyq".equals(typeString)) {//延期申请
			if ("0".equals(list.get(position).state)) {
				hould.mButton.setText("申请延期");
			}else {
				hould.mButton.setText("查看延期");
			}
		}else if("sqzx".equals(typeString)){//执行申请
			// Only this branch reads status instead of state. For example, typeString "sqzx" with
			// status "0" shows 申请执行 whatever state holds.
			if ("0".equals(list.get(position).status)) {
				hould.mButton.setText("申请执行");
			}else {
				hould.mButton.setText("查看执行");
			}
		}else if("1".equals(typeString)){//投诉申请
			if ("0".equals(list.get(position).state)) {
				hould.mButton.setText("申请投诉");
			}else {
				hould.mButton.setText("查看投诉");
			}
		}else if("2".equals(typeString)){//评价申请
			if ("0".equals(list.get(position).state)) {
				hould.mButton.setText("申请评价");
			}else {
				hould.mButton.setText("查看评价");
			}
		}else{//建议申请
			if ("0".equals(list.get(position).state)) {
				hould.mButton.setText("申请建议");
			}else {
				hould.mButton.setText("查看建议");
			}
		}
		
		
		
		return convertView;
	}
	class ViewHould {
		TextView ah;
		TextView mButton;
		TextView courtName;
	}

}
