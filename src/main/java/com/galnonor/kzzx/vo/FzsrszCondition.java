/*
 * Carries one filter, mid, captioned as the id of the Fzsr record whose settings are queried. It
 * maps no table or column.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>辅助输入设置查询条件</p>
 * 
 */
@TableMeta(name = "")
public class FzsrszCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 辅助输入ID
	 */
	@FieldMeta(caption = "辅助输入ID", controlType = "text", width = 40)
	private String mid;

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
}
