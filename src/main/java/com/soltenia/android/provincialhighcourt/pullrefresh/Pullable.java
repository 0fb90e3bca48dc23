/*
 * Lets a view report whether pull-down refresh or pull-up loading may start.
 */
package com.soltenia.android.provincialhighcourt.pullrefresh;

/**
 * 定义上拉加载，下拉刷新的接口
 */
public interface Pullable
{

	public boolean canPullDown();

	public boolean canPullUp();
}
