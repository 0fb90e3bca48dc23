/*
 * Holds the rows for the adapter in this package as one list field; each bean carries eight string
 * fields, one per displayed text view.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_zhixing_xiecha_jiaotongweifa_entity {

    public List<Judge_zhixing_xiecha_jiaotongweifa_bean> FWBH002016080010W;

    public class Judge_zhixing_xiecha_jiaotongweifa_bean {
        public String DAH;
        public String DZ;
        public String FZJG;
        public String HPHM;
        public String HPZL;
        public String JSZH;
        public String RY;
        public String WFBH;
    }
}
