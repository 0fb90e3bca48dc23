/*
 * Loads one image per CourtImageview item into the courtimage_item_imageview of each row, and
 * picks between two ViewHolder loading methods by the map string given at construction.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.CourtImageviewbean;

import java.util.List;

/**
 * 法院图片展示
 * 
 *
 */
public class Courtimage_Adapter extends CommonAdapter<CourtImageviewbean.CourtImageview> {
	/**
	 * Only tested for emptiness; its content is never read.
	 */
	private String map;

	public Courtimage_Adapter(Context context, List<CourtImageviewbean.CourtImageview> list, int layoutItemId,
			String map) {
		super(context, list, layoutItemId);
		this.map = map;
	}

	@Override
	public void getViewItem(ViewHolder holder, CourtImageviewbean.CourtImageview item) {
		// TextUtils.isEmpty treats both null and "" as empty, so either one selects
		// setImageviewLoader, and any other value selects setImageviewLoaders.
		if (TextUtils.isEmpty(map)) {
			holder.setImageviewLoader(R.id.courtimage_item_imageview, item.url);
		} else {
			holder.setImageviewLoaders(R.id.courtimage_item_imageview, item.url);
		}
		System.out.println(item.url + "---------");
	}
}
