/*
 * Carries an objectdata list of flat string records. LARQ and BGRQ each sit beside a DateTime
 * twin, and since no field is numeric, ZXJE and WZXJE need parsing before any arithmetic.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class Exposureinfobean implements Serializable {
	
	public List<Exposureinfo> objectdata;
	
	public class Exposureinfo{
		/**
		 * 案号
		 */
		public String AH;
		/**
		 * 被执行人
		 */
		public String ReallyName;
		/**
		 * 居住地
		 */
		public String Address;
		/**
		 * 身份证号
		 */
		public String CredentialsNumber;
		/**
		 * 立案时间
		 */
		public String LARQDateTime;
		public String LARQ;
		/**
		 * 执行依据
		 */
		public String ZXYJ;
		/**
		 * 执行法院
		 */
		public String ZXFY;
		/**
		 * 执行金额
		 */
		public String ZXJE;
		/**
		 * 未执行金额
		 */
		public String WZXJE;
		/**
		 * 执行案由
		 */
		public String ZXAY;
		public String BGRQ;
		public String BGRQDateTime;
	}

}
