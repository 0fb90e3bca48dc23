/*
 * Holds the fields of a new-version record. Only appversions and updateLog can be read back
 * through getters.
 */
package com.soltenia.android.provincialhighcourt.helper;

/**
 * 新版本信息
 */
public class UpdateBean {
	private String downurl; // 下载地址
	private int versionCode;
	private String appversions; // 新版本号
	private String updateLog; // 更新说明
	private String versionName; // 当前版本名

	public void setDownurl(String downurl) {
		this.downurl = downurl;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getAppversions() {
		return appversions;
	}

	public void setAppversions(String appversions) {
		this.appversions = appversions;
	}

	public String getUpdateLog() {
		return updateLog;
	}

	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
