/*
 * Carries filters for department queries: id, parent id and department code. TableMeta has an
 * empty name and no field has a fieldName, so these values are query inputs rather than mapped
 * columns.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * 部门查询条件
 */
@TableMeta(name = "")
public class BmCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	@FieldMeta(caption = "上级部门ID", controlType = "text", width = 40)
	private String pid;

	@FieldMeta(caption = "部门编码", controlType = "text", width = 20)
	private String bmid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getBmid() {
		return bmid;
	}

	public void setBmid(String bmid) {
		this.bmid = bmid;
	}

}
