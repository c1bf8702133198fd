/*
 * Models one ORG row: the uuid id, code and name, bmid and bmmc, fzr, pid, shbmid, cjm, the
 * tybz/tyrq pair, bz, and the whrid/whr/whsj, cjrid/cjr/cjsj and sysversion fields. Every method
 * only reads or writes one field. The lengths, the showList and showEdit flags, the controlType
 * hints and the auto-fill flags are declared in the annotations, and this class does not act on
 * them.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 机构（ORG）
 */
@TableMeta(id = "ORG", name = "ORG")
public class Org extends BaseEntity {

	/**
	 * Fixed serialVersionUID; keep it stable so that serialized copies of this class remain
	 * readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "ORG_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid", showList = false, showEdit = false)
	private String id;

	/**
	 * 机构编码
	 */
	@FieldMeta(fieldName = "ORG_CODE", caption = "机构编码", length = 20)
	private String code;

	/**
	 * 机构名称
	 */
	@FieldMeta(fieldName = "ORG_NAME", caption = "机构名称", length = 100)
	private String name;

	/**
	 * 部门编码（BM_BMID）
	 */
	@FieldMeta(fieldName = "ORG_BMID", caption = "部门编码", length = 20)
	private String bmid;

	/**
	 * 部门名称
	 */
	@FieldMeta(fieldName = "ORG_BMMC", caption = "部门名称", length = 100)
	private String bmmc;

	/**
	 * 负责人编码（USERS_USERID）
	 */
	@FieldMeta(fieldName = "ORG_FZR", caption = "负责人编码", length = 32)
	private String fzr;

	/**
	 * 上级机构
	 */
	@FieldMeta(fieldName = "ORG_PID", caption = "上级机构", length = 32, showList = false)
	private String pid;

	/**
	 * 审核部门编码
	 */
	@FieldMeta(fieldName = "ORG_SHBMID", caption = "审核部门编码", length = 20)
	private String shbmid;

	/**
	 * 层级码
	 */
	@FieldMeta(fieldName = "ORG_CJM", caption = "层级码", length = 50, showEdit = false)
	private String cjm;

	/**
	 * 停用标志
	 */
	@FieldMeta(fieldName = "ORG_TYBZ", caption = "状态", length = 1, controlType = "tyzt")
	private String tybz;

	/**
	 * 停用日期
	 */
	@FieldMeta(fieldName = "ORG_TYRQ", caption = "停用日期", controlType = "date", showEdit = false)
	private Date tyrq;

	/**
	 * 备注
	 */
	@FieldMeta(fieldName = "ORG_BZ", caption = "备注", length = 255)
	private String bz;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "ORG_WHRID", caption = "维护人ID", autoUserId = true, showList = false, showEdit = false)
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "ORG_WHR", caption = "维护人", autoUserName = true, showEdit = false)
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "ORG_WHSJ", caption = "维护时间", autoDateTime = true, showEdit = false)
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "ORG_CJRID", caption = "创建人ID", showList = false, showEdit = false)
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "ORG_CJR", caption = "创建人", showList = false, showEdit = false)
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "ORG_CJSJ", caption = "创建时间", showList = false, showEdit = false)
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "ORG_SYSVERSION", caption = "版本", showList = false, showEdit = false)
	private Integer sysversion;

	public String getId() {
		return id;
	}

	/**
	 * id is flagged codeStrategy uuid with showList and showEdit false in its annotation, yet this
	 * setter still accepts any value, including null.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	/**
	 * fzr accepts any string of any length; the 32-character limit is only declared in the
	 * annotation.
	 */
	public void setFzr(String fzr) {
		this.fzr = fzr;
	}

	public String getPid() {
		return pid;
	}

	/**
	 * pid is declared with length 32, the same as id, and with showList false. Nothing here checks
	 * that it names an existing row or differs from this row's own id.
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getShbmid() {
		return shbmid;
	}

	public void setShbmid(String shbmid) {
		this.shbmid = shbmid;
	}

	public String getCjm() {
		return cjm;
	}

	/**
	 * cjm is marked showEdit false, but this setter is public, so code can still write the field
	 * directly.
	 */
	public void setCjm(String cjm) {
		this.cjm = cjm;
	}

	public String getTybz() {
		return tybz;
	}

	/**
	 * tybz carries controlType tyzt and length 1. Setting it does not touch tyrq, so callers must
	 * keep the pair consistent themselves.
	 */
	public void setTybz(String tybz) {
		this.tybz = tybz;
	}

	public Date getTyrq() {
		return tyrq;
	}

	/**
	 * tyrq uses controlType date; the Date reference is kept without copying.
	 */
	public void setTyrq(Date tyrq) {
		this.tyrq = tyrq;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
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

	/**
	 * whsj is flagged autoDateTime, whr autoUserName and whrid autoUserId, but these setters fill
	 * nothing themselves.
	 */
	public void setWhsj(Date whsj) {
		this.whsj = whsj;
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

	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}
}
