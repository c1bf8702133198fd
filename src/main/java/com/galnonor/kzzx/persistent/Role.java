/*
 * Maps one ROLES row: a uuid id with showList and showEdit false, roleid and rolename (both
 * flagged notEmpty), a type, the tybz/tyrq pair, bz, and the whrid/whr/whsj, cjrid/cjr/cjsj and
 * sysversion fields. Each method gets or sets one field and checks nothing. The notEmpty flags,
 * the lengths and the auto-fill flags are left to whatever reads the annotations.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 角色（ROLES）
 */
@TableMeta(id = "ROLES", name = "ROLES")
public class Role extends BaseEntity {

	/**
	 * Fixed serialVersionUID; changing it breaks reading older serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "ROLES_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid", showList = false, showEdit = false)
	private String id;

	/**
	 * 角色编码
	 */
	@FieldMeta(fieldName = "ROLES_ROLEID", caption = "角色编码", notEmpty = true, length = 20)
	private String roleid;

	/**
	 * 角色名称
	 */
	@FieldMeta(fieldName = "ROLES_ROLENAME", caption = "角色名称", notEmpty = true, length = 100)
	private String rolename;

	/**
	 * 角色类型
	 */
	@FieldMeta(fieldName = "ROLES_TYPE", caption = "角色类型", length = 10)
	private String type;

	/**
	 * 停用标志
	 */
	@FieldMeta(fieldName = "ROLES_TYBZ", caption = "状态", length = 1, controlType = "tyzt")
	private String tybz;

	/**
	 * 停用日期
	 */
	@FieldMeta(fieldName = "ROLES_TYRQ", caption = "停用日期", controlType = "date", showEdit = false)
	private Date tyrq;

	/**
	 * 备注
	 */
	@FieldMeta(fieldName = "ROLES_BZ", caption = "备注", length = 255)
	private String bz;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "ROLES_WHRID", caption = "维护人ID", autoUserId = true, showList = false, showEdit = false)
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "ROLES_WHR", caption = "维护人", autoUserName = true, showEdit = false)
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "ROLES_WHSJ", caption = "维护时间", autoDateTime = true, showEdit = false)
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "ROLES_CJRID", caption = "创建人ID", showList = false, showEdit = false)
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "ROLES_CJR", caption = "创建人", showList = false, showEdit = false)
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "ROLES_CJSJ", caption = "创建时间", showList = false, showEdit = false)
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "ROLES_SYSVERSION", caption = "版本", showList = false, showEdit = false)
	private Integer sysversion;

	public String getId() {
		return id;
	}

	/**
	 * id and roleid are separate fields; setting one never changes the other.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getRoleid() {
		return roleid;
	}

	/**
	 * roleid is flagged notEmpty with length 20, but null, an empty string or a longer value is
	 * stored as given.
	 */
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}

	/**
	 * As with setRoleid, the notEmpty flag and the 100-character length are not checked here.
	 */
	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getType() {
		return type;
	}

	/**
	 * type accepts any string; its 10-character length is only declared, not checked.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getTybz() {
		return tybz;
	}

	/**
	 * tybz uses controlType tyzt; setting it leaves tyrq unchanged, so the two must be set
	 * separately.
	 */
	public void setTybz(String tybz) {
		this.tybz = tybz;
	}

	public Date getTyrq() {
		return tyrq;
	}

	public void setTyrq(Date tyrq) {
		this.tyrq = tyrq;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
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
	 * whsj is flagged autoDateTime, but this setter only stores the Date object it is given.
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

	/**
	 * sysversion stays null until set, and this class never changes it on its own.
	 */
	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}
}
