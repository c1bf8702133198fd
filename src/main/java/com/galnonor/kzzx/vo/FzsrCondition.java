/*
 * Carries filters for Fzsr lookups: an id, a code, a name, a keyword and an SQL text. Each is a
 * string shown as a text control with its own width. Like the other condition classes, it names no
 * table and no column, so every field is a query input rather than stored data.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>辅助输入查询条件</p>
 * 
 */
@TableMeta(name = "")
public class FzsrCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	/**
	 * 编码
	 */
	@FieldMeta(caption = "编码", controlType = "text", width = 50)
	private String code;

	/**
	 * 名称
	 */
	@FieldMeta(caption = "名称", controlType = "text", width = 100)
	private String name;

	/**
	 * 关键字
	 */
	@FieldMeta(caption = "关键字", controlType = "text", width = 100)
	private String condition;

	/**
	 * SQL语句
	 */
	@FieldMeta(caption = "SQL语句", controlType = "text", width = 200)
	private String sql;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * condition is the keyword filter, kept separate from code and name.
	 */
	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
