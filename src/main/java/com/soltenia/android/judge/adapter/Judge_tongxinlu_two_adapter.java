/*
 * Shows one row per department entry with a name and a remotely loaded picture. getView inflates
 * and caches the row's text and image views in a ViewHolder tag, then hands the picture address to
 * xUtils BitmapUtils, which loads it into the ImageView. One BitmapUtils instance is created per
 * adapter and its cache settings are applied before each display call.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.judge.entity.Tongxinlubumen;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class Judge_tongxinlu_two_adapter extends BaseAdapter {

	/**
	 * Entries shown by the list; getCount and getItem read it directly, so positions must be
	 * within its size.
	 */
	private List<Tongxinlubumen> bumen;
	/**
	 * Single image loader for all rows, built from the adapter's context in the constructor.
	 */
	private BitmapUtils bitmapUtil;
	private Context mContext;

	public Judge_tongxinlu_two_adapter(Context mContext, List<Tongxinlubumen> bum) {
		this.bumen = bum;
		this.mContext = mContext;
		bitmapUtil = new BitmapUtils(mContext);
	}

	@Override
	public int getCount() {
		return bumen.size();
	}

	@Override
	public Object getItem(int position) {
		return bumen.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflate and look up child views only for a new row; recycled rows take the cached holder
		// from their tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.judge_tongxinlu_three_listview_item, parent, false);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.judge_tongxinlu_three_listview_item_text);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.judge_tongxinlu_three_listview_item_image);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		// Cache settings are reapplied on each bind before display, turning on disk caching and
		// turning off the in-memory cache for loaded pictures.
		bitmapUtil.configDiskCacheEnabled(true);// 启用磁盘缓存
		bitmapUtil.configMemoryCacheEnabled(false);// 关闭内存缓存
		// BitmapUtils loads the picture address asynchronously into this row's ImageView.
		bitmapUtil.display(viewHolder.image, bumen.get(position).getPic());

		viewHolder.textView.setText(bumen.get(position).getXm());
		return convertView;
	}

	/**
	 * Cached text and image views of one inflated row.
	 */
	public class ViewHolder {
		private TextView textView;
		private ImageView image;
	}

}
