/*
 * Runtime class annotation; EntityDataFactory uses the nearest class up the hierarchy with a
 * non-empty name as the table class.
 */
package com.galnonor.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表元数据；name为空表示非数据表对象（如查询条件）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableMeta {

	String id() default "";

	String name() default "";
}
