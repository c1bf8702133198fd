/*
 * Holds the filter values for a parameter settings query as plain string fields. Each field
 * carries FieldMeta display hints (caption, control type, width) for the persistence layer to
 * read, and the class exposes only unvalidated getters and setters.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * The table name is left empty, unlike the persisted classes this package extends.
 */
@TableMeta(name = "")
public class XtcsszCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;
	@FieldMeta(caption="参数ID",controlType="text",width = 10)
	private String csid;
	@FieldMeta(caption="参数名称",controlType="text",width = 60)
	private String csmc;
	@FieldMeta(caption="模块ID",controlType="text",width = 10)
	private String mkid;
	/**
	 * Despite its name, this field's caption says it holds a user or a role identifier, so one
	 * field serves both kinds of owner.
	 */
	@FieldMeta(caption="用户/角色",controlType="text",width = 10)		
	private String id;
	@FieldMeta(caption="影响域",controlType="text",width = 10)
	private String yxy;
	@FieldMeta(caption="参数类型",controlType="text",width = 10)
	private String type;
	/**
	 * No control type or width is given here, so FieldMeta's defaults apply to this field.
	 */
	@FieldMeta(caption="参数信息")
	private String csinfo;	

	public String getCsid() {
		return csid;
	}

	public void setCsid(String csid) {
		this.csid = csid;
	}

	public String getCsmc() {
		return csmc;
	}

	public void setCsmc(String csmc) {
		this.csmc = csmc;
	}

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getYxy() {
		return yxy;
	}

	public void setYxy(String yxy) {
		this.yxy = yxy;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCsinfo() {
		return csinfo;
	}

	public void setCsinfo(String csinfo) {
		this.csinfo = csinfo;
	}

}
