/*
 * Static helpers for window flags, phone-number checks, opening the dialler and today's date.
 */
package com.soltenia.android.provincialhighcourt.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 屏幕与常用校验工具
 */
public class ScreenUtils {

	/**
	 * 透明状态栏
	 */
	public static void setTransparentStatusBar(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	/**
	 * 是否为手机号码
	 */
	public static boolean checkPhone(String phone) {
		// The whole string must match: an 11-digit number starting with 1 and then 3 to 9, such as
		// 13812345678. A null input throws.
		return Pattern.matches("^1[3-9]\\d{9}$", phone);
	}

	/**
	 * 是否为固定电话，区号可带可不带，如 0571-88888888
	 */
	public static boolean isFixedPhone(String phone) {
		// Both 057188888888 and 88888888 also match, but a number with a 4-digit area code and an
		// 8-digit body, such as 0571-888888888, does not.
		return Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", phone);
	}

	/**
	 * 打开拨号界面，号码为诉讼服务热线 12368
	 */
	public static void CallPhone(Activity activity) {
		// ACTION_DIAL only fills in the dialler, so no call permission is needed.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12368")));
	}

	/**
	 * 当前日期 yyyy-MM-dd
	 */
	public static String getTime() {
		// A new formatter is made on each call and uses the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
}
