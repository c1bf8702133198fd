/*
 * Holds one XTCSSZ row (captioned as system parameter settings) as a bean. FieldMeta binds each
 * field to an XTCSSZ_-prefixed column, with only a caption and no length or control type. Four
 * fields together form the primary key, so one parameter can have a value for each role, user and
 * yxy combination. The accessors read or replace fields without checks.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 系统参数设置表
 */

@TableMeta(id="XTCSSZ", name="XTCSSZ")
public class Xtcssz extends BaseEntity{
	private static final long serialVersionUID = 1L;

	//参数
	@FieldMeta(caption="参数", fieldName="XTCSSZ_CSID", primaryKey=true)
	private String csid;
	//岗位ID
	@FieldMeta(caption="岗位ID", fieldName="XTCSSZ_ROLEID", primaryKey=true)
	private String roleid;
	//用户ID
	@FieldMeta(caption="用户ID", fieldName="XTCSSZ_USERID", primaryKey=true)
	private String userid;
	//影响域
	@FieldMeta(caption="影响域", fieldName="XTCSSZ_YXY", primaryKey=true)
	private String yxy;
	//参数值
	@FieldMeta(caption="参数值", fieldName="XTCSSZ_CSZ")
	private String csz;
	//参数值说明
	@FieldMeta(caption="参数值说明", fieldName="XTCSSZ_CSZSM")
	private String cszsm;
	//维护人ID
	@FieldMeta(caption="维护人ID", fieldName="XTCSSZ_WHRID")
	private String whrid;
	//维护人名称
	@FieldMeta(caption="维护人", fieldName="XTCSSZ_WHR")
	private String whr;
	//维护时间
	@FieldMeta(caption="维护时间", fieldName="XTCSSZ_WHSJ")
	private Date whsj;
	//创建人ID
	@FieldMeta(caption="创建人编码", fieldName="XTCSSZ_CJRID")
	private String cjrid;
	//创建人
	@FieldMeta(caption="创建人", fieldName="XTCSSZ_CJR")
	private String cjr;
	//创建时间
	@FieldMeta(caption="创建时间", fieldName="XTCSSZ_CJSJ")
	private Date cjsj;
	//数据版本
	@FieldMeta(caption="版本", fieldName="XTCSSZ_SYSVERSION")
	private Integer sysversion;
	
	/**
	 * Uniqueness applies to the combination of csid, roleid, userid and yxy, so the same csid may
	 * appear in several rows that differ only in role, user or yxy.
	 */
	public String getCsid() {
		return csid;
	}
	public void setCsid(String csid) {
		this.csid = csid;
	}
	public String getRoleid() {
		return roleid;
	}
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getYxy() {
		return yxy;
	}
	public void setYxy(String yxy) {
		this.yxy = yxy;
	}
	/**
	 * The value is kept as a String whatever the parameter means, so callers convert it after
	 * reading and format it before setting it.
	 */
	public String getCsz() {
		return csz;
	}
	public void setCsz(String csz) {
		this.csz = csz;
	}
	public String getCszsm() {
		return cszsm;
	}
	public void setCszsm(String cszsm) {
		this.cszsm = cszsm;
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
	/**
	 * The maintenance and creation data come as id, name and time triples; unlike in XTCSFL, their
	 * annotations carry no auto-fill flags.
	 */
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
	 * This is an Integer column captioned 版本 (version) that stays null until it is set.
	 */
	public Integer getSysversion() {
		return sysversion;
	}
	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}
	
}
