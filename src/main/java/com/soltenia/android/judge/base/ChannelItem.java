/*
 * Plain value object for one channel, held in ChannelManage's lists and copied by ChannelDao into
 * the five matching table columns.
 */
package com.soltenia.android.judge.base;

import java.io.Serializable;

/**
 * 频道项：编号、名称、排序、是否为用户选中（1 是 0 否）、栏目编号
 */
public class ChannelItem implements Serializable {
	/**
	 * Primitive, so an instance made with the no-arg constructor has id 0 while the other fields
	 * start as null.
	 */
	private int id;
	private String name;
	/**
	 * Boxed, so it may be null; ChannelDao stores it as given.
	 */
	private Integer orderId;
	private Integer selected;
	private String idtitle;

	public ChannelItem() {
	}

	public ChannelItem(int id, String name, Integer orderId, Integer selected, String idtitle) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
		this.idtitle = idtitle;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getSelected() {
		return selected;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	public String getIdtitle() {
		return idtitle;
	}

	public void setIdtitle(String idtitle) {
		this.idtitle = idtitle;
	}
}
