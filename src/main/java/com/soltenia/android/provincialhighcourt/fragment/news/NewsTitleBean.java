/*
 * Holds parsed news categories, each with an id sent as catalogid and a displayed name.
 */
package com.soltenia.android.provincialhighcourt.fragment.news;

import java.io.Serializable;
import java.util.List;

public class NewsTitleBean implements Serializable{
    public List<NewsTitle> data;
    public class NewsTitle  {
        public String cataid;
        public String catalog;
    }
}
