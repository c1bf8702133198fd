/*
 * Carries filters for print setting queries: a record id and a module number, the latter a 10-wide
 * text control. No field maps to a column.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>打印设置查询条件</p>
 * 
 */
@TableMeta(name = "")
public class PrintConfCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	/**
	 * 模块号
	 */
	@FieldMeta(caption = "模块号", controlType = "text", width = 10)
	private String mkid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}
}
