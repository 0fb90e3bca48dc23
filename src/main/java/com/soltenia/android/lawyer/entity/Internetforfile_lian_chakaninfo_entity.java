package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Internetforfile_lian_chakaninfo_entity {
	
	public List<Internetforfile_lian_chakaninfo_bean> Lsfwpt_lasq;
	
	public class Internetforfile_lian_chakaninfo_bean{
		/*"id": "41",
        "ahdm": "2017zj8218006197",
        "ay": "A0107",
        "fymc": "浙江互联网法庭",
        "ajlx": "C",
        "ls_id": "24",
        "ajly": "1",
        "is_sqtj": "false",
        "lynr": "sssssssssssss dd e",
        "fybm1": "3301",
        "yjje": "",
        "bdejs": "",
        "sqsj": "2017-06-13 16:46:27",
        "ssqq": "",
        "rmft": "A",
        "ajzt": "C",
        "ah": "(2017)浙8218民初7080号",
        "isxt": "2",
        "ajzt_mc": "已立案",
        "ajly_mc": "网民",
        "rmft_mc": "支持",
        "ajlx_mc": "民事",
        "ay_mc": "（一）物权纠纷 >> 更省略"*/
		
		
	
	public  String id ;
	public  String ajlx_mc;
	public  String fymc;
	public  String ajlx;
	public  String ls_id;
	public  String ajly;
	public  String is_sqtj;
	public  String lynr;
	public  String fybm1;
	public  String yjje;
	public  String sqsj;
	public  String ssqq;
	public  String ah;
	public  String ajzt_mc;
	public  String ajly_mc;
	public  String rmft_mc;
	public  String ay_mc;//案由名称
	public  String ay;//案由
	public  String ajzt;
	public  String fg_hfnr;

	}
}
