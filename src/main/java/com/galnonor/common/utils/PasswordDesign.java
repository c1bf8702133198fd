package com.galnonor.common.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * 口令摘要
 */
public class PasswordDesign {

	/** 用户ID与明文口令连接后的MD5（32位小写十六进制） */
	public static String passwordMD5(String userid, String plain) {
		return DigestUtils.md5DigestAsHex((userid + plain).getBytes(StandardCharsets.UTF_8));
	}
}
