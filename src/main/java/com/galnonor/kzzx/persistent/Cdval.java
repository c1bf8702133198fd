/*
 * Maps one row of table CDVAL: a dictionary entry made of a cdtype, its own cdval code and a
 * description cddescp, with the same creator, maintainer and version audit columns as Cdtype. All
 * three content fields are flagged notEmpty, with lengths 32, 20 and 100. The class only holds
 * values; the persistence layer reads and writes rows through the @FieldMeta and @TableMeta
 * annotations.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 描述：字典项定义
 */
@TableMeta(id = "CDVAL", name = "CDVAL")
public class Cdval extends BaseEntity {

	/**
	 * Cdtype uses the same literal, but the ID is scoped to each class, so the match affects
	 * neither.
	 */
	private static final long serialVersionUID = -670407674666894716L;

	/**
	 * The ID column is 32 characters long with codeStrategy "uuid", the same key declaration that
	 * Cdtype uses.
	 */
	@FieldMeta(fieldName = "CDVAL_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 字典项编码
	 */
	@FieldMeta(fieldName = "CDVAL_CDTYPE", caption = "字典项编码", notEmpty = true, length = 32)
	private String cdtype;

	/**
	 * 字典编码
	 */
	@FieldMeta(fieldName = "CDVAL_CDVAL", caption = "字典编码", notEmpty = true, length = 20)
	private String cdval;

	/**
	 * 字典名称
	 */
	@FieldMeta(fieldName = "CDVAL_CDDESCP", caption = "字典名称", notEmpty = true, length = 100)
	private String cddescp;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "CDVAL_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "CDVAL_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "CDVAL_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人编码
	 */
	@FieldMeta(fieldName = "CDVAL_CJRID", caption = "创建人编码")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "CDVAL_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "CDVAL_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "CDVAL_SYSVERSION", caption = "版本")
	private Integer sysversion;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * cdtype is declared 32 characters long here, wider than the 20 characters Cdtype allows for
	 * its own cdtype column.
	 */
	public String getCdtype() {
		return cdtype;
	}

	public void setCdtype(String cdtype) {
		this.cdtype = cdtype;
	}

	public String getCdval() {
		return cdval;
	}

	public void setCdval(String cdval) {
		this.cdval = cdval;
	}

	public String getCddescp() {
		return cddescp;
	}

	public void setCddescp(String cddescp) {
		this.cddescp = cddescp;
	}

	public String getWhrid() {
		return whrid;
	}

	public void setWhrid(String whrid) {
		this.whrid = whrid;
	}

	public String getWhr() {
		return whr;
	}

	public void setWhr(String whr) {
		this.whr = whr;
	}

	public Date getWhsj() {
		return whsj;
	}

	public void setWhsj(Date whsj) {
		this.whsj = whsj;
	}

	public String getCjrid() {
		return cjrid;
	}

	public void setCjrid(String cjrid) {
		this.cjrid = cjrid;
	}

	public String getCjr() {
		return cjr;
	}

	public void setCjr(String cjr) {
		this.cjr = cjr;
	}

	public Date getCjsj() {
		return cjsj;
	}

	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

	/**
	 * sysversion is an Integer, so it stays null until it is set.
	 */
	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
