/*
 * Carries a data list of flat records with twenty-three string fields, several in code and _mc
 * pairs, such as ay with ay_mc or spcx with spcx_mc.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class KaitingGonggbean implements Serializable {
	
	public List<KaitingGongg> data;
	
	public class KaitingGongg{
		public String ahdm;
		public String cbr;
		public String fg_userid;
		public String ktft;
		public String ftmc;
		public String bm;
		public String xh;
		public String dsr;
		public String ay_mc;
		public String ay;
		public String xfbglx;
		public String bm_mc;
		public String cbr_mc;
		public String pqrq;
		public String spcx_mc;
		public String ls_zyzh;
		public String ah;
		public String spcx;
		public String fybm1;
		public String fymc;
		/**
		 * ktrq and ktsj are kept as two separate strings.
		 */
		public String ktrq;
		public String ktsj;
		public String dlr_mc;
	}

}
