/*
 * Carries filters for role queries. Besides id, roleid, rolename and tybz, it holds role and
 * roles, both captioned code or name. It also holds a sourceroleid, captioned as the role that
 * permissions come from, and notInRoles, an array of roles to exclude. The class names no table
 * and no column, so all of these are query inputs.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>角色查询条件</p>
 */
@TableMeta(name = "")
public class RoleCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	/**
	 * 角色编码
	 */
	@FieldMeta(caption = "角色编码", controlType = "text", width = 20)
	private String roleid;

	/**
	 * 角色名称
	 */
	@FieldMeta(caption = "角色名称", controlType = "text", width = 50)
	private String rolename;

	/**
	 * 角色编码或名称
	 */
	@FieldMeta(caption = "角色编码或名称", controlType = "text", width = 50)
	private String role;

	/**
	 * 停用标志
	 */
	@FieldMeta(caption = "停用标志", controlType = "text", width = 10)
	private String tybz;

	/**
	 * 权限来源角色
	 */
	@FieldMeta(caption = "权限来源角色", controlType = "text", width = 20)
	private String sourceroleid;

	/**
	 * 排除角色列表
	 */
	@FieldMeta(caption = "排除角色列表")
	private Object[] notInRoles;

	/**
	 * 角色编码或名称
	 */
	@FieldMeta(caption = "角色编码或名称", controlType = "text", width = 50)
	private String roles;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getTybz() {
		return tybz;
	}

	public void setTybz(String tybz) {
		this.tybz = tybz;
	}

	public String getSourceroleid() {
		return sourceroleid;
	}

	public void setSourceroleid(String sourceroleid) {
		this.sourceroleid = sourceroleid;
	}

	/**
	 * notInRoles is an Object array with no control type or width, unlike every other field here.
	 * The getter returns the stored array itself, so changes made to it show through the
	 * condition.
	 */
	public Object[] getNotInRoles() {
		return notInRoles;
	}

	public void setNotInRoles(Object[] notInRoles) {
		this.notInRoles = notInRoles;
	}

	public String getRoles() {
		return roles;
	}

	public void setRoles(String roles) {
		this.roles = roles;
	}
}
