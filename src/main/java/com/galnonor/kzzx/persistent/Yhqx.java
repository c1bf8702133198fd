/*
 * Maps a YHQX permission row keyed by user code, role code and module number. A row belongs either
 * to a user or to a role, and the other code holds a single space, so that both key columns still
 * carry a value. The creation fields carry autoUserId, autoUserName and autoDateTime flags. No
 * field here is marked notEmpty.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 用户权限（YHQX）：用户行的角色编码为一个空格，角色行的用户编码为一个空格；主键为用户编码+角色编码+模块号
 */
@TableMeta(id = "YHQX", name = "YHQX")
public class Yhqx extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户编码
	 */
	@FieldMeta(fieldName = "YHQX_USERID", caption = "用户编码", primaryKey = true, length = 32)
	private String userid;

	/**
	 * 角色编码
	 */
	@FieldMeta(fieldName = "YHQX_ROLEID", caption = "角色编码", primaryKey = true, length = 32)
	private String roleid;

	/**
	 * 模块号
	 */
	@FieldMeta(fieldName = "YHQX_MKID", caption = "模块号", primaryKey = true, length = 10)
	private String mkid;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "YHQX_CJRID", caption = "创建人ID", autoUserId = true, showList = false, showEdit = false)
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "YHQX_CJR", caption = "创建人", autoUserName = true, showList = false, showEdit = false)
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "YHQX_CJSJ", caption = "创建时间", autoDateTime = true, showList = false, showEdit = false)
	private Date cjsj;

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

	/**
	 * mkid is at most 10 characters, while userid and roleid allow 32.
	 */
	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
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
