/*
 * Holds one result set for Judge_zhixing_xiecha_zaitaorenyuan_adapter: a list in the field
 * FWBH002016080011W, with each row made of public String fields that the adapter reads by name.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_zhixing_xiecha_zaitaorenyuan_entity {

    public List<Judge_zhixing_xiecha_zaitaorenyuan_bean> FWBH002016080011W;

    /**
     * This inner class is not static, so by the language rules each instance belongs to an
     * enclosing entity object.
     */
    public class Judge_zhixing_xiecha_zaitaorenyuan_bean {

        public String AJBH;

        public String AJLB_DM;

        public String CSRQ_XX;

        public String DJ_RQ;

        public String HJD_QH;

        public String HJD_XZ;

        public String JJ;

        public String JYAQ;

        public String LA_DWQH;

        public String LA_DWXC;

        public String RYBH;

        public String SFZH;

        public String TPFX_QH;

        public String TPRQ;

        public String XB_DM;

        public String XM;

        public String XZD_QH;

        public String XZD_XZ;

        public String ZTLX_DM;

    }
}
