/*
 * Maps one row of table CDTYPE: a dictionary type with its code and name, plus creator and
 * maintainer audit columns and a version number. Each field carries a @FieldMeta naming its
 * column. cdtype and cdname are flagged notEmpty, with lengths 20 and 100, and xtnz is limited to
 * one character. The class only holds values, and the persistence layer works from the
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
@TableMeta(id = "CDTYPE", name = "CDTYPE")
public class Cdtype extends BaseEntity {

	/**
	 * Cdval uses the same literal, but the ID is checked per class, so the match has no effect on
	 * either class.
	 */
	private static final long serialVersionUID = -670407674666894716L;

	/**
	 * The key is declared 32 characters long with codeStrategy "uuid", so any id passed to setId
	 * has to fit in 32 characters.
	 */
	@FieldMeta(fieldName = "CDTYPE_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 字典编码
	 */
	@FieldMeta(fieldName = "CDTYPE_CDTYPE", caption = "字典编码", notEmpty = true, length = 20)
	private String cdtype;

	/**
	 * 字典名称
	 */
	@FieldMeta(fieldName = "CDTYPE_CDNAME", caption = "字典名称", notEmpty = true, length = 100)
	private String cdname;

	/**
	 * 系统内置
	 */
	@FieldMeta(fieldName = "CDTYPE_XTNZ", caption = "系统内置", length = 1)
	private String xtnz;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "CDTYPE_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "CDTYPE_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "CDTYPE_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人编码
	 */
	@FieldMeta(fieldName = "CDTYPE_CJRID", caption = "创建人编码")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "CDTYPE_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "CDTYPE_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "CDTYPE_SYSVERSION", caption = "版本")
	private Integer sysversion;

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

	public String getXtnz() {
		return xtnz;
	}

	public void setXtnz(String xtnz) {
		this.xtnz = xtnz;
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
	 * sysversion is an Integer rather than an int, so it reads null until it is set.
	 */
	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
