/*
 * Holds a parsed reply: a data list of rows, each with six String fields (xh, ah, ahdm, cbrmc,
 * dsr, fymc).
 */
package com.soltenia.android.judge.trailsystem;

import java.util.List;

public class Judge_trailsystem_main_liebiao_entity {
	
	public List<Judge_trailsystem_main_liebiao_bean> data;
	
	public class Judge_trailsystem_main_liebiao_bean{
		public String xh;
		public String ah;
		public String ahdm;
		public String cbrmc;
		public String dsr;
		public String fymc;
		
	}
	
	
	
}
