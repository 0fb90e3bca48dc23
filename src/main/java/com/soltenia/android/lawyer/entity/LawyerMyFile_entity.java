/*
 * Holds a list of seven-field string records in data; LawyerMyFile is a non-static inner class, so
 * each record belongs to an enclosing instance.
 */
package com.soltenia.android.lawyer.entity;

import java.util.List;

public class LawyerMyFile_entity {

    public List<LawyerMyFile> data;
    public class LawyerMyFile {
        public String xh;
        public String ah;
        public String ahdm;
        public String lasj;
        public String fymc;
        public String ajzt;
        public String ajzt_mc;
    }
}
