package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Internetforfile_lian_newfile_getentity {
		
		public List<zrr_bean> zrr;
		public List<zzjg_bean> ffzz;
		public List<fr_bean> fr;
		
		
		public class zrr_bean{
			
			
			/*"xh": "1",
	        "name": "共同",
	        "xb": "M",
	        "csrq": "2017-10-24 00:00:00",
	        "mz": "01",
	        "zy_bm": "01",
	        "gj_dm": "1",
	        "sfzh": "231",
	        "wssddz": "231",
	        "yzbm": "231",
	        "szdz": "231",
	        "sjhm": "",
	        "lxdh": "",
	        "dsrzt": "1",
	        "ssdw": "1",
	        "px": "1",
	        "is_brdl": "true",
	        "sf_bm": "01",
	        "is_dzsd": "true",
	        "xb_mc": "男",
	        "sf_mc": "公民",
	        "gj_mc": "中国",
	        "mz_mc": "汉族",
	        "zy_mc": "财会/审计",
	        "ssdw_mc": "1"*/
			
			public String name;
			public String xb;
			public String csrq;
			public String mz;
			public String zy_bm;
			public String gj_dm;
			public String sfzh;
			public String wssddz;
			public String yzbm;
			public String szdz;
			public String sjhm;
			public String ssdw;
			public String mail;
			public String px;
			public String is_brdl;
			public String sf_bm;
			public String is_dzsd;
			public String sf_mc;
			public String gj_mc;
			public String mz_mc;
			public String zy_mc;
			public String ssdw_mc;
		}
		public class fr_bean{
			
			
			/*"fddbr": "1",
	        "dwmc": "1",
	        "dwlx": "A",
	        "dwxz": "B01",
	        "gj_dm": "1",
	        "dsrzt": "2",
	        "ssdw": "1",
	        "szdz": "abc",
	        "yzbm": "310000",
	        "lxdh": "",
	        "fddbr_sjhm": "",
	        "fddbr_zjzl": "01",
	        "fddbr_zjhm": "AAAAB",
	        "is_dzsd": "true",
	        "px": "2",
	        "gj_mc": "中国",
	        "ssdw_mc": "1",
	        "dwlx_mc": "非中国区域机构",
	        "dwxz_mc": "其他",
	        "fddbr_zjzl_zjmc": "公民身份证号码"*/
			
			
			public String fddbr;
			public String dwmc;
			public String dwlx;
			public String dwxz;
			public String zzjgdm;
			public String gj_dm;
			public String ssdw;
			public String szdz;
			public String yzbm;
			public String lxdh;
			public String fddbr_sjhm;
			public String fddbr_zjzl;
			public String fddbr_zjhm;
			public String mail;
			public String is_dzsd;
			public String px;
			public String gj_mc;
			public String ssdw_mc;
			public String dwlx_mc;
			public String dwxz_mc;
			public String fddbr_zjzl_zjmc;
		}
		public class zzjg_bean{
			
			
			/*"fddbr": "1",
	        "dwmc": "1",
	        "dwlx": "A",
	        "dwxz": "B01",
	        "gj_dm": "1",
	        "dsrzt": "2",
	        "ssdw": "1",
	        "szdz": "abc",
	        "yzbm": "310000",
	        "lxdh": "",
	        "fddbr_sjhm": "",
	        "fddbr_zjzl": "01",
	        "fddbr_zjhm": "AAAAB",
	        "is_dzsd": "true",
	        "px": "2",
	        "gj_mc": "中国",
	        "ssdw_mc": "1",
	        "dwlx_mc": "非中国区域机构",
	        "dwxz_mc": "其他",
	        "fddbr_zjzl_zjmc": "公民身份证号码"*/
			
			
			public String fddbr;
			public String dwmc;
			public String dwlx;
			public String dwxz;
			public String zzjgdm;
			public String gj_dm;
			public String ssdw;
			public String szdz;
			public String yzbm;
			public String lxdh;
			public String fddbr_sjhm;
			public String fddbr_zjzl;
			public String fddbr_zjhm;
			public String mail;
			public String is_dzsd;
			public String px;
			public String gj_mc;
			public String ssdw_mc;
			public String dwlx_mc;
			public String dwxz_mc;
			public String fddbr_zjzl_zjmc;
		}
}
