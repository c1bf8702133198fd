/*
 * Builds and caches reflective field metadata per entity class. getDataFields gathers annotated
 * instance fields across the hierarchy, getColumns keeps those of the table class that have a
 * column name, and getKeys filters those to primary keys. getLabelFields separately maps
 * upper-cased result labels to fields for SqlMap.query. Each cache is filled once per class
 * through computeIfAbsent.
 */
package com.galnonor.persistence.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * 实体元数据：表名、表列与结果集映射，按类缓存
 */
public class EntityDataFactory {

	/**
	 * ConcurrentHashMap lets several threads fill these caches, and nothing removes an entry, so
	 * each class is scanned once.
	 */
	private static final Map<Class<?>, List<EntityField>> DATA_FIELDS = new ConcurrentHashMap<>();
	private static final Map<Class<?>, List<EntityField>> COLUMNS = new ConcurrentHashMap<>();
	private static final Map<Class<?>, Map<String, EntityField>> LABELS = new ConcurrentHashMap<>();

	/** 类（按全名）及其父类上带FieldMeta的字段，父类字段在前；子类同名字段取代父类字段 */
	public static List<EntityField> getDataFields(String entityClassName) {
		try {
			return getDataFields(Class.forName(entityClassName));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("实体类不存在: " + entityClassName, e);
		}
	}

	public static List<EntityField> getDataFields(Class<?> clazz) {
		return DATA_FIELDS.computeIfAbsent(clazz, c -> {
			List<Class<?>> hierarchy = new ArrayList<>();
			for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass())
				hierarchy.add(0, k);
			Map<String, EntityField> fields = new LinkedHashMap<>();
			for (Class<?> k : hierarchy)
				for (Field f : k.getDeclaredFields()) {
					FieldMeta meta = f.getAnnotation(FieldMeta.class);
					// A subclass field with the same Java name replaces the parent entry, but
					// LinkedHashMap keeps the first insertion slot, so it stays in the parent's
					// position.
					if (meta != null && !Modifier.isStatic(f.getModifiers()))
						fields.put(f.getName(), new EntityField(f, meta, meta.fieldName().isEmpty() ? f.getName() : meta.fieldName()));
				}
			return Collections.unmodifiableList(new ArrayList<>(fields.values()));
		});
	}

	/** 带表名的类本身或最近的父类 */
	public static Class<?> getTableClass(Class<?> clazz) {
		for (Class<?> k = clazz; k != null && k != Object.class; k = k.getSuperclass()) {
			TableMeta meta = k.getAnnotation(TableMeta.class);
			if (meta != null && !meta.name().isEmpty())
				return k;
		}
		return null;
	}

	public static String getTableName(Class<?> clazz) {
		Class<?> table = getTableClass(clazz);
		if (table == null)
			throw new IllegalArgumentException(clazz.getName() + " 没有对应的数据表");
		return table.getAnnotation(TableMeta.class).name();
	}

	/** 表的列：表类及其父类上带列名的字段 */
	public static List<EntityField> getColumns(Class<?> clazz) {
		return COLUMNS.computeIfAbsent(clazz, c -> {
			List<EntityField> columns = new ArrayList<>();
			// A class with no named table up its hierarchy uses its own fields; fields without
			// fieldName are dropped as having no column.
			for (EntityField f : getDataFields(getTableClass(c) == null ? c : getTableClass(c)))
				if (!f.getMeta().fieldName().isEmpty())
					columns.add(f);
			return Collections.unmodifiableList(columns);
		});
	}

	public static List<EntityField> getKeys(Class<?> clazz) {
		List<EntityField> keys = new ArrayList<>();
		for (EntityField f : getColumns(clazz))
			if (f.getMeta().primaryKey())
				keys.add(f);
		return keys;
	}

	/** 查找某列对应的字段，忽略大小写 */
	public static EntityField getColumn(Class<?> clazz, String suffix) {
		// Only the column is upper-cased, so the suffix must be upper case: "_ID" matches
		// "user_id", and the first match in column order is returned.
		for (EntityField f : getColumns(clazz))
			if (f.getColumn().toUpperCase().endsWith(suffix))
				return f;
		return null;
	}

	/**
	 * 结果集列标签（大写）到字段：先按FieldMeta列名，再按Java属性名（列名未占用时）；子类字段优先
	 */
	public static Map<String, EntityField> getLabelFields(Class<?> clazz) {
		return LABELS.computeIfAbsent(clazz, c -> {
			Map<String, EntityField> byColumn = new LinkedHashMap<>();
			Map<String, EntityField> byName = new LinkedHashMap<>();
			// Walks from the subclass upward, so with putIfAbsent the subclass field wins when
			// names or column labels collide.
			for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass())
				for (Field f : k.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers()))
						continue;
					FieldMeta meta = f.getAnnotation(FieldMeta.class);
					String name = f.getName().toUpperCase();
					if (meta != null && !meta.fieldName().isEmpty())
						byColumn.putIfAbsent(meta.fieldName().toUpperCase(), new EntityField(f, meta, meta.fieldName()));
					// Every instance field is mapped by its property name, even one with no
					// FieldMeta, whose EntityField then has a null meta.
					byName.putIfAbsent(name, new EntityField(f, meta, f.getName()));
				}
			// Property names fill only labels no column claims: a field userName with fieldName
			// "USER_NM" answers to both USER_NM and USERNAME.
			for (Map.Entry<String, EntityField> e : byName.entrySet())
				byColumn.putIfAbsent(e.getKey(), e.getValue());
			return byColumn;
		});
	}
}
