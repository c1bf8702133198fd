/*
 * Maps table DBVERSION, which holds a version string and a maintenance time. No field here is
 * flagged primaryKey, and whsj is the only one marked autoDateTime.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 数据库版本
 */
@TableMeta(id = "DBVERSION", name = "DBVERSION")
public class DBVersion extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 版本号
	 */
	@FieldMeta(fieldName = "DBVERSION_VERSION", caption = "版本号")
	private String version;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "DBVERSION_WHSJ", caption = "维护时间", autoDateTime = true)
	private Date whsj;

	public String getVersion() {
		return version;
	}

	/**
	 * version is a free-form String, and nothing in this class checks its format.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	public Date getWhsj() {
		return whsj;
	}

	public void setWhsj(Date whsj) {
		this.whsj = whsj;
	}
}
