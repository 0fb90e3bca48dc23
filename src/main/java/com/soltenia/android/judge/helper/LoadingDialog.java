/*
 * Untitled dialog whose layout is set in the constructor, so setMessage works on any instance.
 */
package com.soltenia.android.judge.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 加载中对话框：转圈和一行文字
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		// This must come before setContentView, because Android rejects feature requests once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_dialog);
	}

	public void setMessage(String message) {
		((TextView) findViewById(R.id.loading_message)).setText(message);
	}
}
