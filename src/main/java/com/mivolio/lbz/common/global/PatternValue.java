package com.mivolio.lbz.common.global;

public class PatternValue {

	/**
	 * 手机号:13 \ 14 \ 15 \ 17 \ 18 \ 19
	 */
	public static final String PHONE_NO = "0?(13|14|15|17|18|19)[0-9]{9}";
	/**
	 * Unlike PHONE_NO, this pattern is anchored, takes no leading 0, and takes no 14x, 154 or 184
	 * numbers.
	 */
	public static final String PHONE_NO_1 = "^((13[0-9])|(15[^4,\\D])|(18[^4,\\D])|(17[0-9])|(19[0-9]))\\d{8}$";

	/**
	 * 密码:长度6-12，数字、字母或下划线
	 */
	public static final String PWD = "[A-Za-z0-9_]{6,12}";

}
