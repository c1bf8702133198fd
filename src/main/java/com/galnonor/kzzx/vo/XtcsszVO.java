/*
 * Extends the persisted Xtcssz row with five parameter columns: name, type, description, value
 * type and value range. Each column is bound by FieldMeta to an explicit column name, a control
 * type, a width and an index.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Xtcssz;
import com.galnonor.persistence.annotation.FieldMeta;

public class XtcsszVO extends Xtcssz {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the name and the type are marked notEmpty; the other three fields may be left blank.
	 */
	@FieldMeta(fieldName="XTCS_CSMC",caption = "参数名称", notEmpty = true,controlType = "text",width=30, index = 1)
	private String xtcscsmc;
	/**
	 * Along with the value type and value range, this field sets showList false, while the name
	 * leaves it at its default.
	 */
	@FieldMeta(fieldName="XTCS_CSLX",caption = "参数类型", notEmpty = true, width = 10, index = 2,controlType = "text", showList = false)
	private String xtcscslx;
	/**
	 * The description and the value range use the memo control rather than text, with width 50.
	 */
	@FieldMeta(fieldName="XTCS_CSSM",caption="参数说明", controlType="memo", width = 50, index = 7)
	private String xtcscssm;
	@FieldMeta(fieldName="XTCS_ZLX",caption = "值类型",controlType = "text",width=10, index = 4,showList = false)
	private String xtcszlx;
	@FieldMeta(fieldName="XTCS_ZY",caption = "值域",controlType = "memo",width=50, index = 5,showList = false)
	private String xtcszy;
	
	public String getXtcscsmc() {
		return xtcscsmc;
	}
	public void setXtcscsmc(String xtcscsmc) {
		this.xtcscsmc = xtcscsmc;
	}
	public String getXtcscslx() {
		return xtcscslx;
	}
	public void setXtcscslx(String xtcscslx) {
		this.xtcscslx = xtcscslx;
	}
	public String getXtcscssm() {
		return xtcscssm;
	}
	public void setXtcscssm(String xtcscssm) {
		this.xtcscssm = xtcscssm;
	}
	public String getXtcszlx() {
		return xtcszlx;
	}
	public void setXtcszlx(String xtcszlx) {
		this.xtcszlx = xtcszlx;
	}
	public String getXtcszy() {
		return xtcszy;
	}
	public void setXtcszy(String xtcszy) {
		this.xtcszy = xtcszy;
	}	

}
