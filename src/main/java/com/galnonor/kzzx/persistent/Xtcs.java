/*
 * Maps table XTCS, with one system parameter per row keyed by csid. A row holds the parameter's
 * name, type, description, value type, value range, default value and its explanation, and the
 * component it belongs to, all as Strings, along with creator, maintainer and version audit
 * columns. Only csmc and cslx are flagged notEmpty, and only whrid and whr declare lengths. The
 * class just holds values, and nothing here checks qsz against zlx or zy.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

@TableMeta(id = "XTCS", name = "XTCS")
public class Xtcs extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 参数编码
	 */
	@FieldMeta(fieldName = "XTCS_CSID", caption = "参数编码", primaryKey = true)
	private String csid;

	/**
	 * 参数名称
	 */
	@FieldMeta(fieldName = "XTCS_CSMC", caption = "参数名称", notEmpty = true)
	private String csmc;

	/**
	 * 参数类型
	 */
	@FieldMeta(fieldName = "XTCS_CSLX", caption = "参数类型", notEmpty = true)
	private String cslx;

	/**
	 * 参数说明
	 */
	@FieldMeta(fieldName = "XTCS_CSSM", caption = "参数说明")
	private String cssm;

	/**
	 * 值类型
	 */
	@FieldMeta(fieldName = "XTCS_ZLX", caption = "值类型")
	private String zlx;

	/**
	 * 值域
	 */
	@FieldMeta(fieldName = "XTCS_ZY", caption = "值域")
	private String zy;

	/**
	 * 缺省值
	 */
	@FieldMeta(fieldName = "XTCS_QSZ", caption = "缺省值")
	private String qsz;

	/**
	 * 缺省值说明
	 */
	@FieldMeta(fieldName = "XTCS_QSZSM", caption = "缺省值说明")
	private String qszsm;

	/**
	 * 影响域
	 */
	@FieldMeta(fieldName = "XTCS_YXY", caption = "影响域")
	private String yxy;

	/**
	 * 所属组件
	 */
	@FieldMeta(fieldName = "XTCS_ZJID", caption = "所属组件")
	private String zjid;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "XTCS_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "XTCS_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "XTCS_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "XTCS_WHRID", caption = "维护人ID", length = 20)
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "XTCS_WHR", caption = "维护人", length = 30)
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "XTCS_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 系统版本
	 */
	@FieldMeta(fieldName = "XTCS_SYSVERSION", caption = "系统版本")
	private Integer sysversion;

	public String getCsid() {
		return csid;
	}

	/**
	 * csid is the only field flagged primaryKey, so changing it on a loaded object changes which
	 * row that object stands for.
	 */
	public void setCsid(String csid) {
		this.csid = csid;
	}

	public String getCsmc() {
		return csmc;
	}

	public void setCsmc(String csmc) {
		this.csmc = csmc;
	}

	public String getCslx() {
		return cslx;
	}

	public void setCslx(String cslx) {
		this.cslx = cslx;
	}

	public String getCssm() {
		return cssm;
	}

	public void setCssm(String cssm) {
		this.cssm = cssm;
	}

	public String getZlx() {
		return zlx;
	}

	public void setZlx(String zlx) {
		this.zlx = zlx;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getQsz() {
		return qsz;
	}

	/**
	 * qsz is held as a String whatever type zlx names, and this setter stores it unchanged, null
	 * included.
	 */
	public void setQsz(String qsz) {
		this.qsz = qsz;
	}

	public String getQszsm() {
		return qszsm;
	}

	public void setQszsm(String qszsm) {
		this.qszsm = qszsm;
	}

	public String getYxy() {
		return yxy;
	}

	public void setYxy(String yxy) {
		this.yxy = yxy;
	}

	public String getZjid() {
		return zjid;
	}

	public void setZjid(String zjid) {
		this.zjid = zjid;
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

	/**
	 * The Date is kept by reference, so changing the passed object afterwards also changes the
	 * value held here; setWhsj behaves the same way.
	 */
	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

	public String getWhrid() {
		return whrid;
	}

	/**
	 * whrid is declared 20 characters long and whr 30. These are the only length limits in this
	 * class, so longer values will not fit those columns.
	 */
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

	public Integer getSysversion() {
		return sysversion;
	}

	/**
	 * sysversion is an Integer that stays null until set, and nothing in this class increments it.
	 */
	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
