/*
 * Holds one MKQX row: a permission value for one module operation, keyed by mkid, userid, roleid
 * and czid together, plus whrid/whr/whsj and cjrid/cjr/cjsj. Unlike the other entities here, it
 * has no sysversion field. Each method reads or writes one field and checks nothing.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 模块操作权限（MKQX）：用户行的角色编码为一个空格，角色行的用户编码为一个空格；主键为模块号+用户编码+角色编码+操作编码
 */
@TableMeta(id = "MKQX", name = "MKQX")
public class Mkqx extends BaseEntity {

	/**
	 * Fixed serialVersionUID for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 模块号
	 */
	@FieldMeta(fieldName = "MKQX_MKID", caption = "模块号", primaryKey = true, length = 10)
	private String mkid;

	/**
	 * 用户编码
	 */
	@FieldMeta(fieldName = "MKQX_USERID", caption = "用户编码", primaryKey = true, length = 32)
	private String userid;

	/**
	 * 角色编码
	 */
	@FieldMeta(fieldName = "MKQX_ROLEID", caption = "角色编码", primaryKey = true, length = 32)
	private String roleid;

	/**
	 * 操作编码
	 */
	@FieldMeta(fieldName = "MKQX_CZID", caption = "操作编码", primaryKey = true, length = 10)
	private String czid;

	/**
	 * 权限值（Y/N）
	 */
	@FieldMeta(fieldName = "MKQX_VALUE", caption = "权限值", length = 10)
	private String value;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "MKQX_WHRID", caption = "维护人ID", autoUserId = true, showList = false, showEdit = false)
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "MKQX_WHR", caption = "维护人", autoUserName = true, showEdit = false)
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "MKQX_WHSJ", caption = "维护时间", autoDateTime = true, showEdit = false)
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "MKQX_CJRID", caption = "创建人ID", showList = false, showEdit = false)
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "MKQX_CJR", caption = "创建人", showList = false, showEdit = false)
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "MKQX_CJSJ", caption = "创建时间", showList = false, showEdit = false)
	private Date cjsj;

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public String getUserid() {
		return userid;
	}

	/**
	 * Example of the two row kinds: mkid M1, userid " ", roleid R1, czid C1 is role R1's row. mkid
	 * M1, userid U1, roleid " ", czid C1 is user U1's row for the same module operation, and the
	 * two rows differ in key.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRoleid() {
		return roleid;
	}

	/**
	 * Stored as given; supplying the one-space placeholder for user rows is the caller's job, as
	 * is keeping within the 32-character length.
	 */
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getCzid() {
		return czid;
	}

	public void setCzid(String czid) {
		this.czid = czid;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Any string is kept; nothing here limits the value to Y or N.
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
}
