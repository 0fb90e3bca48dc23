/*
 * Makes a ListView measure all its rows at full height, leaving scrolling to an enclosing view.
 */
package com.soltenia.android.provincialhighcourt.canvasview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 放在 ScrollView 或列表行里的 ListView：高度撑开显示全部行，自身不滚动
 */
public class ScrollviewListview extends ListView {

	public ScrollviewListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits hold; AT_MOST
		// with it lets the list report its full height.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
