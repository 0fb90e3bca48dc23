/*
 * A flat counterpart of the top level in Lawyer_Anyou_One: a list of records with the same eight
 * string fields and no child list.
 */
package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Lawyer_Anyou_Two {

    public List<Lawyer_Anyou_Son> data;

    public class Lawyer_Anyou_Son {
        public String id;
        public String aydm;
        public String aymc;
        public String fdm;
        public String cjdm;
        public String num;
        public String type;
        public String state;
    }
}
