/*
 * Holds one GRIDSET row as a plain bean: a uuid-keyed id, the listid and userid it belongs to, a
 * column-settings string in data, and the whrid/whr/whsj, cjrid/cjr/cjsj and sysversion fields.
 * There is no logic here. Each method only reads or writes its own field, and the column names,
 * key flag and lengths are declared only in the @TableMeta and @FieldMeta annotations, for the
 * persistence layer to read.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 页面列设置
 */
@TableMeta(id = "GRIDSET", name = "GRIDSET")
public class Gridset extends BaseEntity {

	/**
	 * Fixed serialVersionUID; if an instance is serialized, changing this value stops older
	 * serialized copies from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "GRIDSET_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 列表编码
	 */
	@FieldMeta(fieldName = "GRIDSET_LISTID", caption = "列表编码", length = 50)
	private String listid;

	/**
	 * 用户编码
	 */
	@FieldMeta(fieldName = "GRIDSET_USERID", caption = "用户编码", length = 32)
	private String userid;

	/**
	 * 列设置（JSON数组），存于GRIDSET_CONTENT
	 */
	@FieldMeta(fieldName = "GRIDSET_CONTENT", caption = "列设置")
	private String data;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "GRIDSET_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "GRIDSET_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "GRIDSET_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "GRIDSET_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "GRIDSET_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "GRIDSET_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "GRIDSET_SYSVERSION", caption = "版本")
	private Integer sysversion;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getListid() {
		return listid;
	}

	/**
	 * The 50-character length declared for listid is not checked here, so longer values pass
	 * through this setter unchanged.
	 */
	public void setListid(String listid) {
		this.listid = listid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getData() {
		return data;
	}

	/**
	 * Stores the text exactly as given: nothing here parses or checks it as JSON, and the
	 * annotation declares no length for this column.
	 */
	public void setData(String data) {
		this.data = data;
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
	 * No copy is made; the entity keeps the caller's Date object, so later changes to that object
	 * show through getWhsj.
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

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
