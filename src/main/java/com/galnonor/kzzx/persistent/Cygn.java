/*
 * Maps table CYGN, which keeps a count for each user and module. userid and mkid are both flagged
 * primaryKey, so only the pair together identifies a row.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * 常用功能
 * @类名称：Cygn
 */
@TableMeta(id = "CYGN", name = "CYGN")
public class Cygn extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@FieldMeta(fieldName = "CYGN_USERID", caption = "用户编码", primaryKey = true)
	private String userid;
	
	@FieldMeta(fieldName = "CYGN_MKID", caption = "模块号", primaryKey = true)
	private String mkid;
	
	/**
	 * count is a primitive float, so it reads 0.0 before any value is set.
	 */
	@FieldMeta(fieldName = "CYGN_COUNT", caption = "次数")
	private float count;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public float getCount() {
		return count;
	}

	public void setCount(float count) {
		this.count = count;
	}
	

}
