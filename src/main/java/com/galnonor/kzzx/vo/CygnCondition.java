/*
 * Carries a single user-code filter for frequently used function queries. The empty table name and
 * the missing fieldName mean it maps no column.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>常用功能查询条件</p>
 * 
 */
@TableMeta(name = "")
public class CygnCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户编码
	 */
	@FieldMeta(caption = "用户编码", controlType = "text", width = 40)
	private String userid;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
