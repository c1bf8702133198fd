/*
 * Holds one YYZJ row (captioned as the application component information table) as a bean whose
 * fields FieldMeta binds to YYZJ_-prefixed columns. Its length-10 key zjid matches the zjid field
 * of YYMK in caption and length. The accessors only read or replace fields.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 应用组件信息表实体类
 */
@TableMeta(id = "YYZJ", name = "YYZJ")
public class Yyzj  extends BaseEntity{

	private static final long serialVersionUID = 1L;
	
	/**
	 * zjid is the only primaryKey, and zjmc is the only notEmpty field.
	 */
	@FieldMeta(caption="组件编码", fieldName="YYZJ_ZJID", primaryKey = true, length = 10)
	private String zjid;
	
	@FieldMeta(caption="组件名称", fieldName="YYZJ_ZJMC", length = 40, notEmpty=true)
	private String zjmc;
	
	@FieldMeta(caption="助记码", fieldName="YYZJ_ZJM", length = 30)
	private String zjm;
	
	/**
	 * reg is a one-character code captioned 注册 (register).
	 */
	@FieldMeta(caption="注册", fieldName="YYZJ_REG", length = 1)
	private String reg;
	
	/**
	 * Both version and sysversion are captioned 版本; version is free text of up to 20 characters,
	 * while sysversion is an Integer in YYZJ_SYSVERSION, so only the column names tell them apart.
	 */
	@FieldMeta(caption="版本", fieldName="YYZJ_VERSION", length = 20)
	private String version;
	
	/**
	 * The maintenance and creation data are id, name and time triples with no lengths or auto-fill
	 * flags in their annotations.
	 */
	@FieldMeta(caption="维护人编码", fieldName="YYZJ_WHRID")
	private String whrid;
	
	@FieldMeta(caption="维护人", fieldName="YYZJ_WHR")
	private String whr;
	
	@FieldMeta(caption="维护时间", fieldName="YYZJ_WHSJ")
	private Date whsj;
	
	@FieldMeta(caption="创建人编码", fieldName="YYZJ_CJRID")
	private String cjrid;
	
	@FieldMeta(caption="创建人", fieldName="YYZJ_CJR")
	private String cjr;
	
	@FieldMeta(caption="创建时间", fieldName="YYZJ_CJSJ")
	private Date cjsj;
	
	@FieldMeta(caption="版本", fieldName="YYZJ_SYSVERSION")
	private Integer sysversion;

	public String getZjid() {
		return zjid;
	}

	public void setZjid(String zjid) {
		this.zjid = zjid;
	}

	public String getZjmc() {
		return zjmc;
	}

	public void setZjmc(String zjmc) {
		this.zjmc = zjmc;
	}

	public String getZjm() {
		return zjm;
	}

	public void setZjm(String zjm) {
		this.zjm = zjm;
	}

	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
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

	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}
	
	
}
