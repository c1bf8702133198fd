/*
 * Wraps one reflected field with its annotation and column name, reading and writing it on beans.
 * SqlMap.query calls setValue for each result column, which turns the JDBC or text value into the
 * field's type with convert and then sets it.
 */
package com.galnonor.persistence.entity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Clob;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import com.galnonor.persistence.annotation.FieldMeta;

/**
 * 实体字段：Java属性、FieldMeta与列名
 */
public class EntityField {

	public enum FieldType {
		STRING, INTEGER, NUMBER, DATE, BOOLEAN, OTHER
	}

	private final Field field;
	private final FieldMeta meta;
	private final String column;

	EntityField(Field field, FieldMeta meta, String column) {
		this.field = field;
		this.meta = meta;
		this.column = column;
		// Lets getValue and setValue reach private fields.
		field.setAccessible(true);
	}

	public String getName() {
		return field.getName();
	}

	public String getCaption() {
		// Fields built by getLabelFields without FieldMeta have a null meta and fall back to the
		// Java name.
		return meta == null ? field.getName() : meta.caption();
	}

	public FieldType getFieldType() {
		Class<?> type = field.getType();
		if (type == String.class)
			return FieldType.STRING;
		// Checked before the Number test so Integer and Long report INTEGER rather than NUMBER.
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class)
			return FieldType.INTEGER;
		if (Number.class.isAssignableFrom(type) || type == float.class || type == double.class)
			return FieldType.NUMBER;
		if (Date.class.isAssignableFrom(type))
			return FieldType.DATE;
		if (type == boolean.class || type == Boolean.class)
			return FieldType.BOOLEAN;
		return FieldType.OTHER;
	}

	public FieldMeta getMeta() {
		return meta;
	}

	/** 列名（或结果集列标签） */
	public String getColumn() {
		return column;
	}

	public boolean isPrimitive() {
		return field.getType().isPrimitive();
	}

	public Object getValue(Object bean) {
		try {
			return field.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setValue(Object bean, Object value) {
		try {
			Object converted = convert(value, field.getType());
			// A null result is skipped for primitive fields, leaving their current value, since
			// Field.set rejects null for a primitive.
			if (converted != null || !field.getType().isPrimitive())
				field.set(bean, converted);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 把数据库或文本值转换为属性类型 */
	public static Object convert(Object value, Class<?> type) {
		if (value == null)
			return null;
		try {
			// The whole Clob is read as one string; its length is cast to int.
			if (value instanceof Clob)
				value = ((Clob) value).getSubString(1, (int) ((Clob) value).length());
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException(e);
		}
		// Dates are excluded so a Date target gets the fresh copy made below, turning a
		// java.sql.Timestamp into a plain java.util.Date.
		if (type.isInstance(value) && !(value instanceof Date))
			return value;
		if (type == String.class)
			return value.toString();
		// LocalDateTime and LocalDate are read in the system default time zone, a LocalDate at
		// midnight.
		if (value instanceof LocalDateTime)
			value = Date.from(((LocalDateTime) value).atZone(ZoneId.systemDefault()).toInstant());
		if (value instanceof LocalDate)
			value = Date.from(((LocalDate) value).atStartOfDay(ZoneId.systemDefault()).toInstant());
		if (Date.class.isAssignableFrom(type)) {
			if (value instanceof Date)
				return new Date(((Date) value).getTime());
			if (value instanceof Number)
				return new Date(((Number) value).longValue());
			String text = value.toString().trim();
			return text.isEmpty() ? null : com.alibaba.fastjson.util.TypeUtils.castToDate(text);
		}
		String text = value.toString().trim();
		// Only a blank String becomes null; a non-String value whose text is blank goes on to the
		// parsers below.
		if (value instanceof String && text.isEmpty())
			return null;
		// Text goes through BigDecimal, so "12.7" yields 12 for an int field, the fraction
		// dropped.
		if (type == int.class || type == Integer.class)
			return value instanceof Number ? ((Number) value).intValue() : new BigDecimal(text).intValue();
		if (type == long.class || type == Long.class)
			return value instanceof Number ? ((Number) value).longValue() : new BigDecimal(text).longValue();
		if (type == float.class || type == Float.class)
			return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text);
		if (type == double.class || type == Double.class)
			return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
		if (type == BigDecimal.class)
			return new BigDecimal(text);
		// True only for "Y" or "true" in any case, or "1"; any other text, such as "N" or "0",
		// gives false.
		if (type == boolean.class || type == Boolean.class)
			return "Y".equalsIgnoreCase(text) || "true".equalsIgnoreCase(text) || "1".equals(text);
		return value;
	}
}
