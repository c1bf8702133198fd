/*
 * Grants every request: isAuthorizated ignores the request and returns true.
 */
package com.galnonor.kzzx.auth;

import javax.servlet.http.HttpServletRequest;

/**
 * 允许访问所有资源
*/
public class AllowedSubject implements Subject {

	@Override
	public boolean isAuthorizated(HttpServletRequest request) {
		return true;
	}
	

}
