/*
 * Represents one MKCZ row, identified by the pair mkid and czid, which are both flagged primaryKey
 * and notEmpty in their annotations, plus czmc, a default value string and the bookkeeping fields.
 * Each method only reads or writes one field. The autoUserId, autoUserName and autoDateTime flags
 * on whrid, whr and whsj are annotation metadata only; nothing in this class fills those fields.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 模块操作（MKCZ），主键为模块号+操作编码
 */
@TableMeta(id = "MKCZ", name = "MKCZ")
public class Mkcz extends BaseEntity {

	/**
	 * Fixed serialVersionUID; keep it unchanged so that serialized copies of this class still read
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 模块号
	 */
	@FieldMeta(fieldName = "MKCZ_MKID", caption = "模块号", primaryKey = true, notEmpty = true, length = 10)
	private String mkid;

	/**
	 * 操作编码
	 */
	@FieldMeta(fieldName = "MKCZ_CZID", caption = "操作编码", primaryKey = true, notEmpty = true, length = 10)
	private String czid;

	/**
	 * 操作名称
	 */
	@FieldMeta(fieldName = "MKCZ_CZMC", caption = "操作名称", length = 50)
	private String czmc;

	/**
	 * 默认权限值（Y/N）
	 */
	@FieldMeta(fieldName = "MKCZ_VALUE", caption = "默认值", length = 10)
	private String value;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "MKCZ_WHRID", caption = "维护人ID", autoUserId = true, showList = false, showEdit = false)
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "MKCZ_WHR", caption = "维护人", autoUserName = true, showEdit = false)
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "MKCZ_WHSJ", caption = "维护时间", autoDateTime = true, showEdit = false)
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "MKCZ_CJRID", caption = "创建人ID", showList = false, showEdit = false)
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "MKCZ_CJR", caption = "创建人", showList = false, showEdit = false)
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "MKCZ_CJSJ", caption = "创建时间", showList = false, showEdit = false)
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "MKCZ_SYSVERSION", caption = "版本", showList = false, showEdit = false)
	private Integer sysversion;

	public String getMkid() {
		return mkid;
	}

	/**
	 * Half of the two-part key: a row is only fully identified once both mkid and czid are set.
	 * The notEmpty flag is not enforced here, so null or an empty string is stored as given.
	 */
	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public String getCzid() {
		return czid;
	}

	public void setCzid(String czid) {
		this.czid = czid;
	}

	public String getCzmc() {
		return czmc;
	}

	public void setCzmc(String czmc) {
		this.czmc = czmc;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Stores whatever string the caller passes; neither the Y/N values nor the 10-character length
	 * is checked here.
	 */
	public void setValue(String value) {
		this.value = value;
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

	/**
	 * whsj is flagged autoDateTime, yet this setter just keeps the Date reference it is given.
	 */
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
