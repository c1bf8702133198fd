/*
 * Contract deciding, per servlet request, whether access is granted.
 */
package com.galnonor.kzzx.auth;

import javax.servlet.http.HttpServletRequest;

/**
 * 角色
 */
public interface Subject {

	public boolean isAuthorizated(HttpServletRequest request);


}
