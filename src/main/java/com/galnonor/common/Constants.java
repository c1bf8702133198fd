/*
 * Holds shared constant values; the private constructor prevents instances.
 */
package com.galnonor.common;

/**
 * 常量
 */
public final class Constants {

	/** 行分隔符 */
	public static final String C_CRLF = "\r\n";

	private Constants() {
	}
}
