/*
 * Unchecked exception whose message is meant to be shown directly to the user.
 */
package com.galnonor.common.exception;

/**
 * 业务异常，消息直接提示给用户
 */
public class ApplicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ApplicationException(String message) {
		super(message);
	}
}
