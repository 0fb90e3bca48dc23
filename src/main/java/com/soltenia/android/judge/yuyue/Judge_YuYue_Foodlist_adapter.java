/*
 * Shows a list of chosen food items, using one row layout per item. getView inflates a row only
 * when ListView has no recycled row to pass in. It then stores the row's child views in a
 * ViewHolder kept as the row's tag, so a recycled row reuses them without looking them up again.
 * The count and the items come straight from the list given to the constructor.
 */
package com.soltenia.android.judge.yuyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 预定界面已选order adapter
 */
public class Judge_YuYue_Foodlist_adapter extends BaseAdapter {
	private Context context;
	/**
	 * This holds the caller's list reference, so changes the caller makes show after
	 * notifyDataSetChanged.
	 */
	private List<Judge_YuYue_foodlist_entity.Judge_YuYue_foodlist_entity_bean> list;
public Judge_YuYue_Foodlist_adapter(Context context, List<Judge_YuYue_foodlist_entity.Judge_YuYue_foodlist_entity_bean> list) {
	this.context = context;
	this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// The id is only the position, so an item's id changes when rows before it are removed.
		return position;
	}

	public View getView(int position, View contentview, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null contentview means no recycled row. Inflating with attachToRoot false lets
		// ListView attach the row itself.
		if (contentview == null) {
			viewHolder = new ViewHolder();
			contentview = LayoutInflater.from(context).inflate(R.layout.judge_yuyue_listview_item_two, parent, false);
			viewHolder.text1 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_name);
			viewHolder.text2 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_numone);
			viewHolder.text4 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_priceone);
			viewHolder.text5 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_pricetwo);
			viewHolder.image=(ImageView)contentview.findViewById(R.id.judge_yuyue_item_two_image);
			viewHolder.button=(ImageButton)contentview.findViewById(R.id.judge_yuyue_item_two_imagebutton);
			contentview.setTag(viewHolder);
		} else {
			// A recycled row always carries the holder that was set as its tag when it was
			// inflated.
			viewHolder = (ViewHolder) contentview.getTag();
		}
		
	
		viewHolder.button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				
			}
		});
		
		return contentview;
	}

	 /*
	    * 封装一个内部类,存放视图内存,对ListView进行优化
	    */
	public class ViewHolder {
		private TextView text1;// 菜名
		private TextView text2;// 个数
		private TextView text3;
		private TextView text4;// 原价
		private TextView text5;// 折扣价
		private ImageButton button;
		private ImageView image;
	}
}
