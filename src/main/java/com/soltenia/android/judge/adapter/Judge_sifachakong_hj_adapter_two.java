/*
 * Binds a list of older household-record beans to list rows, reusing the same item layout as the
 * array-based household adapter. getView inflates and caches child views in a ViewHolder tag, then
 * writes labelled bean fields into the text views. Unlike the array-based adapter, each row
 * decodes its own Base64 photo field through stringtoBitmap.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.judge.entity.Judge_sifachakong_hj_old_entity;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class Judge_sifachakong_hj_adapter_two extends BaseAdapter {

	/**
	 * Public list read by getCount and getView; getCount calls size(), so a null list throws on
	 * first use.
	 */
	public List<Judge_sifachakong_hj_old_entity.Judge_sifachakong_hj_old_bean> list;
	/**
	 * Context used only to get the LayoutInflater for new rows.
	 */
	public Context context;

	public Judge_sifachakong_hj_adapter_two(Context context,
			List<Judge_sifachakong_hj_old_entity.Judge_sifachakong_hj_old_bean> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Base64.DEFAULT decode followed by BitmapFactory; returns null when decoding throws or the
	 * bytes are not an image, and the exception is only printed.
	 */
	public Bitmap stringtoBitmap(String string) {
		// 将字符串转换成Bitmap类型
		Bitmap bitmap = null;
		try {
			byte[] bitmapArray;
			bitmapArray = Base64.decode(string, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
					bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Rows are inflated only when the list offers no recycled view; the holder is attached as
		// tag so later binds skip the lookups.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.judge_sifachakong_hj_item, parent, false);
			viewHolder.Bz = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Bz);
			viewHolder.Sfz = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_CZRKGMSFHM);
			viewHolder.Csd = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Csd);
			viewHolder.Hh = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Hh);
			viewHolder.Hyzk = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Hyzk);
			viewHolder.Hzhhzgx = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Hzhhzgx);
			viewHolder.Jg = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Jg);
			viewHolder.Mz = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Mz);
			viewHolder.Whcd = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Whcd);
			viewHolder.Xqpcs = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Xqpcs);
			viewHolder.Zjxy = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Zjxy);
			viewHolder.Zz = (TextView) convertView
					.findViewById(R.id.judge_sifachakong_hj_Zz);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.judge_sifachakong_hj_image);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		// Bean fields are read directly; a null field appears as the text "null" after
		// concatenation with its label.
		viewHolder.Hh.setText("户号：" + list.get(position).Hh);
		viewHolder.Hyzk.setText("婚姻状况：" + list.get(position).Hyzk);
		viewHolder.Hzhhzgx.setText("户主或与户主关系：" + list.get(position).Hzhhzgx);
		viewHolder.Jg.setText("籍贯：" + list.get(position).Jg);
		viewHolder.Mz.setText("民族：" + list.get(position).Mz);
		viewHolder.Whcd.setText("文化程度：" + list.get(position).Whcd);
		viewHolder.Xqpcs.setText("辖区派出所：" + list.get(position).Xqpcs);
		viewHolder.Zz.setText("住址：" + list.get(position).Zz);
		// Each row's photo comes from its own bean, so the decode cost is paid on every bind of
		// every row.
		viewHolder.image.setImageBitmap(stringtoBitmap(list.get(position).Bcrzp));

		return convertView;
	}

	/**
	 * Holds the child views of one inflated row; looked up once and reused on rebinding.
	 */
	private class ViewHolder {
		private TextView Sfz;
		private TextView Bz;
		private TextView Csd;
		private TextView Hh;
		private TextView Hyzk;
		private TextView Hzhhzgx;
		private TextView Jg;
		private TextView Mz;
		private TextView Whcd;
		private TextView Xqpcs;
		private TextView Zjxy;
		private TextView Zz;
		private ImageView image;
	}
}
