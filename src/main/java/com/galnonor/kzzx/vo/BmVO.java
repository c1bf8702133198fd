/*
 * Extends Bm with two strings mapped by @FieldMeta to BM_SJBM, captioned superior department, and
 * USERS_USERNAME, captioned person in charge, listed at index 3 and 4, both with showEdit set
 * false.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Bm;
import com.galnonor.persistence.annotation.FieldMeta;

public class BmVO extends Bm {
	private static final long serialVersionUID = 8060325029152369649L;
	
	@FieldMeta(fieldName ="BM_SJBM" ,caption="上级部门" ,index=3,controlType="text",width=12 ,showEdit = false)
	private String shbm;
	
	@FieldMeta(fieldName ="USERS_USERNAME" ,caption="负责人" ,index=4,controlType="text",width=10 ,showEdit = false)
	private String username;

	public String getShbm() {
		return shbm;
	}

	public void setShbm(String shbm) {
		this.shbm = shbm;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}	
}
