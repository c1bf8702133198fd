package com.galnonor.kzzx.servlet.handler;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

import com.galnonor.common.signin.SignIn;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.common.utils.UserInfoUtil;

/**
 * 每个请求开始时：新建本请求的ReturnData，确定当前用户
 */
public class GavelHandlerInterceptor implements HandlerInterceptor {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		ThreadContext.reset();
		Map<String, Object> user = SignIn.currentUser(request);
		if (user == null)
			UserInfoUtil.setUser(null, null, null);
		else
			UserInfoUtil.setUser((String) user.get("USERS_USERID"), (String) user.get("USERS_USERNAME"),
					(String) user.get("BM_BMID"));
		return true;
	}
}
