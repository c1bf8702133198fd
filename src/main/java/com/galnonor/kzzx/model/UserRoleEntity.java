/*
 * Carries one result row pairing a user with a role: both ids, both names, the role type and the
 * associate flag. It is Serializable with a fixed serialVersionUID. Its getters and setters do no
 * checks, so any field may be null.
 */
package com.galnonor.kzzx.model;

import java.io.Serializable;

/**
 * 用户角色关联结果行（非实体）：按列标签 userid/roleid/rolename/associate/type/username 绑定
 */
public class UserRoleEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户编码
	 */
	private String userid;

	/**
	 * 用户姓名
	 */
	private String username;

	/**
	 * 角色编码
	 */
	private String roleid;

	/**
	 * 角色名称
	 */
	private String rolename;

	/**
	 * 已关联标志（Y）
	 */
	private String associate;

	/**
	 * 角色类型
	 */
	private String type;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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

	public String getAssociate() {
		return associate;
	}

	public void setAssociate(String associate) {
		this.associate = associate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
