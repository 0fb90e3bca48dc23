/*
 * Binds VideoData items to rows the same way the VideoList adapter does, with VideoTitle in
 * video_textview and VideoPicPath loaded into share_imageview, so its item layout needs both ids.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.VideoDatabean;

import java.util.List;

/**
 * 视频直播adapter
 * 
 *
 */
public class CourttrialvideoAdapter extends CommonAdapter<VideoDatabean.VideoData> {

	public CourttrialvideoAdapter(Context context, List<VideoDatabean.VideoData> list, int layoutItemId) {
		super(context, list, layoutItemId);
	}

	@Override
	public void getViewItem(ViewHolder holder, VideoDatabean.VideoData item) {
		holder.setText(R.id.video_textview, item.VideoTitle);
		holder.setImageviewLoader(R.id.share_imageview, item.VideoPicPath);
	}

}
