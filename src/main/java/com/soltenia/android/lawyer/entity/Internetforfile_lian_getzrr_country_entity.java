/*
 * Holds a parsed list of country entries, each an id and a name kept as strings.
 */
package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Internetforfile_lian_getzrr_country_entity {
	
	public List<Internetforfile_lian_getzrr_country_bean> data;
	
	public class Internetforfile_lian_getzrr_country_bean{
		/*"id": "1",
        "name": "中国"*/
		
		public String id;
		public String name;
	}

}
