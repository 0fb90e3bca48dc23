/*
 * Shows short messages as plain text toasts or as centred toasts with an image above the text.
 */
package com.soltenia.android.provincialhighcourt.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 文字提示和带图片的提示
 */
public class ToastUtils {
	/**
	 * Callers pass this or any Toast duration value as the duration argument.
	 */
	public static final int LENGTH_LONG = Toast.LENGTH_LONG;

	public static void TextToast(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void ImageToast(Context context, int imageId, CharSequence text, int duration) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// 0xCC alpha is about 80% opaque black. The padding values are raw pixels, not dp.
		layout.setBackgroundColor(0xCC000000);
		layout.setPadding(30, 20, 30, 20);
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(imageId);
		layout.addView(imageView);
		TextView textView = new TextView(context);
		textView.setTextColor(0xFFFFFFFF);
		textView.setText(text);
		layout.addView(textView);
		// A Toast built with new and setView is used instead of makeText so that the custom layout
		// can be shown.
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
}
