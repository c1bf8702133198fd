/*
 * Wraps one shared FreeMarker Configuration that resolves template names from the classpath root
 * and renders a template with a model into a String.
 */
package com.galnonor.common.utils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

/**
 * 用类路径上的FreeMarker模板（UTF-8）生成文本
 */
public class FreeMarker {

	private static final FreeMarker INSTANCE = new FreeMarker();

	private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_33);

	private FreeMarker() {
		configuration.setClassForTemplateLoading(FreeMarker.class, "/");
		configuration.setDefaultEncoding("UTF-8");
	}

	public static FreeMarker getInstance() {
		return INSTANCE;
	}

	/** templatePath 为类路径上的模板路径，如 printtemplate/printtemplate.ftl */
	public String build(String templatePath, Map<String, ?> model) throws IOException, TemplateException {
		StringWriter out = new StringWriter();
		// getTemplate goes through the Configuration's template cache. Lookup and rendering
		// failures reach the caller as the declared IOException or TemplateException.
		configuration.getTemplate(templatePath).process(model, out);
		return out.toString();
	}
}
