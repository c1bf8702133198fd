/*
 * Carries the two dictionary-value query criteria, an id and a dictionary type code, both plain
 * text controls with no width set.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>Description: 字典值查询条件</p>
 */
@TableMeta(name = "")
public class CdvalCondition extends BaseEntity {
	private static final long serialVersionUID = 1L;
	@FieldMeta(caption = "ID", controlType = "text")
	private String id;
	/**
	 * Uses the same caption as the cdtype field in CdtypeCondition.
	 */
	@FieldMeta(caption = "字典编码", controlType = "text")
	private String cdtype;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCdtype() {
		return cdtype;
	}

	public void setCdtype(String cdtype) {
		this.cdtype = cdtype;
	}
}
