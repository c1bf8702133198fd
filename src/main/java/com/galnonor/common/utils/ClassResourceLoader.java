/*
 * Scans the listed packages once, on the first getClzList call, and caches an unmodifiable list of
 * entries for classes that EntityDataFactory maps to a table. Because getClzList is synchronized,
 * concurrent first calls trigger only one scan.
 */
package com.galnonor.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.util.ClassUtils;

import com.galnonor.persistence.entity.EntityDataFactory;

/**
 * 可用于打印配置的实体类：扫描所列包中有数据表（本类或父类的TableMeta.name不为空）的具体类
 */
public class ClassResourceLoader {

	private static final String[] PACKAGES = { "com.galnonor.kzzx.persistent", "com.galnonor.kzzx.vo",
			"com.galnonor.common.message.persistent" };

	private static final ClassResourceLoader INSTANCE = new ClassResourceLoader();

	private List<MapList> clzList;

	public static ClassResourceLoader getInstance() {
		return INSTANCE;
	}

	/** 每项 name 为类全名，caption 为“类名 - 表名”；按类全名排序 */
	public synchronized List<MapList> getClzList() {
		if (clzList == null)
			clzList = scan();
		return clzList;
	}

	private static List<MapList> scan() {
		ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
		// Default filters are off and this filter accepts every class, so each type the scanner
		// treats as a candidate is returned, not just annotated components.
		scanner.addIncludeFilter((reader, factory) -> true);
		ClassLoader loader = ClassResourceLoader.class.getClassLoader();
		List<String> names = new ArrayList<>();
		for (String pkg : PACKAGES)
			for (BeanDefinition definition : scanner.findCandidateComponents(pkg))
				names.add(definition.getBeanClassName());
		// The names from all three packages are sorted together before loading, which fixes the
		// order of the final list.
		Collections.sort(names);
		List<MapList> list = new ArrayList<>();
		for (String name : names) {
			Class<?> cls;
			try {
				// A class that cannot be loaded or linked is skipped rather than failing the whole
				// scan.
				cls = ClassUtils.forName(name, loader);
			} catch (ClassNotFoundException | LinkageError e) {
				continue;
			}
			if (EntityDataFactory.getTableClass(cls) == null)
				continue;
			MapList item = new MapList();
			item.put("name", name);
			item.put("caption", cls.getSimpleName() + " - " + EntityDataFactory.getTableName(cls));
			list.add(item);
		}
		return Collections.unmodifiableList(list);
	}
}
