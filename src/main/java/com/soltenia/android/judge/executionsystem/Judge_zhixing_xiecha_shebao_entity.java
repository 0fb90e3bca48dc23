/*
 * Holds the rows, three strings each, that the adapter shows after its header row.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_zhixing_xiecha_shebao_entity {

	public List<Judge_zhixing_xiecha_shebao_bean> cbxx;

	public class Judge_zhixing_xiecha_shebao_bean {
		public String cbd;
		public String cbdw;
		public String cbxz;
	}

}
