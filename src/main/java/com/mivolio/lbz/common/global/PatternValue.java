package com.mivolio.lbz.common.global;

public class PatternValue {

	/**
	 * 手机号:13 \ 14 \ 15 \18
	 */
	public static final String PHONE_NO = "0?(13|14|15|18)[0-9]{9}";
	/**
	 * Unlike PHONE_NO, this pattern is anchored, takes no leading 0, and also accepts certain 17x
	 * numbers.
	 */
	public static final String PHONE_NO_1 = "^((13[0-9])|(15[^4,\\d])|(18[^4,\\d])|(17[0,7,6]))\\d{8}$";

	/**
	 * 密码:长度6-12，数字、字母或下划线
	 */
	public static final String PWD = "[A-Za-z0-9_]{6,12}";

}
