/*
 * Runtime field annotation read by reflection. EntityDataFactory treats a field as a table column
 * only when fieldName is set, and EntityField.getCaption returns caption.
 */
package com.galnonor.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段元数据：列名、标题与保存规则
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMeta {

	/** 列名或结果集列标签；为空时按Java属性名匹配 */
	String fieldName() default "";

	String caption() default "";

	/**
	 * Counted by getKeys only on fields that also have a non-empty fieldName, since keys are taken
	 * from getColumns.
	 */
	boolean primaryKey() default false;

	/** 保存时必填 */
	boolean notEmpty() default false;

	/** 最大长度，0为不限 */
	int length() default 0;

	int decimal() default 0;

	/** 主键生成策略，"uuid"时新增且主键为空则生成 */
	String codeStrategy() default "";

	/** 新增时值为空则取此默认值 */
	String defaultValue() default "";

	/** 保存时取当前时间 */
	boolean autoDateTime() default false;

	/** 保存时取当前用户ID */
	boolean autoUserId() default false;

	/** 保存时取当前用户名称 */
	boolean autoUserName() default false;

	String controlType() default "";

	int width() default 0;

	int index() default 0;

	boolean showEdit() default true;

	boolean showList() default true;
}
