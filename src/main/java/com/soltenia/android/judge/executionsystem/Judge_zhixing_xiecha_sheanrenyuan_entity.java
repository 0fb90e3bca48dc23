/*
 * Holds a list of row beans for the adapter in this package; each bean has thirteen string fields,
 * and R_XB is shown through the adapter's code-to-text mapping.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_zhixing_xiecha_sheanrenyuan_entity {

    public List<Judge_zhixing_xiecha_sheanrenyuan_bean> FWBH002016080012W;

    public class Judge_zhixing_xiecha_sheanrenyuan_bean {
        public String A_AJBH;
        public String R_CSRQ;
        public String R_CYM;
        public String R_HJD;
        public String R_JG;
        public String R_MZ;
        public String R_RYBH;
        public String R_SFZH;
        public String R_WHCD;
        public String R_XB;
        public String R_XM;
        public String R_XZZ;
        public String R_ZY;
    }
}
