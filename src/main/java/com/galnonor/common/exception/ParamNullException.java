/*
 * Unchecked exception that carries a fixed message for a missing required parameter.
 */
package com.galnonor.common.exception;

/**
 * 必需的参数为空
 */
public class ParamNullException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ParamNullException() {
		super("参数不能为空");
	}
}
