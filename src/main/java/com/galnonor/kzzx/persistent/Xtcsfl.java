/*
 * Holds one XTCSFL row (captioned as system parameter categories) as a bean. FieldMeta binds each
 * field to an XTCSFL_-prefixed column with its caption, length, control type, width and display
 * index. The accessors only read or replace fields.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 系统参数分类实体类
 */
@TableMeta(id = "XTCSFL", name = "XTCSFL")
public class Xtcsfl extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This one-character code is the only field marked primaryKey and notEmpty; the index values 0
	 * to 5 set the order of the fields.
	 */
	@FieldMeta(caption="分类编码", fieldName="XTCSFL_FLID", length=1, controlType="text", primaryKey=true, width=10, index=0, notEmpty=true)
	private String flid;
	
	@FieldMeta(caption="分类名称", fieldName="XTCSFL_FLMC", length=100, controlType="text", width=30, index=1)
	private String flmc;
	
	@FieldMeta(caption="序号", fieldName="XTCSFL_XH", controlType="int", decimal=0, width=10, index=2)
	private Integer xh;
	
	/**
	 * The maintenance fields are flagged autoUserId, autoUserName and autoDateTime, and all three
	 * are hidden from editing; only this id is also hidden from lists.
	 */
	@FieldMeta(caption="维护人编码", fieldName="XTCSFL_WHRID", length=10, autoUserId=true, controlType="text", width=10, index=3, showEdit=false, showList = false)
	private String whrid; 
	
	@FieldMeta(caption="维护人", fieldName="XTCSFL_WHR", length=30, autoUserName=true, controlType="text", width=20, index=4, showEdit=false)
	private String whr; 
	
	@FieldMeta(caption="维护时间", fieldName="XTCSFL_WHSJ", controlType="datetime", autoDateTime=true, width=19, index=5, showEdit=false)
	private Date whsj; 

	public String getFlid() {
		return flid;
	}

	public void setFlid(String flid) {
		this.flid = flid;
	}

	public String getFlmc() {
		return flmc;
	}

	public void setFlmc(String flmc) {
		this.flmc = flmc;
	}

	/**
	 * This is an Integer, so an unset sequence number reads back as null.
	 */
	public Integer getXh() {
		return xh;
	}

	public void setXh(Integer xh) {
		this.xh = xh;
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

	
	
	
}
