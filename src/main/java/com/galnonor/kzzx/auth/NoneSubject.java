/*
 * Denies every request, writing the failure message into the current thread's ReturnData before
 * returning false.
 */
package com.galnonor.kzzx.auth;

import javax.servlet.http.HttpServletRequest;

import com.galnonor.common.utils.ThreadContext;

/**
 * 未登录或未知用户：不允许访问任何资源
 */
public class NoneSubject implements Subject {

	@Override
	public boolean isAuthorizated(HttpServletRequest request) {
		ThreadContext.getReturnData().setReturnMessage("用户未登录或不存在，请先登录！");
		return false;
	}

}
