/*
 * Draws a 4-character image captcha on a 200x80 bitmap, with random glyph colours, small position
 * jitter and four noise lines. Each createBitmap call picks a new code and stores it, and getCode
 * returns the last one drawn. One shared instance is handed out by getInstance.
 */
package com.soltenia.android.provincialhighcourt.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码：createBitmap 生成新的 4 位验证码图片，getCode 取刚画出的验证码
 */
public class Code {
	private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
	private static final int WIDTH = 200, HEIGHT = 80, LENGTH = 4, LINES = 4;
	private static Code instance;
	private final Random random = new Random();
	/**
	 * This stays null until createBitmap first runs, so getCode returns null before that.
	 */
	private String code;

	public static Code getInstance() {
		if (instance == null) {
			instance = new Code();
		}
		return instance;
	}

	public Bitmap createBitmap() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			builder.append(CHARS[random.nextInt(CHARS.length)]);
		}
		// The code is stored before drawing, so getCode matches the most recent bitmap.
		code = builder.toString();
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(238, 238, 238));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(HEIGHT * 0.6f);
		paint.setFakeBoldText(true);
		for (int i = 0; i < LENGTH; i++) {
			paint.setColor(randomColor());
			// Glyph i starts at x = 15 + 45i plus up to 9 px, so the last one starts between 150
			// and 159. The baseline is 56 to 65 px, with 48 px text.
			canvas.drawText(code.substring(i, i + 1), 15 + i * 45 + random.nextInt(10), HEIGHT * 0.7f + random.nextInt(10), paint);
		}
		// 干扰线
		paint.setStrokeWidth(2);
		for (int i = 0; i < LINES; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}

	private int randomColor() {
		// Channels are capped at 159, which keeps glyphs and lines darker than the 238-grey
		// background.
		return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
	}
}
