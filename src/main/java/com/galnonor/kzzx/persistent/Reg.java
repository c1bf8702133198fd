/*
 * Holds one REG row as a bean: id, name, serialno, an Integer license count, a date, regno,
 * hardno, actiontime, and the whrid/whr/whsj and sysversion fields. Unlike most entities here, it
 * has no cjrid, cjr or cjsj fields. Each method reads or writes one field and does not check the
 * declared lengths.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 注册信息
 */
@TableMeta(id = "REG", name = "REG")
public class Reg extends BaseEntity {

	/**
	 * Fixed serialVersionUID for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Flagged primaryKey with codeStrategy uuid and a declared length of 32.
	 */
	@FieldMeta(fieldName = "REG_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	@FieldMeta(fieldName = "REG_NAME", caption = "名称", length = 100)
	private String name;

	@FieldMeta(fieldName = "REG_SERIALNO", caption = "序列号", length = 100)
	private String serialno;

	/**
	 * An Integer, so an unset count reads as null, not 0.
	 */
	@FieldMeta(fieldName = "REG_LICENSE", caption = "授权数")
	private Integer license;

	/**
	 * getDate returns this same Date object, so a caller that changes it also changes the entity.
	 */
	@FieldMeta(fieldName = "REG_DATE", caption = "到期时间")
	private Date date;

	/**
	 * Declared with length 500, the longest string column in this class; the setter does not
	 * enforce it.
	 */
	@FieldMeta(fieldName = "REG_REGNO", caption = "注册码", length = 500)
	private String regno;

	@FieldMeta(fieldName = "REG_HARDNO", caption = "硬件码", length = 100)
	private String hardno;

	/**
	 * actiontime is a Date separate from whsj, and nothing in this class updates either one.
	 */
	@FieldMeta(fieldName = "REG_ACTIONTIME", caption = "运行时间")
	private Date actiontime;

	@FieldMeta(fieldName = "REG_WHRID", caption = "维护人ID")
	private String whrid;

	@FieldMeta(fieldName = "REG_WHR", caption = "维护人")
	private String whr;

	@FieldMeta(fieldName = "REG_WHSJ", caption = "维护时间")
	private Date whsj;

	@FieldMeta(fieldName = "REG_SYSVERSION", caption = "版本")
	private Integer sysversion;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public Integer getLicense() {
		return license;
	}

	public void setLicense(Integer license) {
		this.license = license;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getRegno() {
		return regno;
	}

	public void setRegno(String regno) {
		this.regno = regno;
	}

	public String getHardno() {
		return hardno;
	}

	public void setHardno(String hardno) {
		this.hardno = hardno;
	}

	public Date getActiontime() {
		return actiontime;
	}

	public void setActiontime(Date actiontime) {
		this.actiontime = actiontime;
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
