/*
 * Carries filters for page column-setting queries: record id, list code and user code. With an
 * empty table name and no fieldName on any field, it maps no columns. Each field is a String, so a
 * filter that is never set stays null.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>页面列设置查询条件</p>
 * 
 */
@TableMeta(name = "")
public class GridsetCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	/**
	 * 列表编码
	 */
	@FieldMeta(caption = "列表编码", controlType = "text", width = 50)
	private String listid;

	/**
	 * 用户编码
	 */
	@FieldMeta(caption = "用户编码", controlType = "text", width = 40)
	private String userid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getListid() {
		return listid;
	}

	public void setListid(String listid) {
		this.listid = listid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
