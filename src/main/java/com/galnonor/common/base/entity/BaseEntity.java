/*
 * Root type for entities, view objects and query conditions. It carries paging fields that are
 * left out of JSON output.
 */
package com.galnonor.common.base.entity;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 实体、VO与查询条件的根类；pageSize不大于0时不分页
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pageNo;
	private int pageSize;

	@JSONField(serialize = false)
	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	@JSONField(serialize = false)
	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/** 按记录写库时所用的数据，即实体本身 */
	public BaseEntity dataRecord() {
		// Returns this same instance, not a copy.
		return this;
	}
}
