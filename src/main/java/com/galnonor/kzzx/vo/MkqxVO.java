/*
 * Extends Mkqx with seven display strings. Three of them name a column through fieldName,
 * USERS_USERNAME, ROLES_ROLENAME and MKCZ_CZMC, and show as width-20 text. The other four,
 * userValue, roleValue, userRight and roleRight, declare only a caption, with no fieldName,
 * control type or index of their own.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Mkqx;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>模块权限/VO/p>
 * 
 */
public class MkqxVO extends Mkqx {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Index 0, 1 and 2 number these three joined fields.
	 */
	@FieldMeta(fieldName="USERS_USERNAME",caption="姓名", controlType="text", width=20,index=0)
	private String usersUsername;
	
	@FieldMeta(fieldName="ROLES_ROLENAME",caption="角色名称", controlType="text", width=20,index=1)
	private String rolesRolename;
	
	@FieldMeta(fieldName="MKCZ_CZMC",caption="操作名称", controlType="text", width=20,index=2)
	private String czmc;
	
	/**
	 * userValue and roleValue hold the permission value for the user and for the role, by their
	 * captions; each is a plain string.
	 */
	@FieldMeta(caption="用户权限值")
	private String userValue;
	
	@FieldMeta(caption="角色权限值")
	private String roleValue;
	
	/**
	 * userRight and roleRight are the user and role permission fields, kept apart from the two
	 * value fields above.
	 */
	@FieldMeta(caption="用户权限")
	private String userRight;
	
	@FieldMeta(caption="角色权限")
	private String roleRight;

	public String getUsersUsername() {
		return usersUsername;
	}

	public void setUsersUsername(String usersUsername) {
		this.usersUsername = usersUsername;
	}


	public String getRolesRolename() {
		return rolesRolename;
	}

	public void setRolesRolename(String rolesRolename) {
		this.rolesRolename = rolesRolename;
	}

	public String getCzmc() {
		return czmc;
	}

	public void setCzmc(String czmc) {
		this.czmc = czmc;
	}

	public String getUserValue() {
		return userValue;
	}

	public void setUserValue(String userValue) {
		this.userValue = userValue;
	}

	public String getRoleValue() {
		return roleValue;
	}

	public void setRoleValue(String roleValue) {
		this.roleValue = roleValue;
	}

	public String getUserRight() {
		return userRight;
	}

	public void setUserRight(String userRight) {
		this.userRight = userRight;
	}

	public String getRoleRight() {
		return roleRight;
	}

	public void setRoleRight(String roleRight) {
		this.roleRight = roleRight;
	}

	
}
