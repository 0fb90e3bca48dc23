/*
 * Holds rows for Judge_zhixing_xiecha_zanzhurenkou_adapter: a list in FWBH002016080003W, with each
 * bean made of eleven public String fields.
 */
package com.soltenia.android.judge.executionsystem;

import java.util.List;

public class Judge_zhixing_xiecha_zanzhurenkou {

    public List<Judge_zhixing_xiecha_zanzhurenkou_bean> FWBH002016080003W;

    public class Judge_zhixing_xiecha_zanzhurenkou_bean {

        public String CSRQ;

        public String FZRQ;

        public String GZCS;

        public String HKSX;

        public String HKXZ;

        public String MZ;

        public String PCS;

        public String SFZH;

        public String XB;

        public String XM;

        public String ZZDZ;

    }

}
