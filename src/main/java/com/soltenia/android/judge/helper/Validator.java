/*
 * Static checks that an entire string matches the pattern for a mobile number, an e-mail address
 * or an ID card number; Pattern.matches requires the whole input to match.
 */
package com.soltenia.android.judge.helper;

import java.util.regex.Pattern;

/**
 * 表单校验：手机号、邮箱、身份证号
 */
public class Validator {
	/** 手机号：1 开头的 11 位数字，第二位 3 到 9 */
	private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
	/**
	 * Requires at least one dot in the domain, with a final letters-only part of two or more
	 * characters.
	 */
	private static final String REGEX_EMAIL = "^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
	/** 身份证号：15 位数字，或 17 位数字加一位数字或 X */
	private static final String REGEX_ID_CARD = "^(\\d{15}|\\d{17}[\\dXx])$";

	public static boolean isMobile(String mobile) {
		return Pattern.matches(REGEX_MOBILE, mobile);
	}

	public static boolean isEmail(String email) {
		return Pattern.matches(REGEX_EMAIL, email);
	}

	public static boolean isIDCard(String idCard) {
		return Pattern.matches(REGEX_ID_CARD, idCard);
	}
}
