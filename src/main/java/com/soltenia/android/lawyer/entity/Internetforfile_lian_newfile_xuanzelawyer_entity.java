package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Internetforfile_lian_newfile_xuanzelawyer_entity {
	
	public List<Internetforfile_lian_newfile_xuanzelawyer_bean> data;
	
	public class Internetforfile_lian_newfile_xuanzelawyer_bean{
		/*"xh": "1",
        "name": "1",
        "dz": "1",
        "sjhm": "1",
        "zylx": "2",
        "xb": "A",
        "zgdw": "1",
        "zyzh": "1",
        "szls": "1",
        "szls_zyzh": "1",
        "xb_mc": "男",
        "zgdw_mc": "1",
        "zylx_mc": "专职律师",
        "szls_mc": "1"*/
		
		public String xh;
		public String name;
		public String dz;
		public String sjhm;
		public String xb_mc;
		public String zgdw_mc;
		public String zylx_mc;
		public String szls_mc;
		public String szls_zyzh;
		public String zyzh;
		public String sfzh;
		
		
	}  

}
