/*
 * Holds an objectdata list of four-string records whose field names are all a subset of those in
 * VideoDatabean.VideoData.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开庭视频 实体bean
 *
 */
public class VideoListbean implements Serializable {
	
	public List<VideoList> objectdata;
	
	public class VideoList{
		public String CourtHearingVideoId;
		public String VideoOutsideUrl;
		public String VideoPicPath;
		public String VideoTitle;
	}
}
