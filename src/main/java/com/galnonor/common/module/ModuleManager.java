/*
 * Reads modules.json from the classpath on the first getInstance call, indexes the parsed
 * components by zjid and answers findComponent from that index afterwards. parsePrintUrl is static
 * and does not touch that state; it only rewrites a page address.
 */
package com.galnonor.common.module;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

/**
 * 组件与模块的登记表，首次使用时从类路径上的 modules.json 读入
 */
public class ModuleManager {

	private static final String RESOURCE = "modules.json";

	private static ModuleManager instance;

	private final Map<String, ModuleComponent> components = new LinkedHashMap<>();

	/**
	 * Map order follows the file. A repeated zjid replaces the earlier value but keeps the
	 * position where that zjid first appeared.
	 */
	private ModuleManager(List<ModuleComponent> list) {
		for (ModuleComponent component : list)
			components.put(component.getZjid(), component);
	}

	/**
	 * If load throws, instance stays null, so the next call reads the file again instead of
	 * caching the failure.
	 */
	public static synchronized ModuleManager getInstance() {
		if (instance == null)
			instance = new ModuleManager(load());
		return instance;
	}

	private static List<ModuleComponent> load() {
		try (InputStream in = ModuleManager.class.getClassLoader().getResourceAsStream(RESOURCE)) {
			if (in == null)
				throw new IllegalStateException("类路径上没有 " + RESOURCE);
			// SupportNonPublicField lets fastjson fill the private, setter-less fields of
			// ModuleComponent and Module.
			return JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8),
					new TypeReference<List<ModuleComponent>>() {
					}, Feature.SupportNonPublicField);
		} catch (IOException e) {
			throw new IllegalStateException("读取 " + RESOURCE + " 失败", e);
		}
	}

	/** 组件，未登记时为null */
	public ModuleComponent findComponent(String zjid) {
		return components.get(zjid);
	}

	/**
	 * 模块的打印数据地址：页面地址末段 index 换成 get（末段不是 index 时追加 /get），即按 id 取单条记录的接口，
	 * 如 /kzzx/bm/index → /kzzx/bm/get；地址为空时为 ""
	 */
	public static String parsePrintUrl(String moduleUrl) {
		if (moduleUrl == null || moduleUrl.trim().isEmpty())
			return "";
		String url = moduleUrl.trim();
		// Example: ' /kzzx/bm/index/ ' is trimmed, loses its trailing slash and then /index,
		// giving /kzzx/bm/get. /kzzx/bm has no /index, so it simply becomes /kzzx/bm/get.
		while (url.endsWith("/"))
			url = url.substring(0, url.length() - 1);
		if (url.endsWith("/index"))
			url = url.substring(0, url.length() - "/index".length());
		return url + "/get";
	}
}
