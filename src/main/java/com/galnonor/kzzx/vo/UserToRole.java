/*
 * Holds one role code and an array of user codes, so that several users can be added to a role in
 * one request. It is a plain Serializable, with no BaseEntity or FieldMeta.
 */
package com.galnonor.kzzx.vo;

import java.io.Serializable;

/**
 * <p>为角色批量添加用户的请求数据：角色编码与用户编码数组</p>
 */
public class UserToRole implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 角色编码
	 */
	private String roleid;

	/**
	 * 用户编码列表
	 */
	private String[] userid;

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String[] getUserid() {
		return userid;
	}

	public void setUserid(String[] userid) {
		this.userid = userid;
	}
}
