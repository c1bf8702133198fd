/*
 * Query condition holding a user code and a role code. The empty TableMeta name keeps
 * getTableClass from picking this class, and without fieldName both fields stay out of getColumns
 * while getLabelFields maps the labels USERID and ROLEID to them.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>用户权限查询条件</p>
 */
@TableMeta(name = "")
public class YhqxCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户编码
	 */
	@FieldMeta(caption = "用户编码", controlType = "text", width = 20)
	private String userid;

	/**
	 * 角色编码
	 */
	@FieldMeta(caption = "角色编码", controlType = "text", width = 20)
	private String roleid;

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
}
