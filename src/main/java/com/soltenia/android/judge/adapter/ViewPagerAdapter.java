/*
 * Builds the news carousel. Each page is an ImageView created on demand and filled from the item's
 * pic address through the shared ImageLoader. Tapping it opens Advphoto_ActivityWeb with the
 * column title and the item's id. Pages are added to and removed from the pager's container
 * directly, and the view itself serves as the page key.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltenia.android.judge.activity.Advphoto_ActivityWeb;
import com.soltenia.android.judge.entity.AdvPhotobean;

import java.util.List;

/**
 * 新闻轮播图，点击打开对应的图片新闻（栏目 title 下的第 position+1 条）
 */
public class ViewPagerAdapter extends PagerAdapter {

	private List<AdvPhotobean.AdvPhoto> list;
	private Context context;
	private String title;

	public ViewPagerAdapter(List<AdvPhotobean.AdvPhoto> list, Context context, String title) {
		this.list = list;
		this.context = context;
		this.title = title;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the same ImageView it adds, so the key and
		// the view are one object.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(list.get(position).pic, imageView,
				DisplayImageOptionsUtil.getOptions());
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Advphoto_ActivityWeb.class);
				intent.putExtra("titleid", title);
				intent.putExtra("aid", list.get(position).id);
				// One-based: the page at position 0 sends "1".
				intent.putExtra("pagerid", String.valueOf(position + 1));
				intent.putExtra("falgs", "888888");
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
