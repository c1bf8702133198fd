/*
 * Holds module-operation query criteria: a module code mkid and an operation code czid. Both are
 * annotated as text controls of width 10 and exposed through plain getters and setters.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>模块操作查询条件</p>
 * 
 */
@TableMeta(name = "")
public class MkczCondition extends BaseEntity {
	private static final long serialVersionUID = 1L;
    /** 模块编码 */	
    @FieldMeta(caption="模块编码", controlType="text", width=10)	
    private String mkid;
    
    /** 操作编码 */	
    @FieldMeta(caption="操作编码", controlType="text", width=10)	
    private String czid;

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public String getCzid() {
		return czid;
	}

	public void setCzid(String czid) {
		this.czid = czid;
	}
}
