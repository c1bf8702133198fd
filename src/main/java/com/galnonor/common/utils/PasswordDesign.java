/*
 * Generates random initial passwords and computes the stored password digests.
 */
package com.galnonor.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.springframework.util.DigestUtils;

/**
 * 口令摘要
 */
public class PasswordDesign {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 56 characters: letters without I, O, l and o, plus digits 2 to 9, so look-alike characters
	 * never appear in a password.
	 */
	private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

	/** 随机初始口令：8位字母数字 */
	public static String randomPassword() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 8; i++)
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		return sb.toString();
	}

	/** 用户ID与明文口令连接后的MD5（32位小写十六进制） */
	public static String passwordMD5(String userid, String plain) {
		// The user id is prefixed to the password, so equal passwords of different users give
		// different digests.
		return DigestUtils.md5DigestAsHex((userid + plain).getBytes(StandardCharsets.UTF_8));
	}
}
