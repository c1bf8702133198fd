/*
 * Entity mapped to the MESSAGE table. It holds one message addressed to a user, with an optional
 * event ID, a status, creator fields and a version number. The FieldMeta on each field gives the
 * generic DAO its column, caption and length. The ID is a UUID of up to 32 characters, generated
 * on insert when it is empty.
 */
package com.galnonor.common.message.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 消息
 */
@TableMeta(id = "MESSAGE", name = "MESSAGE")
public class Message extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "MESSAGE_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 类型
	 */
	@FieldMeta(fieldName = "MESSAGE_TYPE", caption = "类型", length = 20)
	private String type;

	/**
	 * 标题
	 */
	@FieldMeta(fieldName = "MESSAGE_TITLE", caption = "标题", length = 200)
	private String title;

	/**
	 * 内容
	 */
	@FieldMeta(fieldName = "MESSAGE_BODY", caption = "内容")
	private String body;

	/**
	 * 接收人编码
	 */
	@FieldMeta(fieldName = "MESSAGE_USERID", caption = "接收人编码", length = 32)
	private String userid;

	/**
	 * 事件ID
	 */
	@FieldMeta(fieldName = "MESSAGE_EVENTID", caption = "事件ID", length = 32)
	private String eventid;

	/**
	 * 状态
	 */
	@FieldMeta(fieldName = "MESSAGE_STATUS", caption = "状态", length = 10)
	private String status;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "MESSAGE_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "MESSAGE_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "MESSAGE_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "MESSAGE_SYSVERSION", caption = "版本")
	private Integer sysversion;

	public String getId() {
		return id;
	}

	/**
	 * Leaving the ID null or empty lets BaseDaoImpl.insert generate a UUID, while a value set here
	 * is kept.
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

	public void setBody(String body) {
		this.body = body;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getEventid() {
		return eventid;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
	}

	/**
	 * The metadata allows up to 10 characters, and this class defines no fixed set of values.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
	 * When exported through BaseController.doExport, this date is written as yyyy-MM-dd HH:mm:ss
	 * text.
	 */
	public Date getCjsj() {
		return cjsj;
	}

	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

	/**
	 * Declared as Integer rather than int, so a null version is skipped by example queries and
	 * partial updates instead of matching 0.
	 */
	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
