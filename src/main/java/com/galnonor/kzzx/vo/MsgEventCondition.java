/*
 * Carries the id and type filters for message event queries. Like the other condition classes, it
 * has an empty table name and no column names.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>消息事件查询条件</p>
 * 
 */
@TableMeta(name = "")
public class MsgEventCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	/**
	 * 类型
	 */
	@FieldMeta(caption = "类型", controlType = "text", width = 50)
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
