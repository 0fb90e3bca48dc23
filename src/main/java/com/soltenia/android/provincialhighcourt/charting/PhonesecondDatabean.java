/*
 * Serializable holder for a list of person records parsed from a response. Each record carries
 * string fields such as staff number, department, court and position names.
 */
package com.soltenia.android.provincialhighcourt.charting;

import java.io.Serializable;
import java.util.List;

/**
 * 二级列表
 *
 */
public class PhonesecondDatabean implements Serializable {

    public List<PhonesecondData> data;


    /**
     * This is a non-static inner class, so each record holds a reference to its enclosing bean;
     * serializing a record also serializes that bean, which is why both classes implement
     * Serializable.
     */
    public class PhonesecondData implements Serializable {
        public String uuid;
        public String pass;
        public String name;
        public String xm;
        public String pic;
        public String sfz;
        public String oa_userid;
        public String zybm;        //工号
        public String zzqk;
        public String zzqk_mc;
        public String bgdh;
        public String fy_bm;
        public String yddh;
        public String px;
        public String bm;        //部门
        public String bm_mc;        //部门名称
        public String xzzw_mc;        //行政职务名称
        public String fyzw_mc;        //法院职务名称
        public String fy_bm_mc;        //法院名称
        public String fymc;        //法院
    }
}
