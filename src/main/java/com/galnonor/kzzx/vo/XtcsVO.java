/*
 * Extends Xtcs with two strings mapped to columns XTCSSZ_CSZ and XTCSSZ_CSZSM: the parameter
 * value, shown as width-20 text at index 2, and its explanation at index 3 with showList set
 * false.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Xtcs;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>Description: 系统参数/VO/p>
 * 
 * 
 */
public class XtcsVO extends Xtcs {
	private static final long serialVersionUID = 1L;

	@FieldMeta(fieldName = "XTCSSZ_CSZ", caption = "参数值", controlType = "text", width = 20, index = 2)
	private String xtcsszcsz;
	
	@FieldMeta(fieldName = "XTCSSZ_CSZSM", caption = "参数值说明", controlType = "text", showList = false, width = 10, index = 3)
	private String xtcsszcszsm;

	public String getXtcsszcsz() {
		return xtcsszcsz;
	}

	public void setXtcsszcsz(String xtcsszcsz) {
		this.xtcsszcsz = xtcsszcsz;
	}

	public String getXtcsszcszsm() {
		return xtcsszcszsm;
	}

	public void setXtcsszcszsm(String xtcsszcszsm) {
		this.xtcsszcszsm = xtcsszcszsm;
	}
	
}
