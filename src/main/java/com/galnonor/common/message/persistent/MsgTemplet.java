/*
 * Entity mapped to the MSGTEMPLET table. It holds a template with type, title and body, creator
 * fields and a version, keyed by a UUID that is generated on insert when the ID is empty. Its type
 * allows 50 characters, the same as MsgEvent, while Message allows 20.
 */
package com.galnonor.common.message.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 消息模板
 */
@TableMeta(id = "MSGTEMPLET", name = "MSGTEMPLET")
public class MsgTemplet extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 类型：对应的事件类型
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_TYPE", caption = "类型", length = 50)
	private String type;

	/**
	 * 标题
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_TITLE", caption = "标题", length = 200)
	private String title;

	/**
	 * 内容
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_BODY", caption = "内容")
	private String body;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "MSGTEMPLET_SYSVERSION", caption = "版本")
	private Integer sysversion;

	public String getId() {
		return id;
	}

	/**
	 * A non-empty ID set here is kept on insert instead of a generated one.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	/**
	 * No length is declared for the body column, unlike the 200 declared for title.
	 */
	public void setBody(String body) {
		this.body = body;
	}

	public String getCjrid() {
		return cjrid;
	}

	public void setCjrid(String cjrid) {
		this.cjrid = cjrid;
	}

	public String getCjr() {
		return cjr;
	}

	public void setCjr(String cjr) {
		this.cjr = cjr;
	}

	/**
	 * Exports format this date with second precision.
	 */
	public Date getCjsj() {
		return cjsj;
	}

	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

	/**
	 * Declared as Integer, so a null version is left out of example queries and partial updates
	 * rather than being read as 0.
	 */
	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
