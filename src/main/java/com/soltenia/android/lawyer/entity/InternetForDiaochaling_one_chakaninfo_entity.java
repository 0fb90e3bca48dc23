package com.soltenia.android.lawyer.entity;

import java.util.List;

public class InternetForDiaochaling_one_chakaninfo_entity {
	
	public  List<InternetForDiaochaling_one_chakaninfo_bean> data;
	
	public class InternetForDiaochaling_one_chakaninfo_bean{
		/*"ah": "（2017）浙82民终第4112号",
        "ahdm": "2017zj8255900021",
        "sqly": "110",
        "zt": "0",
        "tjsj": "2017-08-30 08:09:41",
        "wj_xh": "0",
        "fybm1": "3301",
        "fymc": "杭州市中级人民法院",
        "fg_bmmc": "刑事庭",
        "fg_hfsj": "1501322342",
        "fg_hfnr": "目前案件状态正在审理中",
        "zt_mc": "待审核"*/

		public String ah;
		public String ahdm;
		public String sqly;
		public String zt;
		public String tjsj;
		public String fybm1;
		public String fymc;
		public String fg_hfnr;
		public String fg_hfsj;
		public String fg_name;
		public String fg_bmmc;
		public String zt_mc;
		public String wj_xh;
	}

}
