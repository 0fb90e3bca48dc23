/*
 * Holds an informationmodels list like ExecuteListbean's, except that Id is a String and DSRModels
 * is a typed list.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class SusongCaseDatabean implements Serializable {
	
	public List<SusongCaseData> informationmodels;
	
	
	public class SusongCaseData{
		public String AJZT;
		public String Id;
		/**
		 * 审理法院
		 */
		public String CourtName;
		public String ExecuteDSR;
		/**
		 * 案号
		 */
		public String AH;
		public String ExecutedDSR;
		/**
		 * 原被告
		 */
		public String DSR;
		public String LARQ;
		/**
		 * Elements are DSRModelsDatabean inner-class instances, so each needs an enclosing
		 * DSRModelsDatabean object when created directly.
		 */
		public List<DSRModelsDatabean.DSRModelsData> DSRModels;
	}

}
