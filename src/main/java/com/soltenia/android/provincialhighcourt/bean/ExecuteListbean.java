/*
 * Holds an informationmodels list of records; Id is the only int field, and every other field is a
 * String.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class ExecuteListbean implements Serializable {
	
	public List<ExecuteList> informationmodels;
	
	public class ExecuteList{
		public String DSR;
		public String ExecutedDSR;
		/**
		 * 执行人
		 */
		public String ExecuteDSR;
		public int Id;
		/**
		 * 审理法院
		 */
		public String CourtName;
		/**
		 * 案号
		 */
		public String AH;
		/**
		 * 案件状态
		 */
		public String AJZT;
		public String LARQ;
		/**
		 * This is a String here, unlike the DSRModelsData list with the same name in
		 * SusongCaseData.
		 */
		public String DSRModels;
	}

}
