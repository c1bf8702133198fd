/*
 * Runs before each Spring MVC handler. It resets the per-thread context, records the signed-in
 * user, and lets the call through only when that user's security subject authorizes the request.
 */
package com.galnonor.kzzx.servlet.handler;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

import com.alibaba.fastjson.JSON;
import com.galnonor.common.signin.SignIn;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.auth.SecurityUtils;

/**
 * 每个请求开始时：新建本请求的ReturnData，确定当前用户，检查其操作权限；无权限时应答ReturnData，不执行处理方法
 */
public class GavelHandlerInterceptor implements HandlerInterceptor {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// The reset comes first so that the ReturnData written on denial belongs to this request.
		ThreadContext.reset();
		Map<String, Object> user = SignIn.currentUser(request);
		if (user == null)
			UserInfoUtil.setUser(null, null, null);
		else
			UserInfoUtil.setUser((String) user.get("USERS_USERID"), (String) user.get("USERS_USERNAME"),
					(String) user.get("BM_BMID"));
		// Both "Y" and "D" grant superuser. A null user or any other value does not.
		boolean superuser = user != null && ("Y".equals(user.get("USERS_SUPERUSER")) || "D".equals(user.get("USERS_SUPERUSER")));
		if (SecurityUtils.getSubject(UserInfoUtil.getUserId(), superuser).isAuthorizated(request))
			return true;
		// On denial the current ReturnData is written as UTF-8 JSON, and returning false stops
		// Spring from calling the handler.
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(JSON.toJSONString(ThreadContext.getReturnData()));
		return false;
	}
}
