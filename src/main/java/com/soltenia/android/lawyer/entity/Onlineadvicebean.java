/*
 * Holds a list of seven-field string records in data; the outer class implements Serializable, and
 * the record type is a non-static inner class.
 */
package com.soltenia.android.lawyer.entity;

import java.io.Serializable;
import java.util.List;

public class Onlineadvicebean implements Serializable {

        public List<Onlineadvice> data;

        public class Onlineadvice {
            public String fymc;
            public String status;
            public String xh;
            public String ahdm;
            public String ah;
            public String fybm1;
            public String state;

        }
    }
