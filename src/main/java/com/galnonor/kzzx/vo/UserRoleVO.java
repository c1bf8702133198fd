/*
 * Extends UserRole with three display strings: user name from USERS_USERNAME at index 0, role name
 * from ROLES_ROLENAME at index 1, and status from USERS_TYBZ at index 6. All three set showEdit
 * false.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>Description: 用户角色/VO/p>
 * 
 */
public class UserRoleVO extends UserRole {
	private static final long serialVersionUID = 1L;
	
	@FieldMeta(fieldName = "USERS_USERNAME", caption = "姓名", width = 10 , showEdit = false , index = 0)
	private String username;
	
	@FieldMeta(fieldName = "ROLES_ROLENAME", caption = "角色名称", width = 10 , showEdit = false , index = 1)
	private String rolename;
	
	/**
	 * The only field here that sets a controlType, tyzt; the two name fields leave it unset.
	 */
	@FieldMeta(fieldName = "USERS_TYBZ", caption = "状态", showEdit = false, index = 6, controlType = "tyzt")
	private String usersTybz;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getUsersTybz() {
		return usersTybz;
	}

	public void setUsersTybz(String usersTybz) {
		this.usersTybz = usersTybz;
	}
}
