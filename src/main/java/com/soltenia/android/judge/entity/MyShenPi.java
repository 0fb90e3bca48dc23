/*
 * Holds one appointment request as ten strings, from id, ah and fy through phone, content and
 * state; every field has a getter only, and state is compared by its string code.
 */
package com.soltenia.android.judge.entity;

/**
 * 预约法官的审批申请，state："0" 待审批，"1" 已同意，"2" 已拒绝
 */
public class MyShenPi {
	private String id, ah, fy, ft, ktrq, name, zjh, phone, content, state;

	public String getId() {
		return id;
	}

	public String getAh() {
		return ah;
	}

	public String getFy() {
		return fy;
	}

	public String getFt() {
		return ft;
	}

	public String getKtrq() {
		return ktrq;
	}

	public String getName() {
		return name;
	}

	public String getZjh() {
		return zjh;
	}

	public String getPhone() {
		return phone;
	}

	public String getContent() {
		return content;
	}

	public String getState() {
		return state;
	}
}
