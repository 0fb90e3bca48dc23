/*
 * Holds a list of six-field string records in data, among them hfnr and hfsj, and has no behaviour
 * of its own.
 */
package com.soltenia.android.lawyer.entity;

import java.io.Serializable;
import java.util.List;

public class LookOnlineadvicebean implements Serializable {

    public List<LookOnlineadvice> data;

    public class LookOnlineadvice {
        public String to_fg_bmmc;
        public String hfnr;
        public String hfsj;
        public String zt_mc;
        public String jynr;
        public String jyzt;


    }
}
