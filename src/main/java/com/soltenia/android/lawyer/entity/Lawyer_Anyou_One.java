/*
 * Models a tree of records up to five levels deep: data holds the top level, and each level
 * carries the same eight string fields plus a list of the next level, named son, sson, ssson and
 * sssson in turn. Every level is a non-static inner class, so each object belongs to an instance
 * of the level that encloses it.
 */
package com.soltenia.android.lawyer.entity;

import java.util.List;

public class Lawyer_Anyou_One {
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
        public List<Lawyer_Anyou_SSon> son;

        public class Lawyer_Anyou_SSon {
            public String id;
            public String aydm;
            public String aymc;
            public String fdm;
            public String cjdm;
            public String num;
            public String type;
            public String state;

            public List<Lawyer_Anyou_SSSon> sson;

            public class Lawyer_Anyou_SSSon {
                public String id;
                public String aydm;
                public String aymc;
                public String fdm;
                public String cjdm;
                public String num;
                public String type;
                public String state;

               public List<Lawyer_Anyou_SSSSon> ssson;

               public class Lawyer_Anyou_SSSSon {
                   public String id;
                   public String aydm;
                   public String aymc;
                   public String fdm;
                   public String cjdm;
                   public String num;
                   public String type;
                   public String state;

                   public List<Lawyer_Anyou_SSSSSon> sssson;

                   /**
                    * The fifth level declares no fields, so entries below the fourth level can be
                    * held only as empty objects.
                    */
                   public class Lawyer_Anyou_SSSSSon {}
               }

            }

        }
    }
}
