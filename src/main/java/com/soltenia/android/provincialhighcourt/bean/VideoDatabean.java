/*
 * Wraps a field named list of nine-string records; it holds every VideoList field name plus
 * VideoType, CreateTime, VideoDescribe, VideoPath and VideoDate.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class VideoDatabean implements Serializable {
	
	public List<VideoData> list;
	
	public class VideoData{
		public String CourtHearingVideoId;
		public String VideoPicPath;
		public String VideoType;
		public String CreateTime;
		public String VideoDescribe;
		public String VideoPath;
		public String VideoDate;
		public String VideoTitle;
		public String VideoOutsideUrl;
	}

}
