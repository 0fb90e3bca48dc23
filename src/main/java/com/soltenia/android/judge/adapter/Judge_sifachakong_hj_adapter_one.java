/*
 * Binds an array of household-record entities to rows of a list view, one row per array element,
 * with the same decoded photo on every row. getView inflates the item layout only when no recycled
 * row is offered and caches the row's child views in a ViewHolder stored as the row's tag. It then
 * fills the text views from the entity's getters and sets the image by passing the constructor's
 * picture string through stringtoBitmap.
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

import com.soltenia.android.judge.entity.Judge_sifachakong_hj;
import com.soltenia.android.provincialhighcourt.R;

public class Judge_sifachakong_hj_adapter_one extends BaseAdapter {

	/**
	 * Backing array read by getCount, getItem and getView; a null array makes getCount throw
	 * NullPointerException, and positions must stay within its length.
	 */
	private Judge_sifachakong_hj[] list;
	private Context mContext;
	/**
	 * Base64 image text shared by all rows; getView decodes it again on each call, so a long list
	 * repeats the same decode per bound row.
	 */
	private String picture;

	public Judge_sifachakong_hj_adapter_one(Context context,
			Judge_sifachakong_hj[] datas, String picture) {
		mContext = context;
		list = datas;
		this.picture = picture;
	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public Object getItem(int position) {
		return list[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Decodes Base64.DEFAULT text to bytes and hands them to BitmapFactory; a decode exception is
	 * printed and null returned, and BitmapFactory also yields null for bytes that are not an
	 * image, which leaves the ImageView with no bitmap.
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
		// Inflating only for a null convertView lets the list recycle rows, so the findViewById
		// lookups run once per inflated row instead of once per bind.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Passing parent with attachToRoot false applies the parent's layout parameters
			// without adding the row to it; the list view adds the returned row itself.
			convertView = LayoutInflater.from(mContext).inflate(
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
		// Each text is a fixed label joined to a getter result; string concatenation turns a null
		// value into the text "null".
		viewHolder.Bz.setText("姓名：" + list[position].getCZRKXM());
		viewHolder.Sfz.setText("身份证号码：" + list[position].getCZRKGMSFHM());
		viewHolder.Csd.setText("出生地：" + list[position].getCZRKCSDXZ());
		viewHolder.Hh.setText("户号：" + list[position].getCZRKHH());
		viewHolder.Hzhhzgx.setText("户主或与户主关系："
				+ list[position].getCZRKYHZGX());
		viewHolder.Jg.setText("籍贯：" + list[position].getCZRKJGGJ());
		viewHolder.Whcd.setText("文化程度：" + list[position].getCZRKWHCD());
		viewHolder.Xqpcs.setText("辖区派出所：" + list[position].getCZRKPCSMC());
		viewHolder.Zz.setText("住址：" + list[position].getCZRKZZ());
		viewHolder.image.setImageBitmap(stringtoBitmap(picture));
		return convertView;
	}

	/**
	 * Per-row cache of the inflated item's child views, filled once at inflation and reused on
	 * every later bind of that row.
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
