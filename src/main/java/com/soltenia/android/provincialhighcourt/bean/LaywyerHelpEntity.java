/*
 * Wraps a data list of eight-string records; unlike its sibling beans, this class does not
 * implement Serializable.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.util.List;

public class LaywyerHelpEntity {
	
	
	public List<LaywyerHelpBean> data;
	
	public class LaywyerHelpBean{
		public String address;
		public String content;
		public String id;
		public String link;
		public String svpic;
		public String tel;
		public String time;
		public String title;
	}

}
