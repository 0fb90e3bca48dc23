/*
 * Serializable holder whose roll list carries records of five public string fields each, with no
 * methods.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

//广告里图片的类
public class AdvPhotobean implements Serializable {

	public class AdvPhoto {
		public String id;
		public String pic;
		public String blink;
		public String content;
		public String title;
	}

	public List<AdvPhoto> roll;

}
