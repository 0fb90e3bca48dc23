/*
 * Callback pair that delivers a result string on success or failure.
 */
package com.soltenia.android.provincialhighcourt.helper;

/**
 * 处理回掉类
 *
 */
public interface OnHandleCallback {

	public abstract void onSuccess(String result);

	public abstract void onFailure(String result);

}
