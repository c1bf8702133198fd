/*
 * Holds the current user as a per-thread array of id, name and org code. setUser turns nulls into
 * empty strings, so the getters never return null.
 */
package com.galnonor.common.utils;

/**
 * 当前登录用户；请求开始时由拦截器设置，未登录时各项为空串
 */
public class UserInfoUtil {

	private static final ThreadLocal<String[]> USER = ThreadLocal.withInitial(() -> new String[] { "", "", "" });

	public static void setUser(String userId, String userName, String orgName) {
		USER.set(new String[] { nvl(userId), nvl(userName), nvl(orgName) });
	}

	private static String nvl(String s) {
		return s == null ? "" : s;
	}

	public static String getUserId() {
		return USER.get()[0];
	}

	public static String getUserName() {
		return USER.get()[1];
	}

	/** 用户所在部门编码 */
	public static String getOrgName() {
		return USER.get()[2];
	}
}
