/*
 * Read-only menu entry: its private fields have no setters, so ModuleManager.load fills them
 * through fastjson's non-public field access when it parses modules.json.
 */
package com.galnonor.common.module;

/**
 * 组件中的模块（菜单项）
 */
public class Module {

	private String mkid;
	private String mkmc;
	private String fmkid;
	private String url;
	private String flid;
	private String zjm;

	public String getMkid() {
		return mkid;
	}

	public String getMkmc() {
		return mkmc;
	}

	public String getFmkid() {
		return fmkid;
	}

	public String getUrl() {
		return url;
	}

	public String getFlid() {
		return flid;
	}

	public String getZjm() {
		return zjm;
	}
}
