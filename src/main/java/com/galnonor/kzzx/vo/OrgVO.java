/*
 * Extends Org with four display values read from other columns: the parent name, the responsible
 * person's name, the department name from BM_BMMC and an audit department name. Every added field
 * has showEdit false, so edit views leave them out.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Org;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>Description: 机构/VO</p>
 */
public class OrgVO extends Org {

	private static final long serialVersionUID = 1L;

	/**
	 * 上级机构名称
	 */
	@FieldMeta(fieldName = "ORG_PNAME", caption = "上级机构", showEdit = false)
	private String pname;

	/**
	 * 负责人姓名
	 */
	@FieldMeta(fieldName = "USERS_USERNAME", caption = "负责人", showEdit = false)
	private String username;

	/**
	 * 部门名称（BM表）
	 */
	@FieldMeta(fieldName = "BM_BMMC", caption = "部门名称", showEdit = false)
	private String bmBmmc;

	/**
	 * 审核部门名称
	 */
	@FieldMeta(fieldName = "ORG_SHBM", caption = "审核部门", showEdit = false)
	private String shbm;

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	/**
	 * USERS_USERNAME is the same column that User.username maps.
	 */
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBmBmmc() {
		return bmBmmc;
	}

	public void setBmBmmc(String bmBmmc) {
		this.bmBmmc = bmBmmc;
	}

	public String getShbm() {
		return shbm;
	}

	public void setShbm(String shbm) {
		this.shbm = shbm;
	}
}
