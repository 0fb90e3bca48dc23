/*
 * Holds a list of string records in data, each with id, ah, beizhu, cjjlsj and fymc.
 */
package com.soltenia.android.lawyer.entity;

import java.io.Serializable;
import java.util.List;

public class SqzxDatabean implements Serializable {

    public List<SqzxData> data;

    public class SqzxData {
        public String id;
        public String ah;
        public String beizhu;
        public String cjjlsj;
        public String fymc;


    }
}
