/*
 * Marks methods with a list of operation-code strings that stays readable by reflection at run
 * time; the list is empty when none are given.
 */
package com.galnonor.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 处理方法所需的模块操作（MKCZ_CZID），如 "01" 新增、"02" 修改、"03" 删除、"04" 导出
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ResourcePermissions {

	String[] value() default {};
}
