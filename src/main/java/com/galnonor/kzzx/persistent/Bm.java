/*
 * Maps the BM department table: each field's FieldMeta gives its column, caption, length, required
 * flag and how it appears in lists and edit forms. The hierarchy runs through pid, which points at
 * another row's id. Status is kept in tybz and tyrq, the column pair named in the comment on
 * GavelSql.updateTYBZ. The creator, maintainer and version columns are hidden from both the list
 * and the form.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 部门
 */
@TableMeta(id = "BM", name = "BM")
public class Bm extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is 32 characters long, the same length as the values from CodeStrategy.getUUID, and
	 * it is hidden from both the list and the form.
	 */
	@FieldMeta(fieldName = "BM_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid", showList = false, showEdit = false)
	private String id;

	/**
	 * Code and name are the only fields marked notEmpty. Their index values place them first in
	 * the list, ahead of manager (2), status (5), stop date (6) and remark (7).
	 */
	@FieldMeta(fieldName = "BM_BMID", caption = "部门编码", notEmpty = true, length = 20, controlType = "text", width = 12, index = 0)
	private String bmid;

	@FieldMeta(fieldName = "BM_BMMC", caption = "部门名称", notEmpty = true, length = 100, controlType = "text", width = 20, index = 1)
	private String bmmc;

	@FieldMeta(fieldName = "BM_FZR", caption = "负责人编码", length = 32, controlType = "text", width = 10, index = 2)
	private String fzr;

	/**
	 * pid has the same 32-character length as id. If TreeBuilder.build is given Bm::getId and
	 * Bm::getPid, a department whose pid matches no id, or matches its own id, becomes a root.
	 */
	@FieldMeta(fieldName = "BM_PID", caption = "上级部门ID", length = 32, showList = false, showEdit = false)
	private String pid;

	@FieldMeta(fieldName = "BM_TYBZ", caption = "状态", length = 1, controlType = "tyzt", width = 8, index = 5)
	private String tybz;

	/**
	 * tyrq appears in the list at index 6 but is not editable in the form.
	 */
	@FieldMeta(fieldName = "BM_TYRQ", caption = "停用日期", controlType = "date", width = 12, showEdit = false, index = 6)
	private Date tyrq;

	@FieldMeta(fieldName = "BM_BZ", caption = "备注", controlType = "text", width = 30, index = 7)
	private String bz;

	@FieldMeta(fieldName = "BM_CJRID", caption = "创建人ID", showList = false, showEdit = false)
	private String cjrid;

	@FieldMeta(fieldName = "BM_CJR", caption = "创建人", showList = false, showEdit = false)
	private String cjr;

	@FieldMeta(fieldName = "BM_CJSJ", caption = "创建时间", showList = false, showEdit = false)
	private Date cjsj;

	@FieldMeta(fieldName = "BM_WHRID", caption = "维护人ID", showList = false, showEdit = false)
	private String whrid;

	@FieldMeta(fieldName = "BM_WHR", caption = "维护人", showList = false, showEdit = false)
	private String whr;

	@FieldMeta(fieldName = "BM_WHSJ", caption = "维护时间", showList = false, showEdit = false)
	private Date whsj;

	@FieldMeta(fieldName = "BM_SYSVERSION", caption = "版本", showList = false, showEdit = false)
	private Integer sysversion;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBmid() {
		return bmid;
	}

	public void setBmid(String bmid) {
		this.bmid = bmid;
	}

	public String getBmmc() {
		return bmmc;
	}

	public void setBmmc(String bmmc) {
		this.bmmc = bmmc;
	}

	public String getFzr() {
		return fzr;
	}

	public void setFzr(String fzr) {
		this.fzr = fzr;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTybz() {
		return tybz;
	}

	public void setTybz(String tybz) {
		this.tybz = tybz;
	}

	public Date getTyrq() {
		return tyrq;
	}

	public void setTyrq(Date tyrq) {
		this.tyrq = tyrq;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getCjrid() {
		return cjrid;
	}

	public void setCjrid(String cjrid) {
		this.cjrid = cjrid;
	}

	public String getCjr() {
		return cjr;
	}

	public void setCjr(String cjr) {
		this.cjr = cjr;
	}

	public Date getCjsj() {
		return cjsj;
	}

	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

	public String getWhrid() {
		return whrid;
	}

	public void setWhrid(String whrid) {
		this.whrid = whrid;
	}

	public String getWhr() {
		return whr;
	}

	public void setWhr(String whr) {
		this.whr = whr;
	}

	public Date getWhsj() {
		return whsj;
	}

	public void setWhsj(Date whsj) {
		this.whsj = whsj;
	}

	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

}
