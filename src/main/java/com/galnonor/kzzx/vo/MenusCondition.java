/*
 * Query criteria made of an id and a parent module number fmkid, each annotated only with a
 * caption. Unlike most condition classes here, it has no @TableMeta.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;

public class MenusCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/** ID */
    @FieldMeta(caption="ID")	
    private String id;
    
    /** 父模块号 */
    @FieldMeta(caption="父模块号")	
    private String fmkid;
    
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFmkid() {
		return fmkid;
	}

	public void setFmkid(String fmkid) {
		this.fmkid = fmkid;
	}
}
