/*
 * Registers one Subject per user id, stored trimmed and lowercased. Superusers get the allow-all
 * subject, and blank or unknown ids get a NoneSubject. It also forwards handler tables to
 * GavelSubjectImpl.
 */
package com.galnonor.kzzx.auth;

import com.galnonor.kzzx.persistent.User;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;

/**
 * subject工具类
 */
public class SecurityUtils {

	public static void setHandlerMethods(Map<RequestMappingInfo, HandlerMethod> _map) {
		GavelSubjectImpl.setHandlerMethods(_map);
	}

	private static NoneSubject NONE_SUBJECT = new NoneSubject();
	private static AllowedSubject ALLOWED_SUBJECT = new AllowedSubject();
	private static Map<String, User> idUserMap = new ConcurrentHashMap<String, User>();
	private static Map<String, Subject> userSubjectMap = new ConcurrentHashMap<String, Subject>();

	/**
	 * Lookup ignores case because the id is trimmed and lowercased here and in addSubject.
	 * trimToEmpty means key is never null.
	 */
	public static Subject getSubject(String userid, boolean superuser) {
		if (superuser) return ALLOWED_SUBJECT;

		String key = StringUtils.trimToEmpty(userid).toLowerCase();
		if (key == null || key.length() == 0) return NONE_SUBJECT;
		return userSubjectMap.containsKey(key) ? userSubjectMap.get(key) : NONE_SUBJECT;
	}

	/**
	 * A blank id or a null subject is silently ignored. A repeated id replaces the earlier user
	 * and subject.
	 */
	public static void addSubject(User user, Subject subject) {
		String key = StringUtils.trimToEmpty(user.getUserid()).toLowerCase();
		if (key == null || key.length() == 0 || subject == null) return;
		idUserMap.put(key, user);
		userSubjectMap.put(key, subject);
	}

}
