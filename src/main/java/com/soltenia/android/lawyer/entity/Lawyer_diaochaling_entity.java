/*
 * Holds a list of seven-field string records in data; every field is a String and stays null until
 * assigned.
 */
package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Lawyer_diaochaling_entity {

    public List<Lawyer_diaochaling_bean> data;
    public class Lawyer_diaochaling_bean {
        public String id;
        public String xh;
        public String ahdm;
        public String ah;
        public String fybm1;
        public String fymc;
        public String status;
    }
}
