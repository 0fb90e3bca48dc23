/*
 * A title-less dialog showing a message with either one OK button or a No/Yes pair. setVisishifou
 * switches to the pair, and callers attach listeners through the setter methods.
 */
package com.soltenia.android.provincialhighcourt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 提示对话框：一段文字和一个"确定"按钮；setVisishifou 后换成"否""是"两个按钮。
 */
public class PromptDialog extends Dialog {
	private TextView contentTextView;

	public PromptDialog(Context context) {
		super(context);
		// requestWindowFeature must come before setContentView, or Android throws when the content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.prompt_dialog);
		contentTextView = (TextView) findViewById(R.id.prompt_content);
		// 未设置点击事件时，确定按钮关闭对话框
		setButtonOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setContent(String content) {
		contentTextView.setText(content);
	}

	/**
	 * A listener set here replaces the default dismiss, so it must close the dialog itself if that
	 * is wanted.
	 */
	public void setButtonOnClick(View.OnClickListener listener) {
		findViewById(R.id.prompt_ok).setOnClickListener(listener);
	}

	/**
	 * 显示"是""否"两个按钮，隐藏确定按钮
	 */
	public void setVisishifou() {
		// Only visibility changes here. The Yes and No buttons have no listeners until shiButton
		// and fouButton are called.
		findViewById(R.id.prompt_ok).setVisibility(View.GONE);
		findViewById(R.id.prompt_shifou).setVisibility(View.VISIBLE);
	}

	public void shiButton(View.OnClickListener listener) {
		findViewById(R.id.prompt_shi).setOnClickListener(listener);
	}

	public void fouButton(View.OnClickListener listener) {
		findViewById(R.id.prompt_fou).setOnClickListener(listener);
	}
}
