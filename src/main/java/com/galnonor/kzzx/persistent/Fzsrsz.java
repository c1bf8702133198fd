/*
 * Maps FZSRSZ, the detail rows of an auxiliary input: each row names a field and its caption, and
 * seq gives the order in which values are taken. FzsrszDaoImpl selects all thirteen mapped
 * columns, filters them by mid and sorts them by seq. The getters and setters do no checks, so any
 * field may be null.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 辅助输入设置（辅助输入的明细）
 */
@TableMeta(id = "FZSRSZ", name = "FZSRSZ")
public class Fzsrsz extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "FZSRSZ_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 辅助输入ID：主表FZSR_ID，保存明细时由框架填入
	 */
	@FieldMeta(fieldName = "FZSRSZ_MID", caption = "辅助输入ID", length = 32)
	private String mid;

	/**
	 * 辅助输入编码
	 */
	@FieldMeta(fieldName = "FZSRSZ_CODE", caption = "辅助输入编码", length = 50)
	private String code;

	/**
	 * 字段
	 */
	@FieldMeta(fieldName = "FZSRSZ_FIELD", caption = "字段", length = 100)
	private String field;

	/**
	 * 标题
	 */
	@FieldMeta(fieldName = "FZSRSZ_CAPTION", caption = "标题", length = 100)
	private String caption;

	/**
	 * 取值顺序
	 */
	@FieldMeta(fieldName = "FZSRSZ_SEQ", caption = "取值顺序")
	private Integer seq;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "FZSRSZ_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "FZSRSZ_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "FZSRSZ_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "FZSRSZ_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "FZSRSZ_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "FZSRSZ_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "FZSRSZ_SYSVERSION", caption = "版本")
	private Integer sysversion;

	/**
	 * The key is a 32-character id under the uuid code strategy, the same as in Fzsr.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * mid has the same 32-character length as FZSR_ID, the parent key it stores.
	 */
	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	/**
	 * code has the same length, 50, as FZSR_CODE, so it can hold the parent's code.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	/**
	 * seq is an Integer and may be null. FzsrszDaoImpl orders rows by it, so null values land
	 * wherever the database sorts them.
	 */
	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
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

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
