package com.galnonor.common.utils;

/**
 * 字符串工具，均可传入null
 */
public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isBlank(String s) {
		return org.apache.commons.lang3.StringUtils.isBlank(s);
	}

	public static boolean equals(String a, String b) {
		return org.apache.commons.lang3.StringUtils.equals(a, b);
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(a, b);
	}

	public static String upperCase(String s) {
		return org.apache.commons.lang3.StringUtils.upperCase(s);
	}

	public static String replace(String text, String search, String replacement) {
		return org.apache.commons.lang3.StringUtils.replace(text, search, replacement);
	}
}
