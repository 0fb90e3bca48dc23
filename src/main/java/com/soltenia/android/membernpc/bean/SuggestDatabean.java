/*
 * Wraps the records SuggestionAdapter shows; only title and time reach its rows.
 */
package com.soltenia.android.membernpc.bean;

import java.io.Serializable;
import java.util.List;

public class SuggestDatabean implements Serializable{
	public List<SuggestData> data;
	public class SuggestData{
		public String id,title,content,telnum,time;
	}
}
