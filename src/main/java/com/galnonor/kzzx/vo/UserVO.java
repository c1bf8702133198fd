/*
 * Extends User with the department name from BM_BMMC and with the old and new passwords sent when
 * a password is changed. Neither password field has a fieldName, and both are hidden from list and
 * edit views. The department name is hidden only from the edit view.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.User;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>Description: 系统用户/VO</p>
 */
public class UserVO extends User {

	private static final long serialVersionUID = 1L;

	/**
	 * 部门名称
	 */
	@FieldMeta(fieldName = "BM_BMMC", caption = "部门名称", length = 100, showEdit = false)
	private String bmmc;

	/**
	 * 原密码（修改密码时提交，非表列）
	 */
	@FieldMeta(caption = "原密码", showList = false, showEdit = false)
	private String oldPassword;

	/**
	 * 新密码（修改密码时提交，非表列）
	 */
	@FieldMeta(caption = "新密码", showList = false, showEdit = false)
	private String newPassword;

	public String getBmmc() {
		return bmmc;
	}

	public void setBmmc(String bmmc) {
		this.bmmc = bmmc;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
