/*
 * Query criteria for print schemes: an id annotated with length 40 and a module number mkid
 * annotated with length 10. Only mkid is flagged notEmpty.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>Description: 打印方案查询条件</p>
 * 
 */
@TableMeta(name = "")
public class PrintStyleCondition extends BaseEntity {
	private static final long serialVersionUID = 1L;
	@FieldMeta(caption = "ID", length = 40, controlType = "text", width = 20)
	private String id;
	
	@FieldMeta(caption = "模块号", notEmpty = true, length = 10, controlType = "text", width = 10)
	private String mkid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}
}
