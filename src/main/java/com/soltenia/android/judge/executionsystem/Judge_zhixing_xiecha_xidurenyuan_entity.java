/*
 * Holds the xidurenyuan list data: one list field of beans, each a set of public string fields
 * read directly by the matching adapter.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_zhixing_xiecha_xidurenyuan_entity {

    public List<Judge_zhixing_xiecha_xidurenyuan_bean> FWBH002016080008W;

    /**
     * Non-static inner class, so an instance needs an enclosing entity; the fields prefixed D_ and
     * N_ are still strings, not dates or numbers.
     */
    public class Judge_zhixing_xiecha_xidurenyuan_bean {
        public String C_CH;
        public String C_DJR;
        public String C_DNA;
        public String C_DWDM;
        public String C_FWCS;
        public String C_GJ;
        public String C_HJPCS;
        public String C_HJSZD;
        public String C_HJSZDXZ;
        public String C_JYQK;
        public String C_MZ;
        public String C_RYBH;
        public String C_SFZHM;
        public String C_SFZJZL;
        public String C_SJJZD;
        public String C_SJJZDXZ;
        public String C_SJPCS;
        public String C_TNAME;
        public String C_WHCD;
        public String C_XB;
        public String C_XDRYLY;
        public String C_XM;
        public String D_CS;
        public String D_DJ;
        public String N_SG;
        public String N_XH;
        public String N_YWXH;
    }

}
