/*
 * Caches one inflated row and its child views for CommonAdapter. The holder is stored as the row's
 * tag, so get can recover it from a recycled view, and getView looks each id up with findViewById
 * once and reuses the result afterwards.
 */
package com.soltenia.android.provincialhighcourt.adapter.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;

/**
 * CommonAdapter 的行视图缓存，按 id 取子视图
 */
public class ViewHolder {
	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag is how get finds this holder again; a convertView not created here would fail
		// the cast in get.
		convertView.setTag(this);
	}

	static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		return (ViewHolder) convertView.getTag();
	}

	View getConvertView() {
		return convertView;
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		// An id missing from the layout gives null, which is stored but looked up again on each
		// call.
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public void setText(int viewId, CharSequence text) {
		((TextView) getView(viewId)).setText(text);
	}

	/**
	 * 加载网络图片，加载中和失败时显示默认图
	 */
	public void setImageviewLoader(int viewId, String url) {
		ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId), DisplayImageOptionsUtil.getOptions());
	}

	/**
	 * 加载网络图片，用 ImageLoader 的全局设置
	 */
	public void setImageviewLoaders(int viewId, String url) {
		ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId));
	}
}
