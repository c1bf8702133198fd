/*
 * Carries filters for user-role queries: user code, role code and usercx, captioned code or name.
 * It maps no table or column. userid and roleid match the two key fields of UserRole, while usercx
 * holds one text for matching either a code or a name.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>用户角色查询条件</p>
 */
@TableMeta(name = "")
public class UserRoleCondition extends BaseEntity {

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

	/**
	 * 编码或名称
	 */
	@FieldMeta(caption = "编码或名称", controlType = "text", width = 50)
	private String usercx;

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

	public String getUsercx() {
		return usercx;
	}

	public void setUsercx(String usercx) {
		this.usercx = usercx;
	}
}
