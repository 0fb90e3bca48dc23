/*
 * Wraps a data list of records, each pairing an id string with a text string.
 */
package com.soltenia.android.provincialhighcourt.bean;

import java.io.Serializable;
import java.util.List;

public class NewsTitlebean implements Serializable {

	public List<NewsTitle> data;

	public class NewsTitle {
		public String id;
		public String text;
	}
}
