/*
 * Serializable holder whose attach list carries inner records with a single public string field.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

public class NewsWordbean implements Serializable {
	public List<NewsWord> attach;
	
	public class NewsWord implements Serializable {
		public String h_title;
	}
}
