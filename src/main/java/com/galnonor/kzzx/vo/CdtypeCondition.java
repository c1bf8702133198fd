/*
 * Holds dictionary-type search criteria: an id, a type code cdtype and a type name cdname. Each is
 * annotated as a text control, with widths of 40, 50 and 100.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>字典搜索条件</p>
 * 
 */
@TableMeta(name = "")
public class CdtypeCondition extends BaseEntity {
	private static final long serialVersionUID = 1L;
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;
	@FieldMeta(caption = "字典编码", controlType = "text", width = 50)
	private String cdtype;
	/**
	 * cdname gets the widest control, 100, against 50 for the code and 40 for the id.
	 */
	@FieldMeta(caption = "字典名称", controlType = "text", width = 100)
	private String cdname;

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

	public String getCdname() {
		return cdname;
	}

	public void setCdname(String cdname) {
		this.cdname = cdname;
	}
}
