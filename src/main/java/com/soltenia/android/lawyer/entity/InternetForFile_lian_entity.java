package com.soltenia.android.lawyer.entity;

import java.util.List;

public class InternetForFile_lian_entity {
	
	public List<InternetForFile_lian_bean> data;
	
	public class InternetForFile_lian_bean{
	
		/*"ah": "（2017）浙8218民初78号",
        "ahdm": "2017zj8217000040",
        "sqsj": "2017-03-22 00:00:00",
        "fymc": "浙江互联网法庭",
        "id": "9",
        "ajzt_mc": "待立案",
        "ajzt": "E",
        "ajlx_mc": "民事"
        "sfcxtj":""*/
		
		
	public  String ah ;
	public  String ahdm;
	public  String sqsj;
	public  String fymc;
	public  String id;
	public  String ajzt_mc;
	public  String ajzt;
	public  String ajlx_mc;
	public  String ajlx;
	public  String sfcxtj;

	}

}
