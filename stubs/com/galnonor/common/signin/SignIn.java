/*
 * STAND-IN for the platform's sign-in service, which is not part of this program.
 * It signs in the user named by the X-User-Id request header (a USERS_USERID of the USERS table,
 * no password) and keeps that user in the HTTP session; later requests of the same session stay
 * signed in. An unknown id signs the session out.
 */
package com.galnonor.common.signin;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.galnonor.persistence.sql.SqlMap;

public class SignIn {

	public static final String HEADER = "X-User-Id";
	private static final String SESSION_KEY = SignIn.class.getName();

	/**
	 * The signed-in user as a row of USERS_USERID, USERS_USERNAME, USERS_SUPERUSER and BM_BMID (the
	 * department code), or null.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> currentUser(HttpServletRequest request) {
		String userid = request.getHeader(HEADER);
		HttpSession session = request.getSession(userid != null);
		if (session == null)
			return null;
		if (userid != null) {
			SqlMap sqlMap = new SqlMap();
			sqlMap.append("select USERS_USERID, USERS_USERNAME, isnull(USERS_SUPERUSER, 'N') as USERS_SUPERUSER, BM_BMID");
			sqlMap.append("from USERS left join BM on BM_ID = USERS_BMID where USERS_USERID = :USERS_USERID");
			sqlMap.setParamValue("USERS_USERID", userid);
			List<Map<String, Object>> rows = sqlMap.queryMapList();
			session.setAttribute(SESSION_KEY, rows.isEmpty() ? null : rows.get(0));
		}
		return (Map<String, Object>) session.getAttribute(SESSION_KEY);
	}
}
