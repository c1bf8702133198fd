/*
 * Keeps one ReturnData per thread, created on first access. reset swaps in a fresh one, so data
 * left on a reused thread is discarded.
 */
package com.galnonor.common.utils;

/**
 * 每个请求线程一个ReturnData；请求开始时由拦截器重建
 */
public class ThreadContext {

	private static final ThreadLocal<ReturnData> RETURN_DATA = ThreadLocal.withInitial(ReturnData::new);

	public static ReturnData getReturnData() {
		return RETURN_DATA.get();
	}

	public static void addReturnData(String key, Object value) {
		getReturnData().add(key, value);
	}

	/** 开始一个新请求 */
	public static void reset() {
		RETURN_DATA.set(new ReturnData());
	}
}
