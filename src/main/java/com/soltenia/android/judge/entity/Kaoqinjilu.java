/*
 * Serializable holder for a list of four-field string records. Serializing a record also
 * serializes the enclosing holder it references, and both types are Serializable.
 */
package com.soltenia.android.judge.entity;

import java.io.Serializable;
import java.util.List;

public class Kaoqinjilu implements Serializable{
	public List<Kaoqinjiludata> data;
	public class Kaoqinjiludata implements Serializable{
		public String cdatetime;
		public String sysno;
		public String emplyname;
		public String xh;
	}
}
