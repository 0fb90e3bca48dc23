/*
 * Holds a list of nine-field string records in data, among them jz_xh and sxrq, with no methods or
 * checks of its own.
 */
package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Lawyer_shengxiao_entity {

    public List<Lawyer_shengxiao_bean> data;
    public class Lawyer_shengxiao_bean {
        public String xh;
        public String jz_xh;
        public String mc;
        public String ysbz;
        public String ahdm;
        public String fymc;
        public String ah;
        public String sxrq;
        public String wjgs;
    }


}
