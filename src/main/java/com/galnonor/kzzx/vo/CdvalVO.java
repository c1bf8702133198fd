/*
 * Extends Cdval with a cdname string annotated with column CDTYPE_CDNAME, caption dictionary name
 * and length 100.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Cdval;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>Description: 字典库/VO/p>
 * 
 */
public class CdvalVO extends Cdval{
	private static final long serialVersionUID = 1L;
	
	@FieldMeta(caption="字典名称", fieldName="CDTYPE_CDNAME", length=100)
	private String cdname;

	public String getCdname() {
		return cdname;
	}

	public void setCdname(String cdname) {
		this.cdname = cdname;
	}
}
