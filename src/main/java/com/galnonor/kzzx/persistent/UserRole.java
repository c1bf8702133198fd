/*
 * Maps a USERROLES row that links a user code to a role code. The two codes together form the
 * primary key, so each user-role pair occupies one row. The maintenance fields carry auto flags in
 * FieldMeta. flag has no fieldName, so it is carried on the entity without a column of its own.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 用户角色关系（USERROLES），主键为用户编码+角色编码
 */
@TableMeta(id = "USERROLES", name = "USERROLES")
public class UserRole extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户编码（USERS_USERID）
	 */
	@FieldMeta(fieldName = "USERROLES_USERID", caption = "用户编码", primaryKey = true, notEmpty = true, length = 32)
	private String userid;

	/**
	 * 角色编码（ROLES_ROLEID）
	 */
	@FieldMeta(fieldName = "USERROLES_ROLEID", caption = "角色编码", primaryKey = true, notEmpty = true, length = 32)
	private String roleid;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "USERROLES_WHRID", caption = "维护人ID", autoUserId = true, showList = false, showEdit = false)
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "USERROLES_WHR", caption = "维护人", autoUserName = true, showEdit = false)
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "USERROLES_WHSJ", caption = "维护时间", autoDateTime = true, showEdit = false)
	private Date whsj;

	/**
	 * 操作标志：I新增，D删除（非表列）
	 */
	@FieldMeta(caption = "操作标志", showList = false, showEdit = false)
	private String flag;

	/**
	 * Holds the same code as User.userid. Both key fields here are notEmpty and 32 characters
	 * long.
	 */
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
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

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
