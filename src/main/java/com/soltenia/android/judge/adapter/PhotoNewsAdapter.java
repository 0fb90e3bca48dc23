/*
 * Binds picture-news items to rows of title, time and image. Images are loaded with Universal
 * Image Loader.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltenia.android.judge.entity.AdvListviewdatabean;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 图片新闻列表：标题、时间和配图；pic 为 "0" 时不显示图片
 */
public class PhotoNewsAdapter extends BaseAdapter {
	private Context context;
	private List<AdvListviewdatabean.AdvListviewdata> list;

	public PhotoNewsAdapter(Context context, List<AdvListviewdatabean.AdvListviewdata> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.phnewslistview_item, parent, false);
		}
		AdvListviewdatabean.AdvListviewdata item = list.get(position);
		((TextView) convertView.findViewById(R.id.photonews_title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.photonews_times)).setText(item.time);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.photonews_image);
		// "0" marks an item with no picture. The view is hidden so the row collapses instead of
		// keeping empty image space.
		if ("0".equals(item.pic)) {
			imageView.setVisibility(View.GONE);
		} else {
			// Visibility is restored here because a recycled row may have been hidden for an
			// earlier "0" item.
			imageView.setVisibility(View.VISIBLE);
			// Loads the image asynchronously into the view using the shared options from
			// DisplayImageOptionsUtil.
			ImageLoader.getInstance().displayImage(item.pic, imageView, DisplayImageOptionsUtil.getOptions());
		}
		return convertView;
	}
}
