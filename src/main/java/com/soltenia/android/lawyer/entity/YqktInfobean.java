/*
 * Holds its list under the field Lsfwpt_tj_yqkt rather than data, so any mapping that matches
 * fields by name must use that exact, case-sensitive key.
 */
package com.soltenia.android.lawyer.entity;

import java.io.Serializable;
import java.util.List;

public class YqktInfobean implements Serializable {

    public List<YqktInfo> Lsfwpt_tj_yqkt;

    public class YqktInfo {
        public String fg_bm;
        public String fg_name;
        public String zt_mc;
        public String fg_hfnr;
        public String fg_hfsj;
        public String yqktly;
        public String tjsj;
        public String ktdd;
    }
}
