/*
 * Fills each video grid cell from a VideoList item. The title goes into video_textview, and
 * VideoPicPath is handed to the holder's image loader for share_imageview. The video introduction
 * grid uses this adapter.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.VideoListbean;

import java.util.List;

/**
 * 视频直播列表适配器
 * 
 *
 */
public class Courttrial_Adapter extends CommonAdapter<VideoListbean.VideoList> {

	public Courttrial_Adapter(Context context, List<VideoListbean.VideoList> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, VideoListbean.VideoList item) {
		holder.setText(R.id.video_textview, item.VideoTitle);
		holder.setImageviewLoader(R.id.share_imageview, item.VideoPicPath);
	}

}
