/*
 * Decides whether a request may run, based on module and operation grants. Static setters load
 * tables shared by all instances: annotated handler mappings, servlet path prefixes mapped to
 * module ids, and module-operation records keyed "mkid-czid". Each instance holds its own Mkqx
 * grant list. isAuthorizated finds a matching annotated mapping, resolves the path's module, and
 * allows the request only when a "Y" grant exists for that module and one of the listed
 * operations. The setters must run before checks, because with empty tables every request passes.
 */
package com.galnonor.kzzx.auth;

import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.persistent.Mkcz;
import com.galnonor.kzzx.persistent.Mkqx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;

/**
 * 限制访问
 */
public class GavelSubjectImpl implements Subject {
	/**
	 * Full handler table from the last setHandlerMethods call; it is read only while
	 * assignResourceMap is rebuilt.
	 */
	private static Map<RequestMappingInfo, HandlerMethod> map = new ConcurrentHashMap<RequestMappingInfo, HandlerMethod>();

	private static Map<String, String> servletPathMkidMap = new ConcurrentHashMap<String, String>();

	/**
	 * Keyed "mkid-czid"; it is read only to name denied operations in the refusal message.
	 */
	private static Map<String, Mkcz> idMkczMap = new Hashtable<String, Mkcz>();

	private static Map<RequestMappingInfo, ResourcePermissions> assignResourceMap = new ConcurrentHashMap<RequestMappingInfo, ResourcePermissions>();

	/**
	 * Replaces both tables. Only mappings whose method carries ResourcePermissions are kept, so
	 * unannotated routes are never checked.
	 */
	public static void setHandlerMethods(Map<RequestMappingInfo, HandlerMethod> _map) {
		map.clear();
		map.putAll(_map);

		assignResourceMap.clear();
		for (RequestMappingInfo info : map.keySet()) {
			ResourcePermissions assignResource = map.get(info).getMethodAnnotation(ResourcePermissions.class);
			if (assignResource != null) {
				assignResourceMap.put(info, assignResource);
			}
		}
	}

	public static void setServletPathMkidMap(Map<String, String> _servletPathMkidMap) {
		servletPathMkidMap.clear();
		servletPathMkidMap.putAll(_servletPathMkidMap);
	}


	/**
	 * A null argument leaves the current table as it is.
	 */
	public static void setIdMkczMap(Map<String, Mkcz> idMkczMap) {
		if (idMkczMap != null) {
			GavelSubjectImpl.idMkczMap.clear();
			GavelSubjectImpl.idMkczMap.putAll(idMkczMap);
		}
	}

	/**
	 * Grants for one subject; each row pairs a module id and an operation id with a value of "Y"
	 * or "N".
	 */
	private	List<Mkqx> mkqxList = new ArrayList<Mkqx>();

	public List<Mkqx> getMkqxList() {
		return mkqxList;
	}

	public void setMkqxList(List<Mkqx> mkqxList) {
		this.mkqxList = mkqxList;
	}

	@Override
	public boolean isAuthorizated(HttpServletRequest request) {
		System.out.println(request.getServletPath());

		// The first matching mapping with a non-empty id list decides the result. When several
		// mappings match, the map's iteration order picks the one used.
		for (RequestMappingInfo requestMappingInfo : assignResourceMap.keySet()) {
			RequestMappingInfo info = requestMappingInfo.getMatchingCondition(request);
			if (info == null) continue;
			System.out.println(info);
			ResourcePermissions assignResource = assignResourceMap.get(requestMappingInfo);
			if (assignResource != null && assignResource.value() != null && assignResource.value().length>0) {
				System.out.println("assignResource: " + Arrays.toString(assignResource.value()));
				return isAuthorizated(request.getServletPath(), assignResource.value());
			}
		}

		// No annotated mapping matched the request, so nothing restricts it.
		return true;
	}

	private boolean isAuthorizated(String servletPath, String[] czids) {
		//无配置资源权限，则不管
		if (czids == null || czids.length == 0) return true;

		//路径最后一段以 index 开头时放过
		int index = servletPath.lastIndexOf("/");
		if (index >= 0) {
			String last = servletPath.substring(index + 1);
			if (last.startsWith("index")) return true;
		}

		String mkid = getMkid(servletPath);
		//未对应到模块的路径不做控制
		if (mkid == null || mkid.length() == 0) return true;

		boolean allow = false;
		Set<Mkcz> forbiddens = new HashSet<Mkcz>();

		// Example: czids {"02"} and mkid "M1". A row M1/02 with value "Y" returns true at once.
		// With "N", the row adds Mkcz "M1-02" to the message list and the scan goes on. All
		// comparisons ignore case.
		for (Mkqx mkqx : mkqxList) {
			if (mkqx.getMkid().equalsIgnoreCase(mkid)) {
				for (String czid : czids) {
					if (mkqx.getCzid().equalsIgnoreCase(czid)) {
						allow |= "Y".equalsIgnoreCase(mkqx.getValue());

						if ("N".equalsIgnoreCase(mkqx.getValue())) {
							Mkcz mkcz = idMkczMap.get(mkqx.getMkid() + "-" + mkqx.getCzid());
							if (mkcz != null) {
								forbiddens.add(mkcz);
							}
						}
					}
					//有权限
					if (allow) return allow;
				}
			}
		}

		// The refusal writes a message such as 没有操作【name】 的权限 to the thread's ReturnData. When no
		// "N" row was found, the message has no bracketed names.
		if (!allow) {
			ThreadContext.getReturnData().setSuccess(false);
			StringBuilder msg = new StringBuilder("没有操作");
			for (Mkcz forbidden : forbiddens) {
				msg.append("【").append(forbidden.getCzmc()).append("】");
			}
			msg.append(" 的权限");
			ThreadContext.getReturnData().setMessage(msg.toString());
		}

		return allow;
		
	}

	/**
	 * Returns the module id of the first key that prefixes uri. A key ending in /index or
	 * /index.html is cut at its first "/index", so "/kzzx/bm/index" matches "/kzzx/bm/add".
	 */
	private String getMkid(String uri) {
		for (String servletPath : servletPathMkidMap.keySet()) {
			String s = servletPath;
			if (s.endsWith("/index") || s.endsWith("/index.html")) s = s.substring(0, servletPath.indexOf("/index"));
			if (uri.startsWith(s)) {
				return servletPathMkidMap.get(servletPath);
			}
		}
		return null;
	}

}
