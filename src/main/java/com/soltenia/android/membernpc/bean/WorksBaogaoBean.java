/*
 * Wraps the records WorksBaogaoAdapter lists; each record is five public String fields.
 */
package com.soltenia.android.membernpc.bean;

import java.io.Serializable;
import java.util.List;

public class WorksBaogaoBean implements Serializable {
    public List<WorksBaogao> data;
    public class WorksBaogao{
        public String id,title,url,time,type;
    }
}
