package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 描述：数据字典
 */
@TableMeta(id = "SJZD", name = "SJZD")
public class Sjzd extends BaseEntity {

	private static final long serialVersionUID = -670407674666894716L;

	/**
	 * The code is the primary key and must not be empty. Index 0 puts it first in both the list
	 * and the edit view.
	 */
	@FieldMeta(fieldName = "SJZD_BM", caption = "编码", primaryKey = true, notEmpty = true, controlType = "text", width = 12, index = 0)
	private String bm;

	@FieldMeta(fieldName = "SJZD_NAME", caption = "名称", controlType = "text", width = 12, index = 1)
	private String name;

	@FieldMeta(fieldName = "SJZD_SJXID", caption = "数据项", controlType = "text", width = 20, showList = false, index = 2)
	private String sjxid;

	/**
	 * The mnemonic code, status and stop date are hidden from both views, so users never enter
	 * them on the form.
	 */
	@FieldMeta(fieldName = "SJZD_ZJM", caption = "助记码", controlType = "text", showEdit = false, showList = false, width = 12, index = 4)
	private String zjm;

	/**
	 * Status uses the "tyzt" control type rather than plain text. The stop date next to it is a
	 * date control.
	 */
	@FieldMeta(fieldName = "SJZD_TYBZ", caption = "状态", controlType = "tyzt", showList = false, showEdit = false, width = 10, index = 5)
	private String tybz;

	@FieldMeta(fieldName = "SJZD_TYRQ", caption = "停用日期", controlType = "date", showList = false, showEdit = false, width = 12, index = 6)
	private Date tyrq;

	/**
	 * Both maintainer name and maintainer ID are flagged autoUserName, and the maintenance time is
	 * flagged autoDateTime. All three are hidden from editing.
	 */
	@FieldMeta(fieldName = "SJZD_WHR", caption = "维护人", autoUserName = true, controlType = "text", width = 10, showEdit = false, index = 7)
	private String whr;

	@FieldMeta(fieldName = "SJZD_WHSJ", caption = "维护时间", autoDateTime = true, controlType = "datetime", width = 18, showEdit = false, index = 8)
	private Date whsj;

	/**
	 * The remark is the only free-text column here that is both listed and editable.
	 */
	@FieldMeta(fieldName = "SJZD_BZ", caption = "备注", controlType = "text", width = 30, index = 9)
	private String bz;

	@FieldMeta(fieldName = "SJZD_WHRID", caption = "维护人ID", autoUserId = true, controlType = "text", width = 10, showList = false, showEdit = false, index = 10)
	private String whrid;

	/**
	 * @return the bm
	 */
	public String getBm() {
		return bm;
	}

	/**
	 * @param bm
	 *            the bm to set
	 */
	public void setBm(String bm) {
		this.bm = bm;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the sjxid
	 */
	public String getSjxid() {
		return sjxid;
	}

	/**
	 * @param sjxid
	 *            the sjxid to set
	 */
	public void setSjxid(String sjxid) {
		this.sjxid = sjxid;
	}

	/**
	 * @return the zjm
	 */
	public String getZjm() {
		return zjm;
	}

	/**
	 * @param zjm
	 *            the zjm to set
	 */
	public void setZjm(String zjm) {
		this.zjm = zjm;
	}

	/**
	 * @return the tybz
	 */
	public String getTybz() {
		return tybz;
	}

	/**
	 * @param tybz
	 *            the tybz to set
	 */
	public void setTybz(String tybz) {
		this.tybz = tybz;
	}

	/**
	 * @return the tyrq
	 */
	public Date getTyrq() {
		return tyrq;
	}

	/**
	 * @param tyrq
	 *            the tyrq to set
	 */
	public void setTyrq(Date tyrq) {
		this.tyrq = tyrq;
	}

	/**
	 * @return the whr
	 */
	public String getWhr() {
		return whr;
	}

	/**
	 * @param whr
	 *            the whr to set
	 */
	public void setWhr(String whr) {
		this.whr = whr;
	}

	/**
	 * @return the whsj
	 */
	public Date getWhsj() {
		return whsj;
	}

	/**
	 * @param whsj
	 *            the whsj to set
	 */
	public void setWhsj(Date whsj) {
		this.whsj = whsj;
	}

	/**
	 * @return the bz
	 */
	public String getBz() {
		return bz;
	}

	/**
	 * @param bz
	 *            the bz to set
	 */
	public void setBz(String bz) {
		this.bz = bz;
	}

	/**
	 * @return the whrid
	 */
	public String getWhrid() {
		return whrid;
	}

	/**
	 * @param whrid
	 *            the whrid to set
	 */
	public void setWhrid(String whrid) {
		this.whrid = whrid;
	}

}
