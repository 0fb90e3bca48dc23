/*
 * Holds a four-level tree in public fields: a list of keyed, titled entries, each with Son areas
 * that nest SSon and then SSSon areas, all three sharing id, name, type and parent fields.
 */
package com.soltenia.android.membernpc.bean;

import java.io.Serializable;
import java.util.List;

public class Databean implements Serializable{
	public List<Databeans> data;

	public class Databeans {
		public String key,title;
		public List<Son> son;
		public class Son{
				public String area_id,area_name,area_type,parent_id;
				public List<SSon> sson;
				public class SSon{
					public String area_id,area_name,area_type,parent_id;
						public List<SSSon> ssson;
						public class SSSon{
							public String area_id,area_name,area_type,parent_id;
						}
				}
		}
	}
}
