/*
 * Hands out one SQLExecutor, created when the class initializes, to every caller.
 */
package com.galnonor.persistence;

/**
 * SQLExecutor的取得
 */
public class SQLExecutorFactory {

	private static final SQLExecutor EXECUTOR = new SQLExecutor();

	public static SQLExecutor getSQLExecutor() {
		return EXECUTOR;
	}
}
