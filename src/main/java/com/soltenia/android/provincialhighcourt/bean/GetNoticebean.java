/*
 * Court list grouped by region: data holds one GetNotice per region, pairing its name with that
 * region's CourtNamebean.CourtName entries.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 法院分组列表：每组一个地区名和该地区的法院
 */
public class GetNoticebean implements Serializable {

	public List<GetNotice> data;

	public class GetNotice {
		/**
		 * 地区（分组）名称
		 */
		public String fy_name;
		/**
		 * 该地区的法院
		 */
		public List<CourtNamebean.CourtName> fy_data;
	}
}
