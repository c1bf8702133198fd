/*
 * Groups the Module entries parsed for one component, which ModuleManager indexes by zjid. menus
 * starts as an empty list rather than null.
 */
package com.galnonor.common.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用组件及其模块
 */
public class ModuleComponent {

	private String zjid;
	private List<Module> menus = new ArrayList<>();

	public String getZjid() {
		return zjid;
	}

	public List<Module> getMenus() {
		return menus;
	}
}
