/*
 * Wraps a DSRModels list of two-string entries; SusongCaseDatabean reuses DSRModelsData for its
 * own DSRModels list.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class DSRModelsDatabean implements Serializable {
	
	public List<DSRModelsData> DSRModels;
	
	public class DSRModelsData{
		/**
		 * 名称
		 */
		public String MC;
		/**
		 * 所属单位
		 */
		public String SSDW;
	}

}
