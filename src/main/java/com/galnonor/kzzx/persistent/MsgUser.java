/*
 * Carries one MSG_USER row: a uuid id, the userid it names, three notification strings for sms,
 * email and wechat, a type, a taskid and the standard whrid/whr/whsj, cjrid/cjr/cjsj and
 * sysversion fields. The class has no behavior beyond single-field getters and setters. Its
 * annotations declare no auto-fill or display flags.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 消息接收人
 */
@TableMeta(id = "MSG_USER", name = "MSG_USER")
public class MsgUser extends BaseEntity {

	/**
	 * Fixed serialVersionUID; changing it stops older serialized copies of this class from being
	 * read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "MSG_USER_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 用户编码
	 */
	@FieldMeta(fieldName = "MSG_USER_USERID", caption = "用户编码", length = 32)
	private String userid;

	/**
	 * 短信通知
	 */
	@FieldMeta(fieldName = "MSG_USER_SMS", caption = "短信通知")
	private String sms;

	/**
	 * 邮件通知
	 */
	@FieldMeta(fieldName = "MSG_USER_EMAIL", caption = "邮件通知")
	private String email;

	/**
	 * 微信通知
	 */
	@FieldMeta(fieldName = "MSG_USER_WECHAT", caption = "微信通知")
	private String wechat;

	/**
	 * 类型
	 */
	@FieldMeta(fieldName = "MSG_USER_TYPE", caption = "类型", length = 10)
	private String type;

	/**
	 * 任务ID
	 */
	@FieldMeta(fieldName = "MSG_USER_TASKID", caption = "任务ID", length = 32)
	private String taskid;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "MSG_USER_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "MSG_USER_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "MSG_USER_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "MSG_USER_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "MSG_USER_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "MSG_USER_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "MSG_USER_SYSVERSION", caption = "版本")
	private Integer sysversion;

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

	public String getSms() {
		return sms;
	}

	/**
	 * sms, email and wechat are free strings with no length declared in their annotations, and no
	 * set of allowed values is enforced here, so anything written is stored unchecked.
	 */
	public void setSms(String sms) {
		this.sms = sms;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getType() {
		return type;
	}

	/**
	 * type is declared with length 10 and taskid with length 32; neither setter checks those
	 * limits.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getTaskid() {
		return taskid;
	}

	/**
	 * taskid is a plain string, and nothing in this class ties it to another table.
	 */
	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public String getWhrid() {
		return whrid;
	}

	public void setWhrid(String whrid) {
		this.whrid = whrid;
	}

	public String getWhr() {
		return whr;
	}

	public void setWhr(String whr) {
		this.whr = whr;
	}

	public Date getWhsj() {
		return whsj;
	}

	/**
	 * Dates are stored by reference, so mutating the passed Date later also changes whsj here.
	 */
	public void setWhsj(Date whsj) {
		this.whsj = whsj;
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

	public Date getCjsj() {
		return cjsj;
	}

	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

	public Integer getSysversion() {
		return sysversion;
	}

	/**
	 * sysversion is an Integer, so it stays null until set; this class never increments it.
	 */
	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
