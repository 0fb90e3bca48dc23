/*
 * Pages through news photos: each page is a new ImageView loading the photo's pic URL, and tapping
 * it opens CourtLayoutWebview with the item's content, link, title and picture passed as extras.
 * Pages are keyed by the view itself and removed from the container when discarded.
 */
package com.soltenia.android.provincialhighcourt.adnewsphoto;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.entity.AdvPhotobean;
import com.soltenia.android.provincialhighcourt.activity.CourtLayoutWebview;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 图片新闻轮播：每页一张新闻图片，点击打开该条新闻
 */
public class ViewPagerAdapter extends PagerAdapter {

	private List<AdvPhotobean.AdvPhoto> list;
	private Context context;

	public ViewPagerAdapter(List<AdvPhotobean.AdvPhoto> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list is held by reference, so its size must not change without notifyDataSetChanged.
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Final so the click listener can still read this page's item after instantiateItem
		// returns.
		final AdvPhotobean.AdvPhoto photo = list.get(position);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Shared options from DisplayImageOptionsUtil; the image arrives asynchronously after the
		// page is added.
		ImageLoader.getInstance().displayImage(photo.pic, imageView, DisplayImageOptionsUtil.getOptions());
		// 与列表点击相同的参数打开新闻
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CourtLayoutWebview.class);
				intent.putExtra("htmlurl", photo.content);
				intent.putExtra("link", photo.blink);
				intent.putExtra("title", photo.title);
				intent.putExtra("photourl", photo.pic);
				context.startActivity(intent);
			}
		});
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
