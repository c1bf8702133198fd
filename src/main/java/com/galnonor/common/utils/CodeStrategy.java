/*
 * Builds keys from a random UUID: its 36 characters minus the 4 hyphens leave 32 upper-case hex
 * digits.
 */
package com.galnonor.common.utils;

import java.util.UUID;

/**
 * 主键生成策略
 */
public class CodeStrategy {

	/** 32位大写、无连字符的UUID */
	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}
}
