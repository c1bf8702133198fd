/*
 * Query condition holding a component code and name. The empty TableMeta name keeps getTableClass
 * from picking this class, and without fieldName both fields stay out of getColumns while
 * getLabelFields maps the labels ZJID and ZJMC to them.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>应用组件查询条件</p>
 * 
 */
@TableMeta(name = "")
public class YyzjCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 组件编码
	 */
	@FieldMeta(caption = "组件编码", controlType = "text", width = 20)
	private String zjid;

	/**
	 * 组件名称
	 */
	@FieldMeta(caption = "组件名称", controlType = "text", width = 40)
	private String zjmc;

	public String getZjid() {
		return zjid;
	}

	public void setZjid(String zjid) {
		this.zjid = zjid;
	}

	public String getZjmc() {
		return zjmc;
	}

	public void setZjmc(String zjmc) {
		this.zjmc = zjmc;
	}
}
