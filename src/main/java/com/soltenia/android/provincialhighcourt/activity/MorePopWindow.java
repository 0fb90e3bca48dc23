/*
 * Wraps a dropdown menu with scan and search items. Callers attach the actions through the two
 * listener setters, and showPopupWindow opens the menu under an anchor view.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 标题栏右上角的更多菜单：扫一扫、搜索
 */
public class MorePopWindow extends PopupWindow {

	private View saoyisao, search;

	public MorePopWindow(Activity context) {
		View view = View.inflate(context, R.layout.morepopwindow_layout, null);
		saoyisao = view.findViewById(R.id.morepop_saoyisao);
		search = view.findViewById(R.id.morepop_search);
		setContentView(view);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Focusable and outside-touchable together with a background let a tap outside or the back
		// key close the popup; ColorDrawable(0) supplies that background fully transparent.
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/** 在标题栏按钮下方弹出，已弹出则收起 */
	public void showPopupWindow(View parent) {
		if (isShowing()) {
			dismiss();
		} else {
			showAsDropDown(parent);
		}
	}

	public void setSaoyisaoListener(View.OnClickListener listener) {
		// Replaces any earlier listener; until one is set the scan item does nothing when tapped.
		saoyisao.setOnClickListener(listener);
	}

	public void setSearchListenter(View.OnClickListener listener) {
		search.setOnClickListener(listener);
	}
}
