/*
 * Builds one page per URL in the list, each a new ImageView whose picture ImageLoader fetches
 * asynchronously with the caller's display options. The pager keys each page by the view itself
 * and removes it from the container when the page is discarded.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 轮播图适配器：每页一张按地址加载的图片
 */
public class ViewPagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> urlList;
	private DisplayImageOptions options;

	public ViewPagerAdapter(Context context, List<String> urlList, DisplayImageOptions options) {
		this.context = context;
		this.urlList = urlList;
		this.options = options;
	}

	@Override
	public int getCount() {
		// The list is held by reference, so the pager sees changes to it only after
		// notifyDataSetChanged.
		return urlList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		// FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(urlList.get(position), imageView, options);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
