/*
 * Null-tolerant string helpers: several delegate to commons-lang3, and the rest add pinyin
 * initials and checks on e-mail and phone formats.
 */
package com.galnonor.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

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

	/** 汉字取拼音首字母（大写），其他字符原样保留 */
	public static String getFirstSpell(String s) {
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			// A character with several readings uses its first reading. Example: 部门 gives b and m,
			// and upper-casing the whole result yields BM; that final step also upper-cases any
			// Latin letters passed through.
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
			sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
		}
		return sb.toString().toUpperCase();
	}

	/** 邮箱格式；为空时不检查 */
	public static boolean isEMail(String s) {
		// The part after @ needs at least one dot-separated suffix. A blank but non-empty string
		// is still checked, and it fails.
		return isEmpty(s) || s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 手机号码格式（11位，1开头）；为空时不检查 */
	public static boolean isPhone(String s) {
		return isEmpty(s) || s.matches("1\\d{10}");
	}
}
