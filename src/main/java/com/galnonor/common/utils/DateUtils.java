/*
 * Date helpers built on Calendar and SimpleDateFormat, so their results follow the JVM's default
 * time zone and locale.
 */
package com.galnonor.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	/** 今天（零点） */
	public static Date getDate() {
		return org.apache.commons.lang3.time.DateUtils.truncate(new Date(), Calendar.DATE);
	}

	/** 当前时间 */
	public static Date getDateTime() {
		return new Date();
	}

	public static Date plus(Date date, int calendarField, int amount) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(calendarField, amount);
		return c.getTime();
	}

	public static Date minus(Date date, int calendarField, int amount) {
		return plus(date, calendarField, -amount);
	}

	public static Date parseDate(String text, String pattern) {
		try {
			// A new SimpleDateFormat is created per call, since instances are not thread-safe. A
			// ParseException becomes an IllegalArgumentException carrying the text.
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException("日期格式错误: " + text, e);
		}
	}

	/** 毫秒数或 "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd" 文本 */
	public static Date parseDate2LongStr(String text) {
		if (text == null || text.trim().isEmpty() || "null".equals(text))
			return null;
		// Any all-digit text, optionally negative, is read as epoch milliseconds, so a compact
		// yyyyMMdd text is not parsed as a date.
		if (text.matches("-?\\d+"))
			return new Date(Long.parseLong(text));
		// Text of ten characters or fewer selects the date-only pattern; anything longer selects
		// the date-time pattern.
		return parseDate(text, text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
	}

	public static String formatDate(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}
}
