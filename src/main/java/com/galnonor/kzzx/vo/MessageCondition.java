/*
 * Carries filters for message queries: message id, receiver code and receiver name. It maps no
 * table or column. userid and username are separate fields, so a caller can filter by code, by
 * name or by both.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>消息查询条件</p>
 * 
 */
@TableMeta(name = "")
public class MessageCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	/**
	 * 接收人编码
	 */
	@FieldMeta(caption = "接收人编码", controlType = "text", width = 40)
	private String userid;

	/**
	 * 接收人
	 */
	@FieldMeta(caption = "接收人", controlType = "text", width = 50)
	private String username;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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
}
