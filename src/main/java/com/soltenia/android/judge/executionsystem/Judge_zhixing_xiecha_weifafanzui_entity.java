/*
 * Holds the data for the weifafanzui list: one list field of bean records, each a flat set of
 * public string fields that the adapter reads by name.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_zhixing_xiecha_weifafanzui_entity {

    public List<Judge_zhixing_xiecha_weifafanzui_bean> FWBH002016080006W;

    /**
     * Declared as a non-static inner class, so each bean instance is tied to an enclosing entity
     * instance; every field is a String, so dates and codes arrive as text.
     */
    public class Judge_zhixing_xiecha_weifafanzui_bean{
        public String AJLB;
        public String BM;
        public String CSQX;
        public String CSRQ;
        public String CSYY;
        public String GJ;
        public String GZDW;
        public String HJDXZ;
        public String HJSZD;
        public String HYZK;
        public String JG;
        public String JSBH;
        public String JSMC;
        public String JYAQ;
        public String MZ;
        public String PJZM;
        public String RSRQ;
        public String RSYY;
        public String SF;
        public String TSSF;
        public String WHCD;
        public String XB;
        public String XM;
        public String XZZQH;
        public String XZZXZ;
        public String ZJHM;
        public String ZJLX;
        public String ZY;



    }

}
